/*
 * fetch and request both go through call, which resolves serverUrl on first use and builds the
 * URL. It enqueues the request on OkHttp's threads, where the response is parsed. deliver then
 * posts the result to the main handler, so callbacks never run on a network thread.
 */
package lib.core.config.remote;

import androidx.annotation.NonNull;

import com.zennora.mfsw.R;

import base.framework.config.BaseConfigRequest;
import common.core.config.BaseConfig;
import framework.thread.ThreadUtils;
import framework.utils.log.LogUtil;
import lib.media.content.core.common.util.AppGlobal;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import java.io.IOException;

/**
 * The app's config client: GET SERVER/config/KEY for a BaseConfig, POST of buildParams() to
 * SERVER/config/NAME for a BaseConfigRequest. Results come on the main thread; a failure or no
 * server gives (false, null).
 */
public final class ConfigClient {
    /** The config server; the config_server_url setting unless set (e.g. by a test). */
    public static String serverUrl;
    /** Its own client: serverUrl alone decides where config requests go. */
    private static final OkHttpClient client = new OkHttpClient();

    public interface Callback {
        void onResult(boolean success, JSONObject json);
    }

    public static void fetch(final BaseConfig config) {
        call(config.getConfigKey(), null, (success, json) -> {
            // The config decides whether to take the result; its return value is only logged.
            boolean taken = config.onConfigResult(success, json);
            LogUtil.info("config", config.getConfigKey(), success, taken);
        });
    }

    public static void request(BaseConfigRequest request, Callback callback) {
        call(request.getConfigName(), request.buildParams(), callback);
    }

    private static void call(String name, JSONObject params, final Callback callback) {
        if (serverUrl == null) {
            // Read from resources on first use, so the app context must be set before the first
            // call; later calls keep this value.
            serverUrl = AppGlobal.context.getString(R.string.config_server_url);
        }
        // Trailing slashes are stripped so exactly one separator precedes the path: a server value
        // ending in "/api//" with name "adConfig" becomes ".../api/config/adConfig".
        Request.Builder builder = new Request.Builder().url(serverUrl.replaceAll("/+$", "") + "/config/" + name);
        // Without params the builder stays a GET; with them the body is the params' JSON text.
        if (params != null) {
            builder.post(RequestBody.create(params.toString(), MediaType.get("application/json")));
        }
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliver(callback, false, null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                JSONObject json = null;
                try {
                    // A non-2xx status, an unreadable body or text that is not a JSON object all
                    // leave json null, so the callback gets (false, null) just as on a network
                    // failure.
                    if (response.isSuccessful()) {
                        json = new JSONObject(response.body().string());
                    }
                } catch (Exception e) {
                    LogUtil.warn("config", name, e);
                } finally {
                    // Closing in finally releases the connection whether or not parsing succeeded.
                    response.close();
                }
                deliver(callback, json != null, json);
            }
        });
    }

    private static void deliver(final Callback callback, final boolean success, final JSONObject json) {
        ThreadUtils.mainHandler.post(() -> callback.onResult(success, json));
    }
}
