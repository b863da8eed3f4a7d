package lib.core.common.storage;

import framework.sp.SharedPrefHelper;

/** Prefs access that hands on to SharedPrefHelper; a null file means the common prefs file. */
public final class SpUtils {
    private static final String COMMON_FILE = "sp_common";

    public static long getLong(String key, long def) {
        return SharedPrefHelper.getLong(key, def, COMMON_FILE);
    }

    public static void putLong(String key, long value, String file) {
        SharedPrefHelper.putLong(key, value, file == null ? COMMON_FILE : file);
    }
}
