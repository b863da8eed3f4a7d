package app.framework.common.storage;

import framework.sp.SharedPrefHelper;

/**
 * Writes to the app's one prefs store.
 */
public final class SpUtils {
    public static void putLong(String key, long value, String file) {
        SharedPrefHelper.putLong(key, value, file);
    }
}
