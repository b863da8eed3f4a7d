/*
 * Fills in an AdRequest for the home banner ad from HomeBannerAdModel. Width comes from the
 * model's adWidth and height wraps its content, and the request is set to express mode, closeable,
 * no autoplay and adType 1. The AdsConfig argument is unused, and the return value is always null.
 */
package wifi.connect.data;

import android.view.ViewGroup;

import com.talrobex.business.ad.AdsConfig;
import com.zennora.lib.ui.data.HomeBannerAdModel;

import adsdk.model.AdRequest;
import framework.function.BiFunc;

public final class HomeBannerAdInitializer implements BiFunc {
    public final HomeBannerAdModel homeBannerAdModel;

    public HomeBannerAdInitializer(HomeBannerAdModel homeBannerAdModel) {
        this.homeBannerAdModel = homeBannerAdModel;
    }

    @Override
    public final Object apply(Object requestObject, Object configObject) {
        AdRequest adRequest = (AdRequest) requestObject;
        AdsConfig adsConfig = (AdsConfig) configObject;
        adRequest.width = this.homeBannerAdModel.adWidth;
        adRequest.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        adRequest.autoPlay = false;
        adRequest.expressMode = true;
        adRequest.closeable = true;
        adRequest.adType = 1;
        return null;
    }
}
