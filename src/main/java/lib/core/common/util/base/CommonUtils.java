/*
 * Helpers for empty collections, screen width and elapsed days.
 */
package lib.core.common.util.base;

import android.content.Context;

import java.util.Collection;

public final class CommonUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Whole days (of 24 hours) from the time (ms) until now. */
    public static long daysSince(long time) {
        // Integer division truncates toward zero: 36 hours ago gives 1, and a time more than a day
        // ahead gives a negative count.
        return (System.currentTimeMillis() - time) / 86400000L;
    }
}
