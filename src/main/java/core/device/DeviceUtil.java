/*
 * Tracks foreground state and the top activity from Application lifecycle callbacks, and answers
 * Wi-Fi and SDK-version checks. init registers those callbacks; until it runs, the count stays 0
 * and the top activity null.
 */
package core.device;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import common.net.NetworkState;

/** Device state and the app's activities, followed from the Application's lifecycle callbacks. */
public final class DeviceUtil {
    /**
     * Activities between onStart and onStop. For example, it goes from 0 to 1 when the first one
     * starts and back to 0 when the last stops; above zero counts as foreground.
     */
    private static int startedCount;
    /**
     * Held weakly so this static field does not keep the last resumed activity from being
     * garbage-collected.
     */
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static void init(Application application) {
        startedCount = 0;
        topActivity = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { startedCount++; }
            @Override public void onActivityResumed(Activity activity) { topActivity = new WeakReference<>(activity); }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { startedCount--; }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) {
                // Clears only when the destroyed activity is the current top one; another
                // activity's destruction leaves it.
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** Whether the active network is a connected Wi-Fi. */
    public static boolean checkCurrentConnectWifi() {
        return NetworkState.isConnected(ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isAppRunningOnForeground() {
        return startedCount > 0;
    }

    /** The last resumed activity that is still alive, or null. */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    /**
     * True on Android 12 (API 31, S) and later.
     */
    public static boolean is12Later() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
