/*
 * Receives banner load results: a failure, or a null or empty list, sets needReloadAd. A non-empty
 * list keeps only its first ad, stores it on the activity, clears the flag and starts rendering
 * with a LockScreenAdListener attached, whose callbacks place or drop the ad.
 */
package app.lockscreen;

import ad.view.AdView;
import com.zennora.free.business.lockscreen.BaseLockActivity;

import java.util.List;

import lib.ad.AdLoadListener;

public final class LockScreenAdLoadCallback extends AdLoadListener {

    public final BaseLockActivity activity;

    public LockScreenAdLoadCallback(BaseLockActivity activity) {this.activity = activity;}

    @Override
    public void onLoadFailed(int code, String message) {
        activity.needReloadAd = true;
    }

    @Override
    public void onLoadSuccess(List<AdView> list) {
        boolean isEmpty = list == null || list.isEmpty();
        BaseLockActivity activity = this.activity;

        if (isEmpty) {
            activity.needReloadAd = true;
        } else {
            AdView ad = list.get(0);
            activity.adView = ad;
            activity.needReloadAd = false;
            ad.setActiveListener(new LockScreenAdListener(ad, activity));
            ad.render();
        }
    }
}
