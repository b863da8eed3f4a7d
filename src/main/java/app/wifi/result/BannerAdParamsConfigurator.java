/*
 * Fills AdParams for the result-page banner: full screen width, a height chosen by adType, no auto
 * refresh, express mode, muted and one ad. It is shared as a single Func2 instance whose call
 * changes the first argument in place and returns null.
 */
package app.wifi.result;

import android.view.ViewGroup;

import com.talrobex.business.ad.AdsConfig;

import framework.ad.params.AdParams;
import framework.core.system.SystemUtils;
import framework.core.util.func.Func2;
import lib.common.AppGlobals;

public final class BannerAdParamsConfigurator implements Func2 {

    public static final BannerAdParamsConfigurator instance = new BannerAdParamsConfigurator();

    @Override
    public final Object call(Object paramsObject, Object configObject) {
        AdParams param = (AdParams) paramsObject;
        AdsConfig adsConfig = (AdsConfig) configObject;
        param.width = SystemUtils.getScreenWidth(AppGlobals.application);
        // For adType 1, the height wraps its content. Otherwise the height is 80% of 300dp, which is 240dp, or
        // 720 px at density 3.
        param.height = adsConfig.adType == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (SystemUtils.dpToPx(AppGlobals.application, 300.0F) * 0.8);
        param.autoRefresh = false;
        param.expressAd = true;
        param.muted = true;
        param.adCount = 1;
        return null;
    }
}
