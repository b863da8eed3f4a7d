/*
 * Runnable that the toggle listener posts to the main handler after a clean starts; it only asks
 * the controller to refresh its state.
 */
package app.main.actions.clean;

import com.zennora.free.business.main.home.clean.CleanFragment;

public class FastCleanStarter implements Runnable {
    public final CleanFragment.FastCleanController task;

    public FastCleanStarter(CleanFragment.FastCleanController task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.refreshState();
    }
}
