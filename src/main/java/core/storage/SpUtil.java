package core.storage;

import framework.sp.SharedPrefHelper;

/** Prefs values; a null file means the app's default prefs file. */
public final class SpUtil {
    public static final String DEFAULT_FILE = "app_prefs";

    public static String file(String file) {
        return file == null ? DEFAULT_FILE : file;
    }

    public static int getInt(String key, int def, String file) {
        return SharedPrefHelper.getInt(key, def, file(file));
    }

    public static void putInt(String key, int value, String file) {
        SharedPrefHelper.putInt(key, value, file(file));
    }
}
