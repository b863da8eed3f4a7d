/*
 * Thin aliases that pass debug logs and events to base.common.CommonUtils unchanged.
 */
package base.utils;

import base.common.CommonUtils;

public final class BaseUtils {

    public static void logDebug(String tag, String message) {
        CommonUtils.log(tag, message);
    }

    public static void reportEvent(String event, String value) {
        CommonUtils.onEvent(event, value);
    }
}
