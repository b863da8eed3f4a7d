/*
 * Handles a lock-screen tap by reporting the "lockscreen"/"into_app" event, then opening one of
 * two screens and finishing the lock activity.
 */
package app.lockscreen;

import android.app.Activity;
import android.view.View;

import business.stat.StatHelper;
import com.zennora.free.business.lockscreen.BaseLockActivity;
import com.zennora.free.business.main.MainActivity;
import com.zennora.lib.ui.WifiSpeedUpActivity;

import framework.common.CommonUtil;
import kotlin.Pair;
import lib.utils.ActivityLauncher;

public final class LockScreenMainClickListener implements View.OnClickListener {

    public final BaseLockActivity activity;

    public LockScreenMainClickListener(BaseLockActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;

        StatHelper.getInstance().report("lockscreen", "into_app");
        // When CommonUtil.shouldOpenSpeedUp is true, WifiSpeedUpActivity opens without extras;
        // otherwise MainActivity gets key_of_index set to DEFAULT_INDEX.
        if (CommonUtil.shouldOpenSpeedUp()) {
            ActivityLauncher.start(activity, WifiSpeedUpActivity.class, new Pair[0]);
        } else {
            ActivityLauncher.start(activity, MainActivity.class, new Pair[]{new Pair<>("key_of_index", MainActivity.DEFAULT_INDEX)});
        }

        // Runs on both paths, so the lock screen closes whichever screen was started.
        activity.finish();
    }
}
