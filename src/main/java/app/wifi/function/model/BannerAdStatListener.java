/*
 * Turns the banner loader's show, try, click and show-fail callbacks into analytics events. Each
 * logs, under the model's statType, an event name built from statBannerIndex, the action and the
 * ad source's type name from AdUtils.typeName.
 */
package app.wifi.function.model;

import com.zennora.lib.m.BannerAdLoader;

import common.stat.Analytics;

import java.util.Locale;

import sdk.ad.AdUtils;

public final class BannerAdStatListener implements BannerAdLoader.StatListener {
    public final BannerAdModel model;

    public BannerAdStatListener(BannerAdModel bannerAdModel) {
        this.model = bannerAdModel;
    }

    @Override
    public void onShow(int adSource) {
        // Example: statBannerIndex b1 and a source named x give event b1_show_x.
        Analytics.getInstance().logEvent(this.model.statType, String.format("%s_show_%s", this.model.statBannerIndex, AdUtils.typeName(adSource)));
    }

    @Override
    public void onTry(int adSource) {
        Analytics.getInstance().logEvent(this.model.statType, String.format("%s_try_%s", this.model.statBannerIndex, AdUtils.typeName(adSource)));
    }

    @Override
    public void onClick(int adSource) {
        Analytics.getInstance().logEvent(this.model.statType, String.format("%s_click_%s", this.model.statBannerIndex, AdUtils.typeName(adSource)));
    }

    @Override
    public void onShowFail(int adSource, int errorCode) {
        // Example: b1, source x and error 3 give b1_show_x_fail_3; only this format passes a
        // Locale, since only it has a %d for the integer code.
        Analytics.getInstance().logEvent(this.model.statType, String.format(Locale.getDefault(), "%s_show_%s_fail_%d", this.model.statBannerIndex, AdUtils.typeName(adSource), errorCode));
    }
}
