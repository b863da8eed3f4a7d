/*
 * Click listener for the fast-clean toggle button; what it does depends on the fast-clean helper's
 * state. State 0 reports and starts a scan. State 2 reports, opens details with the trash size,
 * runs the clear, moves the helper to state 3, saves the clean time and posts a refresh. State 3
 * opens details with -1. State 1 stops the scan, resets to 0 and refreshes. Any other state does
 * nothing.
 */
package app.main.actions.clean.click;

import android.view.View;

import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.zennora.free.business.clean.act.FastCleanDetailsActivity;
import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;
import com.zennora.free.business.main.home.clean.adapter.HomeTopFastCleanAdapter;

import app.clean.sdk.fast.FastCleanHelper;
import app.framework.common.storage.SpUtils;
import app.framework.common.thread.TaskRunner;
import app.framework.common.util.ClickUtils;
import app.framework.function.stats.StatsManager;
import app.main.actions.clean.FastCleanStarter;

public class FastCleanToggleClickListener implements View.OnClickListener {
    public final HomeTopFastCleanAdapter adapter;

    // Constructor
    public FastCleanToggleClickListener(HomeTopFastCleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeCleanAdapter.Callback callback = this.adapter.callback;
        if (callback != null) {
            CleanFragment.FastCleanController controller = ((CleanFragment) callback).fastCleanController;
            // Rapid repeat clicks are dropped before the state is read, so one tap cannot both
            // start and stop a scan.
            if (!ClickUtils.isFastClick()) {
                int state = controller.helper.getState();
                // This stays true only on the stop path, so the stop_scan stat is not reported for
                // unhandled states.
                boolean stopped = true;
                if (state != 0) {
                    if (state != 2) {
                        if (state != 3) {
                            // A running scan is stopped
                            if (controller.helper.getState() == 1) {
                                FastCleanHelper helper = controller.helper;
                                helper.stopScan();
                                helper.state = 0;
                                controller.refreshState();
                            } else {
                                stopped = false;
                            }
                            if (stopped) {
                                StatsManager.getInstance().report("fast_clean", "stop_scan");
                            }
                        } else {
                            FastCleanDetailsActivity.start(controller.hostFragment.getContext(), -1L);
                        }
                    } else {
                        StatsManager.getInstance().report("fast_clean", "start_clean");
                        // Details open before clearing starts and carry the scanned trash size.
                        // State 3 opens them with -1 instead.
                        FastCleanDetailsActivity.start(controller.activity, controller.trashSize);
                        FastCleanHelper helper = controller.helper;
                        BaseClearHelper clearHelper = helper.clearHelper;
                        // Without a clear helper nothing is cleared, yet the state still moves to
                        // 3 and the time is still stored.
                        if (clearHelper != null) {
                            clearHelper.clear();
                        }
                        helper.state = 3;
                        // The last fast-clean time is stored in milliseconds in the sp_clean_a
                        // preferences file.
                        SpUtils.putLong("key_last_trash_fast_time", System.currentTimeMillis(), "sp_clean_a");
                        FastCleanStarter starter = new FastCleanStarter(controller);
                        // The refresh runs on the main handler 100 ms later, after state 3 has
                        // been set.
                        TaskRunner.mainHandler.postDelayed(starter, 100L);
                    }
                } else {
                    StatsManager.getInstance().report("fast_clean", "start_scan");
                    controller.startScan(true);
                }
            }
        }
    }
}
