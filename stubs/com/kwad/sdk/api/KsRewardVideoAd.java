// Stand-in for the KS ad SDK's reward video ad: plays the placeholder video and tells its listener.
package com.kwad.sdk.api;

import android.app.Activity;

import standin.ads.VideoPlayerStandIn;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayStart();

        void onVideoPlayEnd();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The play config is the SDK's; the stand-in plays every video the same way. */
    public void showRewardVideoAd(Activity activity, Object videoPlayConfig) {
        final RewardAdInteractionListener l = listener;
        VideoPlayerStandIn.play(activity, new VideoPlayerStandIn.Listener() {
            public void onShow() { if (l != null) l.onVideoPlayStart(); }
            public void onClick() { if (l != null) l.onAdClicked(); }
            public void onComplete() { if (l != null) l.onVideoPlayEnd(); }
            public void onClose() { if (l != null) l.onPageDismiss(); }
        });
    }
}
