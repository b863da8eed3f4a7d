package lib.core.ad.request;

import android.content.Context;

/**
 * An ad request: the root of the request chain. Each subclass adds the fields its own config
 * hooks set; BannerAdLoader creates the most derived one (adsdk.model.AdRequest), so every hook
 * can cast the one request to its own type.
 */
public class AdRequest {
    public Context context;
    public int adSource;
    public String adId;
    public boolean videoMuted;
    public int orientation;
    public int adCount;
    public int expressHeight;
    public int expressWidth;
    public int timeout;
    public boolean supportDeepLink;
    public boolean showDislike;
    public boolean autoPlay;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public boolean useCache;
    public boolean fullScreen;
    public boolean downloadConfirm;
    public int retryCount;
    public boolean forceRefresh;
    public boolean preload;
}
