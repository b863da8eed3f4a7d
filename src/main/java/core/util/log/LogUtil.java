/*
 * Short debug-log alias that forwards to framework.utils.log.LogUtil.debug.
 */
package core.util.log;

public final class LogUtil {

    public static void d(String tag, String message) {
        framework.utils.log.LogUtil.debug(tag, message);
    }
}
