/*
 * Thin app-level helpers that delegate to framework utilities for screen width, dp conversion,
 * network state and toasts, plus a shared AppInfo.
 */
package app.framework.common.base.utils;

import android.content.Context;
import android.net.NetworkInfo;

import common.net.NetworkState;
import framework.common.info.AppInfo;
import sdk.GlobalContext;

public final class CommonUtils {
    /** The app's start-up values (channel), filled by the Application. */
    public static final AppInfo appInfo = new AppInfo();

    public static int getScreenWidth(Context context) {
        return lib.core.common.util.base.CommonUtils.getScreenWidth(context);
    }

    public static int dpToPx(Context context, float dp) {
        return base.framework.util.CommonUtils.dp2px(context, dp);
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = NetworkState.getActiveNetworkInfo();
        // No active network counts as disconnected.
        return info != null && info.isConnected();
    }

    public static void showToast(int resId) {
        // Needs GlobalContext.context to be set, which MainApplication does at start.
        framework.util.CommonUtils.showToast(GlobalContext.context.getString(resId));
    }
}
