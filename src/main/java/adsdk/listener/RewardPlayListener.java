/*
 * Hears a shown reward video's playback events, which the TT and KS adapters forward to it.
 */
package adsdk.listener;

public interface RewardPlayListener {
    void onAdShow();

    void onAdClick();

    void onSkip();

    void onVideoComplete();

    void onAdClose();
}
