/*
 * Click listener for the deep-clean entry. It reports the deepclean stat, then picks an activity:
 * the video activity when DeepClearActivity.shouldShowVideo is true, otherwise the deep-clear
 * activity. The chosen activity is started from the CleanFragment callback. Clicks with no
 * callback set are ignored.
 */
package app.main.actions.clean.click;

import android.content.Intent;
import android.view.View;

import com.zennora.free.business.clean.act.DeepClearActivity;
import com.zennora.free.business.m.DeepCleanVideoActivity;
import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;
import com.zennora.mfsw.R;

import app.framework.common.base.utils.CommonUtils;
import app.framework.function.stats.StatsManager;

public class DeepCleanClickListener implements View.OnClickListener {

    public final HomeCleanAdapter adapter;

    // Constructor
    public DeepCleanClickListener(HomeCleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeCleanAdapter.Callback callback = this.adapter.callback;

        if (callback != null) {
            CleanFragment fragment = (CleanFragment) callback;

            // Perform click event
            StatsManager.getInstance().report("optimization", "deepclean");

            Intent startingIntent;
            if (DeepClearActivity.shouldShowVideo()) {
                // The video path needs a network connection. When offline it shows the
                // network-error toast and starts nothing, even though the stat has already been
                // reported.
                if (!CommonUtils.isNetworkConnected()) {
                    // The network is not connected
                    CommonUtils.showToast(R.string.network_error);
                    return;
                }

                startingIntent = DeepCleanVideoActivity.createIntent();
            } else {
                startingIntent = DeepClearActivity.createIntent();
            }
            // Both branches reach this point with a non-null intent, because the offline case
            // returns early.
            fragment.startActivity(startingIntent);
        }
    }
}
