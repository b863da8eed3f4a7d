package framework.common.info;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import sdk.GlobalContext;

/**
 * Device identity sent with server requests.
 */
public final class DeviceInfo {
    private static String mid;

    /**
     * The machine id: a random id made on first use and kept in prefs, so it stays the same
     * across starts.
     */
    public static synchronized String getMid() {
        if (mid == null) {
            SharedPreferences sp = GlobalContext.context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
            mid = sp.getString("mid", null);
            if (mid == null) {
                mid = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("mid", mid).apply();
            }
        }
        return mid;
    }
}
