package app.framework.common.util;

import android.os.SystemClock;

public final class ClickUtils {
    private static final long INTERVAL = 500L;
    private static long lastClickTime;

    /** True for a click that follows the previous one within 500 ms. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long last = lastClickTime;
        lastClickTime = now;
        return now >= last && now - last < INTERVAL;
    }
}
