/*
 * Config step that BannerAdModel attaches to its BannerAdLoader. apply fills the AdLoadConfig
 * passed as its first argument from the model's width and fixed settings, ignores the second
 * argument and returns null.
 */
package app.wifi.function.model;

import android.view.ViewGroup;

import common.ad.load.AdLoadConfig;
import common.core.func.ConfigAction;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoaderConfigurer implements ConfigAction {
    public final BannerAdModel model;

    public BannerAdLoaderConfigurer(BannerAdModel bannerAdModel) {
        this.model = bannerAdModel;
    }

    @Override
    public final Object apply(Object configObject, Object adsConfigObject) {
        BannerAdModel bannerAdModel = this.model;
        AdLoadConfig adLoadConfig = (AdLoadConfig) configObject;
        Intrinsics.checkNotNullParameter(bannerAdModel, "this$0");
        // Width comes from the model, while height wraps the ad content.
        adLoadConfig.width = bannerAdModel.adWidth;
        adLoadConfig.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        adLoadConfig.cacheEnabled = false;
        adLoadConfig.closeEnabled = false;
        // Express mode is on only when the config's adType is already 2, so adType must be set
        // before apply runs.
        adLoadConfig.expressEnabled = adLoadConfig.adType == 2;
        // Exactly one ad per request, with caching and the close control both off.
        adLoadConfig.adCount = 1;
        return null;
    }
}
