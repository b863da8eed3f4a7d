/*
 * Banner ad event listener for the clean fragment. It logs each event and reports it under
 * optimization_ad, with the ad type or error codes placed in the event name. Both a shown ad and a
 * render failure set the fragment's adLoadFinished flag, so either outcome marks loading as done.
 * Closing an ad does nothing.
 */
package app.main.actions.clean;

import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.lib.m.BannerAdLoader;

import app.framework.common.util.log.LogUtil;
import app.framework.function.stats.StatsManager;

public class CleanBannerAdListener implements BannerAdLoader.AdEventListener {
    public final CleanFragment fragment;

    public CleanBannerAdListener(CleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShow(int type) {
        this.fragment.adLoadFinished = true;
        LogUtil.d("home_clean", "ad onAdShow");
        // For example, type 2 reports fastclean_banner_show_2.
        StatsManager.getInstance().report("optimization_ad", String.format("fastclean_banner_show_%s", type));
    }

    @Override
    public void onAdClose(int type) {
        // Intentionally blank
    }

    @Override
    public void onAdClicked(int type) {
        LogUtil.d("home_clean", "ad onAdClicked");
        StatsManager.getInstance().report("optimization_ad", String.format("fastclean_banner_click_%s", type));
    }

    @Override
    public void onRenderFail(int errorCode, int errorCodeAfter) {
        LogUtil.d("home_clean", "ad onRenderFail");
        this.fragment.adLoadFinished = true;
        // For example, errorCode 3 and errorCodeAfter 7 report fastclean_banner_3_fail_7.
        StatsManager.getInstance().report("optimization_ad", String.format("fastclean_banner_%s_fail_%s", errorCode, errorCodeAfter));
    }
}
