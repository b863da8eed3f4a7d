package app.framework.common.util.log;

/**
 * Logs through the app's one logger.
 */
public final class LogUtil {
    public static void d(String tag, String message) {
        framework.utils.log.LogUtil.debug(tag, message);
    }
}
