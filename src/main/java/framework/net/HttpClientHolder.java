package framework.net;

import okhttp3.OkHttpClient;

/**
 * The HTTP client of the crash upload and the image loader; the config client keeps its own, led
 * by its serverUrl setting. setClient replaces it, so a run can send requests elsewhere (for
 * example to a local server) without touching the URLs in the code.
 */
public final class HttpClientHolder {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static synchronized void setClient(OkHttpClient newClient) {
        client = newClient;
    }
}
