package app.main.actions.clean.click;

import android.view.View;

import com.zennora.free.business.clean.act.WxCleanActivity;
import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;

import app.framework.function.stats.StatsManager;

/**
 * On-click listener for the user's WeChat cleaning.
 */
public class WechatCleanClickListener implements View.OnClickListener {

    public final HomeCleanAdapter adapter;

    // Constructor
    public WechatCleanClickListener(HomeCleanAdapter adapter) {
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
            StatsManager.getInstance().report("optimization", "wechat");

            fragment.startActivity(WxCleanActivity.createIntent());
        }
    }
}
