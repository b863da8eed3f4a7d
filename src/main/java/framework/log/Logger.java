package framework.log;

import framework.utils.log.LogUtil;

/** Logger used by the browser and ad code; hands on to LogUtil. */
public final class Logger {
    public static void debug(String tag, String message) {
        LogUtil.debug(tag, message);
    }

    public static void info(String tag, String message) {
        LogUtil.info(tag, message);
    }
}
