/*
 * Static shortcuts for event reporting, debug logging and the app context. Each passes straight to
 * the shared reporter, the logger or the application holder.
 */
package base.common;

import android.content.Context;

import base.holder.ApplicationHolder;
import framework.utils.log.LogUtil;
import lib.core.stat.event.EventReporter;

public final class CommonUtils {

    /** Hands the event to the app's one event sink. */
    public static void onEvent(String event, String value) {
        EventReporter.getInstance().report(event, value);
    }

    public static void log(String tag, String message) {
        LogUtil.debug(tag, message);
    }

    public static Context getContext() {
        // Null until the Application has set the holder.
        return ApplicationHolder.application;
    }
}
