package sdk.ad;

import lib.media.content.core.common.util.AppGlobal;

public final class AdUtils {
    /** The ad source's name in stats events. */
    public static String typeName(int adSource) {
        return AppGlobal.adSourceName(adSource);
    }
}
