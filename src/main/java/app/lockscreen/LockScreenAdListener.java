/*
 * Reacts to one lock-screen ad's lifecycle. LockScreenAdLoadCallback attaches it before calling
 * render, and a successful render places the ad in the activity's ad_container. Clicks and render
 * failures set the activity's needReloadAd flag, and shows, clicks and render failures are
 * reported under "lock_screen_key" with type 4 and the ad's source.
 */
package app.lockscreen;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import ad.data.AdData;
import ad.listener.AdActiveListener;
import ad.view.AdView;
import business.ad.AdStatHelper;
import com.zennora.free.R;
import com.zennora.free.business.lockscreen.BaseLockActivity;

public final class LockScreenAdListener implements AdActiveListener {

    public final AdView ad;
    public final BaseLockActivity activity;

    public LockScreenAdListener(AdView ad, BaseLockActivity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public void onAdClose(AdView ad) {
        BaseLockActivity activity = this.activity;

        if (activity.destroyed) {
            return;
        }

        ((LinearLayout) activity.findViewById(R.id.ad_container)).removeAllViews();
    }

    @Override
    public void onAdClick(AdView ad) {
        this.activity.needReloadAd = true;

        // The source comes from the ad passed to the constructor, not from the callback argument.
        AdStatHelper.reportClick("lock_screen_key", 4, this.ad.getAdData().source);
    }

    @Override
    public void onAdShow(AdView ad) {
        AdStatHelper.reportShow("lock_screen_key", 4, this.ad.getAdData().source);
    }

    @Override
    public void onAdSkip(AdView ad) {

    }

    @Override
    public void onRenderFail(AdView ad, int pos, String errorStr) {
        this.activity.needReloadAd = true;

        AdData adData = ad.getAdData();
        // A missing AdData is reported with source -1.
        AdStatHelper.reportRenderFail("lock_screen_key", 4, adData == null ? -1 : adData.source, pos);
    }

    @Override
    public void onRenderSuccess(AdView ad) {
        ViewParent parent = ad.getParent();
        // The ad is first detached from any previous parent, because addView throws
        // IllegalStateException for a view that already has one; this clears all of that parent's
        // children, not only the ad.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeAllViews();
        }

        ((LinearLayout) this.activity.findViewById(R.id.ad_container)).removeAllViews();
        ((LinearLayout) this.activity.findViewById(R.id.ad_container)).addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
