package app.wifi.free.business.common.record;

import android.content.Context;

import framework.sp.SharedPrefHelper;

/**
 * Records when a function was last used, per function id, in the function_record prefs.
 */
public final class FunctionRecorder {
    private static final FunctionRecorder INSTANCE = new FunctionRecorder();

    public static FunctionRecorder getInstance() {
        return INSTANCE;
    }

    public void record(Context context, int function, boolean used) {
        SharedPrefHelper.putLong("function_" + function, used ? System.currentTimeMillis() : 0L, "function_record");
    }
}
