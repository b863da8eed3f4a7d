package framework.common.info;

import framework.sp.SharedPrefHelper;

import java.util.UUID;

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
            mid = SharedPrefHelper.getString("mid", null, "device_info");
            if (mid == null) {
                mid = UUID.randomUUID().toString().replace("-", "");
                SharedPrefHelper.putString("mid", mid, "device_info");
            }
        }
        return mid;
    }
}
