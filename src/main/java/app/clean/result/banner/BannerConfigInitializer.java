/*
 * Fills an ad request config for a banner of the given pixel width: one muted ad that does not
 * autoplay, with deep links allowed and a height that fits its content.
 */
package app.clean.result.banner;

import android.view.ViewGroup;

import base.ads.config.AdRequestConfig;
import base.framework.common.function.Function2;

public final class BannerConfigInitializer implements Function2 {

    public final int width;

    public BannerConfigInitializer(int width) {
        this.width = width;
    }

    @Override
    public final Object apply(Object config, Object adsConfig) {
        AdRequestConfig builder = (AdRequestConfig) config;
        builder.sizeUnit = 1;
        builder.width = width;
        builder.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        builder.autoPlay = false;
        builder.supportDeepLink = true;
        builder.muted = true;
        builder.adCount = 1;
        // Callers get nothing back; the effect is the in-place change to the first argument.
        return null;
    }
}
