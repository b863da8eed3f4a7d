// Stand-in for the GDT ad SDK's express reward video ad: the same placeholder player, shown over the given activity.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;

public class ExpressRewardVideoAD extends RewardVideoAD {
    public ExpressRewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(context, posId, listener);
    }

    public void showAD(Activity activity) {
        play(activity);
    }
}
