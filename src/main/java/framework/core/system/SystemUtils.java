/*
 * Static system queries, mostly forwarded: Wi-Fi state, foreground state and the top activity come
 * from DeviceUtil, and screen width comes from the core library.
 */
package framework.core.system;

import android.app.Activity;
import android.content.Context;

import core.device.DeviceUtil;

public final class SystemUtils {

    public static boolean isWifiConnected() {
        return DeviceUtil.checkCurrentConnectWifi();
    }

    public static boolean isAppForeground() {
        return DeviceUtil.isAppRunningOnForeground();
    }

    public static Activity getTopActivity() {
        return DeviceUtil.getTopActivity();
    }

    public static int getScreenWidth(Context context) {
        return lib.core.common.util.base.CommonUtils.getScreenWidth(context);
    }

    /**
     * Multiplies by display density without rounding; for example, 8dp at density 2.0 gives 16.0
     * px.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
