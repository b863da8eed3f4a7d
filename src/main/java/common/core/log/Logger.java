package common.core.log;

import framework.utils.log.LogUtil;

/** Hands its messages to the app's one logger. */
public final class Logger {
    public static void log(String tag, String message) {
        LogUtil.debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        LogUtil.info(tag, message);
    }
}
