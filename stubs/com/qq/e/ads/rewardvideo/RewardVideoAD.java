// Stand-in for the GDT ad SDK's reward video ad: plays the placeholder video over its activity and tells its listener.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import standin.ads.VideoPlayerStandIn;

public class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showAD() {
        play((Activity) context);
    }

    protected void play(Activity activity) {
        VideoPlayerStandIn.play(activity, new VideoPlayerStandIn.Listener() {
            public void onShow() {
                listener.onADShow();
                listener.onADExpose();
            }

            public void onClick() { listener.onADClick(); }
            public void onComplete() { listener.onVideoComplete(); }
            public void onClose() { listener.onADClose(); }
        });
    }
}
