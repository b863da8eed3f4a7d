/*
 * Builds a fresh JSONObject holding the package name, channel, machine id, SDK level and device
 * model, for callers to extend.
 */
package framework.net;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import framework.common.info.AppInfo;
import framework.common.info.DeviceInfo;
import sdk.GlobalContext;

/**
 * The fields every request to the app's servers carries.
 */
public final class RequestParams {

    /**
     * A new object on each call; if AppInfo.channel is null, put leaves the channel key out.
     */
    public static JSONObject createBase() throws JSONException {
        return new JSONObject()
                .put("pkg", GlobalContext.context.getPackageName())
                .put("channel", AppInfo.channel)
                .put("mid", DeviceInfo.getMid())
                .put("os", Build.VERSION.SDK_INT)
                .put("model", Build.MODEL);
    }
}
