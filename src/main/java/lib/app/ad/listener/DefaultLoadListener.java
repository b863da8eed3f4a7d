/*
 * Logs load results at info level: a failure with its code and message, a success with only the
 * number of ads.
 */
package lib.app.ad.listener;

import framework.utils.log.LogUtil;
import lib.core.ad.listener.AdLoadListener;
import lib.core.ad.view.base.AdView;

import java.util.List;

/**
 * Logs load results under "ad_log".
 */
public class DefaultLoadListener implements AdLoadListener {
    @Override
    public void onLoadFail(int errorCode, String message) {
        LogUtil.info("ad_log", "load failed", errorCode, message);
    }

    @Override
    public void onLoadSuccess(List<AdView> adList) {
        // A null list is logged as 0 ads rather than throwing.
        LogUtil.info("ad_log", "loaded", adList == null ? 0 : adList.size());
    }
}
