// Stand-in for the analytics SDK: records every event it is handed (and logs it) so a run can read them.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    /** Every event so far, as "name params". */
    public static final List<String> events = new CopyOnWriteArrayList<>();
    public static InitConfig config;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        Log.i("AppLog", "init " + initConfig.appId + " channel " + initConfig.channel);
    }

    public static void onEventV3(String event, JSONObject params) {
        String line = params == null ? event : event + " " + params;
        events.add(line);
        Log.i("AppLog", line);
    }
}
