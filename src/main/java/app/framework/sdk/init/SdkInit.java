package app.framework.sdk.init;

import framework.utils.log.LogUtil;

/** Marks the app's SDK layer as initialised, once. */
public final class SdkInit {
    public static volatile boolean initialized;

    public static synchronized void init() {
        if (!initialized) {
            initialized = true;
            LogUtil.info("sdk_init", "SDK layer initialised");
        }
    }
}
