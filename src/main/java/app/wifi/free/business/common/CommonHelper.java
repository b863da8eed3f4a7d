package app.wifi.free.business.common;

import android.app.Application;

import framework.utils.log.LogUtil;

/**
 * App-wide helpers: the Application (set by it at start), logging, and the flag set once the
 * SDKs are initialised.
 */
public final class CommonHelper {
    public static Application application;
    public static volatile boolean sdkInitFinished;

    public static Application getApplication() {
        return application;
    }

    public static void log(String tag, String message) {
        LogUtil.debug(tag, message);
    }

    public static void onSdkInitFinished() {
        sdkInitFinished = true;
        log("sdk_init", "SDK init finished");
    }
}
