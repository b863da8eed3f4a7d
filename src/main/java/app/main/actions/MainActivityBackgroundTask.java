/*
 * Runnable that moves the main activity's whole task to the back of the activity stack; any
 * exception thrown while doing so is ignored.
 */
package app.main.actions;

import android.app.Activity;

import com.zennora.free.business.main.MainActivity;

public final class MainActivityBackgroundTask implements Runnable {
    public final MainActivity activity;

    public MainActivityBackgroundTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // The true argument moves the task even when this activity is not the root of its task.
        try {
            activity.moveTaskToBack(true);
            activity.moveTaskToBack(true);
            activity.moveTaskToBack(true);
            activity.moveTaskToBack(true);
        } catch (Exception e) {
            // Failures while moving the task to the back are ignored
        }
    }
}
