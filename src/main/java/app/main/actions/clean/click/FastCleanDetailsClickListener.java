/*
 * Click listener for the fast-clean details entry. It opens FastCleanDetailsActivity for a result
 * through the controller's host fragment, records function 11 as true with FunctionRecorder for
 * the controller's activity, and reports a details stat.
 */
package app.main.actions.clean.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zennora.free.business.clean.act.FastCleanDetailsActivity;
import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;

import app.framework.common.util.ClickUtils;
import app.framework.function.stats.StatsManager;
import app.wifi.free.business.common.record.FunctionRecorder;

public class FastCleanDetailsClickListener implements View.OnClickListener {
    public final HomeCleanAdapter adapter;

    // Constructor
    public FastCleanDetailsClickListener(HomeCleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeCleanAdapter.Callback callback = this.adapter.callback;

        if (callback != null) {
            // The callback must be the CleanFragment, and its fastCleanController is read without
            // a null check.
            CleanFragment.FastCleanController controller = ((CleanFragment) callback).fastCleanController;
            // Details are only opened once scanning has finished
            if (!ClickUtils.isFastClick() && controller.helper.getState() == 2) {
                StatsManager.getInstance().report("fast_clean", "details");
                Fragment fragment = controller.hostFragment;
                Activity activity = controller.activity;
                FunctionRecorder.getInstance().record(activity, 11, true);
                // The result comes back to the host fragment with request code 2019, so any result
                // handling there must match that code.
                fragment.startActivityForResult(new Intent(activity, FastCleanDetailsActivity.class), 2019);
            }
        }
    }
}
