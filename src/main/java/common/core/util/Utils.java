/*
 * Static pass-throughs: screen width from the core library's CommonUtils and toasts from
 * framework.util.CommonUtils.
 */
package common.core.util;

import android.content.Context;

public final class Utils {
    public static int getScreenWidth(Context context) {
        return lib.core.common.util.base.CommonUtils.getScreenWidth(context);
    }

    public static void showToast(String message) {
        framework.util.CommonUtils.showToast(message);
    }
}
