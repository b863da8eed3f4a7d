package base.framework.common.log;

/**
 * Logs through the app's one logger (framework.utils.log.LogUtil).
 */
public final class LogUtil {
    public static void log(String tag, String message) {
        framework.utils.log.LogUtil.debug(tag, message);
    }
}
