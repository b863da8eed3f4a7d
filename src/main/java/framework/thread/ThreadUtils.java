/*
 * Holds one shared Handler for posting work to the main thread.
 */
package framework.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
