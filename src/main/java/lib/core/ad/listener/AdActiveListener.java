package lib.core.ad.listener;

import lib.core.ad.view.base.AdView;

/**
 * Hears what happens to a loaded ad after render().
 */
public interface AdActiveListener {
    void onAdShow(AdView ad);

    void onAdShowFail(AdView ad, int error, String message);

    void onAdClick(AdView ad);

    void onAdClose(AdView ad);

    void onAdAdded(AdView ad);

    void onAdRemoved(AdView ad);
}
