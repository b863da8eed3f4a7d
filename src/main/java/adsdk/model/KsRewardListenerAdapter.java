/*
 * Adapts KS reward video callbacks to a RewardPlayListener: play start counts as show, play end as
 * completion and page dismiss as close. data keeps the RewardVideoData the adapter belongs to.
 */
package adsdk.model;

import com.kwad.sdk.api.KsRewardVideoAd;

import adsdk.listener.RewardPlayListener;

/**
 * Routes a KS reward video's playback to the play listener.
 */
public final class KsRewardListenerAdapter implements KsRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoData data;
    /**
     * Must be non-null, since every callback calls it without a check.
     */
    private final RewardPlayListener listener;

    public KsRewardListenerAdapter(RewardVideoData data, RewardPlayListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Override
    public void onVideoPlayStart() {
        listener.onAdShow();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClick();
    }

    @Override
    public void onVideoPlayEnd() {
        listener.onVideoComplete();
    }

    @Override
    public void onPageDismiss() {
        listener.onAdClose();
    }
}
