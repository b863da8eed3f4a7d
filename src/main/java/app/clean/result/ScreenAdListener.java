/*
 * Reports interstitial ad shows and clicks to the stats tracker, under the page name derived from
 * the fragment's page type, and hands dismissal back to the fragment.
 */
package app.clean.result;

import com.zennora.free.business.clean.result.CommonResultActivity;
import com.zennora.free.business.clean.result.ScreenAdFragment;

import base.ads.listener.AdEventListener;
import base.stats.StatsTracker;
import platform.ads.util.AdPlatformUtils;

public class ScreenAdListener implements AdEventListener {

    public final ScreenAdFragment fragment;

    public ScreenAdListener(ScreenAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShow() {
        // The fragment's fields are read when the event fires, so adInfo must be set by then; the
        // event reads like chaping_show_ followed by the platform name.
        StatsTracker.getInstance().track(CommonResultActivity.getStatPage(fragment.pageType), String.format("%s_show_%s", "chaping", AdPlatformUtils.getPlatformName(fragment.adInfo.platform)));
    }

    @Override
    public void onAdClicked() {
        StatsTracker.getInstance().track(CommonResultActivity.getStatPage(fragment.pageType), String.format("%s_click_%s", "chaping", AdPlatformUtils.getPlatformName(fragment.adInfo.platform)));
    }

    @Override
    public void onAdDismiss() {
        fragment.onScreenAdDismissed();
    }
}
