package framework.common;

import java.io.File;
import java.util.Calendar;

import core.device.DeviceUtil;

public final class CommonUtil {

    public static void ensureDir(File dir) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }

    /** Deletes a file or a folder with all it holds. */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** Calendar days from the day of the given time to today: 0 on the same day. */
    public static int daysSince(long time) {
        // Rounded: a day with a daylight-saving change is 23 or 25 hours long.
        return (int) Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(time)) / (24 * 3600 * 1000.0));
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The Wi-Fi speed-up page is offered while the device is connected through Wi-Fi. */
    public static boolean shouldOpenSpeedUp() {
        return DeviceUtil.checkCurrentConnectWifi();
    }
}
