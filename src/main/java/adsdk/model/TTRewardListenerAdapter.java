/*
 * Adapts TT reward video callbacks to a RewardPlayListener one to one and keeps the
 * RewardVideoData it belongs to.
 */
package adsdk.model;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import adsdk.listener.RewardPlayListener;

/**
 * Routes a TT reward video's playback to the play listener; on close it lets go of the ad.
 */
public final class TTRewardListenerAdapter implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoData data;
    private final RewardPlayListener listener;
    /**
     * The same ad this adapter is registered on, kept only to unhook the adapter at close.
     */
    private final TTRewardVideoAd ad;

    public TTRewardListenerAdapter(RewardVideoData data, RewardPlayListener listener, TTRewardVideoAd ad) {
        this.data = data;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        listener.onAdClick();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
    }

    @Override
    public void onAdClose() {
        // The ad's listener is cleared before close is forwarded, so the adapter is unhooked
        // before the app reacts to the close.
        ad.setRewardAdInteractionListener(null);
        listener.onAdClose();
    }
}
