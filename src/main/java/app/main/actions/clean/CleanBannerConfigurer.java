package app.main.actions.clean;

import android.view.ViewGroup;

import com.talrobex.business.ad.AdsConfig;

import app.framework.ad.params.AdParams;
import app.framework.common.base.utils.CommonUtils;
import app.framework.common.util.func.Func2;
import app.framework.function.stats.StatsManager;

import sdk.GlobalContext;

/**
 * Singleton Func2 that fills the AdParams for the clean-screen banner from the AdsConfig. It
 * changes the params object in place and returns null.
 */
public final class CleanBannerConfigurer implements Func2 {
    public static final CleanBannerConfigurer INSTANCE = new CleanBannerConfigurer();

    @Override
    public final Object apply(Object paramsObject, Object configObject) {
        AdParams params = (AdParams) paramsObject;
        AdsConfig config = (AdsConfig) configObject;
        // Only the 20dp margin is scaled by 0.8. On a 1080px screen where 20dp is 60px, the width
        // is 1080 - 48 = 1032.
        params.width = (int) (CommonUtils.getScreenWidth(GlobalContext.context) - CommonUtils.dpToPx(GlobalContext.context, 20.0F) * 0.8);
        // Type 1 lets the height wrap its content. Any other type uses 0.8 of 300dp (900px gives
        // 720) and also reports a try event with that type.
        if (config.type == 1) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = (int) (CommonUtils.dpToPx(GlobalContext.context, 300.0F) * 0.8);
            StatsManager.getInstance().report("optimization_ad", String.format("fastclean_banner_try_%s", config.type));
        }
        // A single ad is requested, with no close button, with deep links allowed and with
        // autoplay on.
        params.showCloseButton = false;
        params.supportDeepLink = true;
        params.autoPlay = true;
        params.adCount = 1;
        return null;
    }
}
