package lib.common;

import android.app.Application;

/** The Application, set once by it at start, and names of the ad sources. */
public final class AppGlobals {
    public static Application application;

    public static String getPositionName(int adSource) {
        return sdk.ad.AdUtils.typeName(adSource);
    }
}
