/*
 * Writes each of the six ad events to logcat at info level, with the event word and the ad's
 * source number; a failed show also logs its error code and message.
 */
package lib.app.ad.listener;

import framework.utils.log.LogUtil;
import lib.core.ad.listener.AdActiveListener;
import lib.core.ad.view.base.AdView;

/**
 * Logs an ad's events under "ad_log".
 */
public class DefaultActiveListener implements AdActiveListener {
    @Override
    public void onAdShow(AdView ad) {
        LogUtil.info("ad_log", "show", ad.adSource);
    }

    @Override
    public void onAdShowFail(AdView ad, int error, String message) {
        // The parts are joined with spaces, so source 2 failing with render's destroyed case logs
        // "show failed 2 -1 ad destroyed".
        LogUtil.info("ad_log", "show failed", ad.adSource, error, message);
    }

    @Override
    public void onAdClick(AdView ad) {
        LogUtil.info("ad_log", "click", ad.adSource);
    }

    @Override
    public void onAdClose(AdView ad) {
        LogUtil.info("ad_log", "close", ad.adSource);
    }

    @Override
    public void onAdAdded(AdView ad) {
        LogUtil.info("ad_log", "added", ad.adSource);
    }

    @Override
    public void onAdRemoved(AdView ad) {
        LogUtil.info("ad_log", "removed", ad.adSource);
    }
}
