package lib.core.common.storage;

import core.storage.SpUtil;
import framework.sp.SharedPrefHelper;

/** Prefs access that hands on to SharedPrefHelper; a null file means SpUtil's default prefs file. */
public final class SpUtils {
    public static long getLong(String key, long def) {
        return SharedPrefHelper.getLong(key, def, SpUtil.file(null));
    }

    public static void putLong(String key, long value, String file) {
        SharedPrefHelper.putLong(key, value, SpUtil.file(file));
    }
}
