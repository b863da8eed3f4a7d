package lib.core.stat.event;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's one stats sink: every stats reporter hands its events here, and they go on to the
 * analytics SDK as event KEY with param "value": EVENT.
 */
public final class EventReporter {
    private static final EventReporter instance = new EventReporter();

    /** The build channel every event carries, once the stats are set up for it. */
    public String channel;

    public static EventReporter getInstance() {
        return instance;
    }

    public void report(String key, String event) {
        JSONObject params = new JSONObject();
        try {
            params.put("value", event);
            if (channel != null) {
                params.put("channel", channel);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        AppLog.onEventV3(key, params);
    }
}
