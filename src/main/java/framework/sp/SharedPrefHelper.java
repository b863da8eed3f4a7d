/*
 * Static get and put helpers over Context.getSharedPreferences in MODE_PRIVATE, opening the named
 * file from GlobalContext.context on every call.
 */
package framework.sp;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.GlobalContext;

/**
 * Reads and writes values in a named prefs file.
 */
public final class SharedPrefHelper {

    /**
     * GlobalContext.context must be set before any call; the platform caches SharedPreferences per
     * name, so reopening each time is cheap.
     */
    private static SharedPreferences prefs(String file) {
        return GlobalContext.context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long def, String file) {
        return prefs(file).getLong(key, def);
    }

    public static int getInt(String key, int def, String file) {
        return prefs(file).getInt(key, def);
    }

    public static void putLong(String key, long value, String file) {
        // apply writes to disk in the background and reports no failure; a read right after still
        // sees the new value from memory.
        prefs(file).edit().putLong(key, value).apply();
    }

    public static void putInt(String key, int value, String file) {
        prefs(file).edit().putInt(key, value).apply();
    }

    public static String getString(String key, String def, String file) {
        return prefs(file).getString(key, def);
    }

    public static void putString(String key, String value, String file) {
        prefs(file).edit().putString(key, value).apply();
    }
}
