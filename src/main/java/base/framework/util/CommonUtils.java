/*
 * Static helpers that forward screen width, dp-to-px conversion and empty checks to lower-level
 * utility classes.
 */
package base.framework.util;

import android.content.Context;

import java.util.Collection;

public final class CommonUtils {
    public static int getScreenWidth(Context context) {
        return lib.core.common.util.base.CommonUtils.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 1.5 px becomes 2.
        return Math.round(framework.core.system.SystemUtils.dpToPx(context, dp));
    }

    public static boolean isEmpty(Collection<?> collection) {
        return lib.core.common.util.base.CommonUtils.isEmpty(collection);
    }
}
