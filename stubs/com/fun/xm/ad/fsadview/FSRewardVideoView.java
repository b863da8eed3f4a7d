// Stand-in for the FUN ad SDK's reward video view: plays the placeholder video over its activity and tells its callback.
package com.fun.xm.ad.fsadview;

import android.app.Activity;
import android.content.Context;

import standin.ads.VideoPlayerStandIn;

public class FSRewardVideoView {
    public interface ShowCallBack {
        void onADShow();

        void onADClick();

        void onVideoComplete();

        void onADClose();
    }

    private final Context context;
    private final ShowCallBack callBack;

    public FSRewardVideoView(Context context, String adId, ShowCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void showAD() {
        VideoPlayerStandIn.play((Activity) context, new VideoPlayerStandIn.Listener() {
            public void onShow() { callBack.onADShow(); }
            public void onClick() { callBack.onADClick(); }
            public void onComplete() { callBack.onVideoComplete(); }
            public void onClose() { callBack.onADClose(); }
        });
    }
}
