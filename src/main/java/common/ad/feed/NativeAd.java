package common.ad.feed;

import android.content.Context;

import framework.ad.view.BannerAdView;

/**
 * The most derived ad: what AdLoader creates for every loaded ad, so each listener type takes it.
 */
public class NativeAd extends BannerAdView {
    public NativeAd(Context context) {
        super(context);
    }
}
