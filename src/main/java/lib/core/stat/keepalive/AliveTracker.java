package lib.core.stat.keepalive;

import base.common.CommonUtils;

/** Reports each (re)start of the app's long-running parts. */
public final class AliveTracker {

    public static void record(String reason) {
        CommonUtils.onEvent("keep_alive", reason);
    }
}
