package app.main.actions.clean.click;

import android.content.Context;
import android.view.View;

import com.talrobex.function.watchdog.permission.ui.AbsOneKeyPermissionActivity;
import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;
import com.zennora.free.business.main.home.clean.adapter.HomeTopFastCleanAdapter;

/**
 * Click listener that, when the adapter has a callback, opens the one-key permission activity with
 * source src_icon from the CleanFragment's activity.
 */
public class PermissionClickListener implements View.OnClickListener {
    public final HomeTopFastCleanAdapter adapter;

    // Constructor
    public PermissionClickListener(HomeTopFastCleanAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        HomeCleanAdapter.Callback callback = this.adapter.callback;
        if (callback != null) {
            // The activity field is used as the context, so it must be non-null by the time the
            // user clicks.
            Context context = ((CleanFragment) callback).activity;
            // If the start fails, for example with ActivityNotFoundException, the stack trace is
            // printed and the click has no other effect.
            try {
                context.startActivity(AbsOneKeyPermissionActivity.createIntent("src_icon"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
