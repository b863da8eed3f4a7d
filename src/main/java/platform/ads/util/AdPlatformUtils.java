package platform.ads.util;

import lib.media.content.core.common.util.AppGlobal;

public final class AdPlatformUtils {
    /**
     * The ad source's name in stats events.
     */
    public static String getPlatformName(int platform) {
        return AppGlobal.adSourceName(platform);
    }
}
