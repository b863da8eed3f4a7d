package adsdk.listener;

import adsdk.model.RewardVideoData;

/**
 * A reward video's load result; sources without a play adapter also report playback here.
 */
public interface RewardLoadListener {
    void onLoadFailed(int code, String message);

    void onLoaded(RewardVideoData rewardVideoData);

    void onAdShow();

    void onExpose();

    void onAdClick();

    void onVideoComplete();

    void onAdClose();
}
