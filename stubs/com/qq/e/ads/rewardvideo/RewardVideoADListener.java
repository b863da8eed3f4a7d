// Stand-in for the GDT ad SDK's reward video listener.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
    void onADShow();

    void onADExpose();

    void onADClick();

    void onVideoComplete();

    void onADClose();
}
