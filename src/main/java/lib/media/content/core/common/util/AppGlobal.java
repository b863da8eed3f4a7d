package lib.media.content.core.common.util;

import android.content.Context;

/**
 * The app context (set by MainApplication) and the names of the ad sources.
 */
public final class AppGlobal {
    public static Context context;

    /** The ad source's name in stats events: 1 tt, 2 gdt, 4 ks, 7 fun, else its number. */
    public static String adSourceName(int source) {
        switch (source) {
            case 1:
                return "tt";
            case 2:
                return "gdt";
            case 4:
                return "ks";
            case 7:
                return "fun";
            default:
                return String.valueOf(source);
        }
    }
}
