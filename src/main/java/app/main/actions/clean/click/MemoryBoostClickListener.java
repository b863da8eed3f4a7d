/*
 * Click listener for the memory-boost entry of the home clean list. When the adapter has a
 * callback, it reports a speed stat and starts the memory-boost activity from that fragment.
 */
package app.main.actions.clean.click;

import android.view.View;

import com.zennora.free.business.clean.act.MemoryBoostActivity;
import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;

import app.framework.function.stats.StatsManager;

/**
 * On-click logic for the user's memory boosting.
 */
public class MemoryBoostClickListener implements View.OnClickListener {

    public final HomeCleanAdapter adapter;

    // Constructor
    public MemoryBoostClickListener(HomeCleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeCleanAdapter.Callback callback = this.adapter.callback;

        // With no callback set, the click is ignored and nothing is reported.
        if (callback != null) {
            // The callback must be the CleanFragment itself, since the cast throws for any other
            // implementation.
            CleanFragment fragment = (CleanFragment) callback;

            // Perform on-click logic
            StatsManager.getInstance().report("optimization", "speed");
            fragment.startActivity(MemoryBoostActivity.createIntent());
        }
    }
}
