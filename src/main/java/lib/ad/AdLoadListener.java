package lib.ad;

import ad.view.AdView;
import base.ads.model.AdData;
import com.zennora.lib.m.BannerAdLoader;

import java.util.List;

/**
 * A BannerAdLoader loadListener that takes the load results (every failure, every list of ads)
 * and renders the ads itself.
 */
public abstract class AdLoadListener implements BannerAdLoader.LoadListener {
    @Override
    public abstract void onLoadFailed(int code, String message);

    @Override
    public abstract void onLoadSuccess(List<AdView> list);

    @Override
    public void onAdLoaded(AdData adData) {
    }

    @Override
    public void onAdClose(AdData adData) {
    }
}
