/*
 * Static access to the Application held in GlobalContext, and debug logging under the AppUtils
 * tag.
 */
package app.util;

import android.app.Application;

import framework.utils.log.LogUtil;
import sdk.GlobalContext;

public final class AppUtils {
    public static Application getApplication() {
        // The cast needs the global context to be the Application itself, which MainApplication
        // sets at start.
        return (Application) GlobalContext.context;
    }

    public static void printMessage(String message) {
        LogUtil.debug("AppUtils", message);
    }
}
