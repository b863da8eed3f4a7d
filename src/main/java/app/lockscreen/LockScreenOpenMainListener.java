/*
 * Handles a lock-screen tap by reporting the same "lockscreen"/"into_app" event as the other
 * lock-screen listeners, opening MainActivity with key_of_index set to DEFAULT_INDEX, and then
 * finishing the lock activity. Unlike LockScreenMainClickListener, it never checks for the
 * speed-up screen.
 */
package app.lockscreen;

import android.app.Activity;
import android.view.View;

import business.stat.StatHelper;
import com.zennora.free.business.lockscreen.BaseLockActivity;
import com.zennora.free.business.main.MainActivity;

import kotlin.Pair;
import lib.utils.ActivityLauncher;

public final class LockScreenOpenMainListener implements View.OnClickListener {

    public final BaseLockActivity activity;

    public LockScreenOpenMainListener(BaseLockActivity activity) {this.activity = activity;}

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;

        StatHelper.getInstance().report("lockscreen", "into_app");

        ActivityLauncher.start(activity, MainActivity.class, new Pair[]{new Pair<>("key_of_index", MainActivity.DEFAULT_INDEX)});
        activity.finish();
    }
}
