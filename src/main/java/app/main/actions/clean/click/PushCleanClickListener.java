package app.main.actions.clean.click;

import android.view.View;

import com.zennora.free.business.clean.act.MessageBoxOpenActivity;
import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;

import app.framework.function.stats.StatsManager;

/**
 * On-click listener for the user's push cleaning.
 */
public class PushCleanClickListener implements View.OnClickListener {

    public final HomeCleanAdapter adapter;

    // Constructor
    public PushCleanClickListener(HomeCleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeCleanAdapter.Callback callback = this.adapter.callback;

        if (callback != null) {
            // The callback must be the CleanFragment itself, since the cast throws for any other
            // implementation.
            CleanFragment fragment = (CleanFragment) callback;

            // Perform on-click logic
            StatsManager.getInstance().report("optimization", "pushclean");
            // Each click reports a second event, start_click under the push clean category, in
            // addition to the optimization entry.
            StatsManager.getInstance().report("push clean", "start_click");

            fragment.startActivity(MessageBoxOpenActivity.createIntent());
        }
    }
}
