/*
 * Writes a tagged message to logcat at debug level through LogUtil.
 */
package lib.core.common.tools.log;

import framework.utils.log.LogUtil;

public final class LogUtils {

    public static void log(String tag, String message) {
        LogUtil.debug(tag, message);
    }
}
