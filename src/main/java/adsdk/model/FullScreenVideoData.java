/*
 * Holds a TT reward ad loaded as a full-screen video and plays it on an activity. It turns the
 * SDK's show, bar click and close events into the play listener's show, click and dismiss.
 */
package adsdk.model;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import adsdk.listener.FullScreenPlayListener;

/**
 * A loaded full-screen video of the TT source; show plays it and tells playListener.
 */
public final class FullScreenVideoData {
    public final TTRewardVideoAd ad;
    public FullScreenPlayListener playListener;

    public FullScreenVideoData(TTRewardVideoAd ad) {
        this.ad = ad;
    }

    public void show(Activity activity, String scene) {
        // playListener is read once here, so changing it after show does not affect this playback;
        // a null listener just drops the events.
        final FullScreenPlayListener listener = playListener;
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }

            // Video completion is not passed on, because FullScreenPlayListener has no such event.
            @Override
            public void onVideoComplete() {
            }
        });
        // The interaction listener is installed before the ad is shown; scene is not used.
        ad.showRewardVideoAd(activity);
    }
}
