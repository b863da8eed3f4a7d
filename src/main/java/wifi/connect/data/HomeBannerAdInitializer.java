package wifi.connect.data;

import com.talrobex.business.ad.AdsConfig;
import com.zennora.lib.ui.data.HomeBannerAdModel;

import adsdk.model.AdRequest;
import framework.function.BiFunc;

/**
 * Fills in the AdRequest for the home banner in place, using the model's ad width. Only the first
 * argument is changed, and the result is always null.
 */
public final class HomeBannerAdInitializer implements BiFunc {
    public final HomeBannerAdModel homeBannerAdModel;

    public HomeBannerAdInitializer(HomeBannerAdModel homeBannerAdModel2) {
        this.homeBannerAdModel = homeBannerAdModel2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        HomeBannerAdModel homeBannerAdModel2 = this.homeBannerAdModel;
        AdRequest adRequest = (AdRequest) obj;
        AdsConfig adsConfig = (AdsConfig) obj2;
        adRequest.width = homeBannerAdModel2.adWidth;
        adRequest.height = -2;
        adRequest.autoPlay = false;
        adRequest.expressMode = true;
        adRequest.closeable = true;
        adRequest.adType = 1;
        return null;
    }
}
