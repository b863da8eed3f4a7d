// Stand-in for the TT ad SDK's reward video ad: plays the placeholder video and tells its listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import standin.ads.VideoPlayerStandIn;

public class TTRewardVideoAd {
    /**
     * Fewer callbacks than the SDK's listener, which also reports reward verification, skipped
     * videos and video errors.
     */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        VideoPlayerStandIn.play(activity, new VideoPlayerStandIn.Listener() {
            public void onShow() { if (l != null) l.onAdShow(); }
            public void onClick() { if (l != null) l.onAdVideoBarClick(); }
            public void onComplete() { if (l != null) l.onVideoComplete(); }
            public void onClose() { if (l != null) l.onAdClose(); }
        });
    }
}
