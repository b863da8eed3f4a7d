package framework.core.storage;

import core.storage.SpUtil;
import framework.sp.SharedPrefHelper;

/** Prefs values; a null file means the app's default prefs file. */
public final class Prefs {

    public static String getString(String key, String def, String file) {
        return SharedPrefHelper.getString(key, def, SpUtil.file(file));
    }

    public static void putString(String key, String value, String file) {
        SharedPrefHelper.putString(key, value, SpUtil.file(file));
    }
}
