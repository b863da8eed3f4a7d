/*
 * Forwards debug messages to framework.utils.log.LogUtil under the given tag.
 */
package framework.core.util.log;

import framework.utils.log.LogUtil;

public final class LogHelper {

    public static void print(String tag, String message) {
        LogUtil.debug(tag, message);
    }
}
