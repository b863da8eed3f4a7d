/*
 * Filter passed to AdsConfigManager by RewardVideoAdManager.loadAds to choose which ad configs
 * enter the load queue. In full-screen mode only configs from source 1 pass, and in reward mode
 * every config passes.
 */
package wifi.connect.data;

import com.talrobex.business.ad.AdsConfig;

import framework.function.Func;
import kotlin.jvm.internal.Intrinsics;

public final class AdConfigFilter implements Func {
    public final RewardVideoAdManager owner;

    public AdConfigFilter(RewardVideoAdManager rewardVideoAdManager) {
        this.owner = rewardVideoAdManager;
    }

    public final Object apply(Object configObject) {
        RewardVideoAdManager rewardVideoAdManager = this.owner;
        AdsConfig adsConfig = (AdsConfig) configObject;
        Intrinsics.checkNotNullParameter(rewardVideoAdManager, "this$0");
        if (rewardVideoAdManager.fullChaping) {
            // 1 is the TT ad source
            return adsConfig.whichSdk == 1;
        }
        return Boolean.TRUE;
    }
}
