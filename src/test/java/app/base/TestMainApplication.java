package app.base;

import lib.core.config.remote.ConfigClient;

/**
 * The Application of the tests (robolectric.properties): the app itself, with its config client
 * pointed at a port where nothing listens, so no test depends on a config server that runs here.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onCreate() {
        ConfigClient.serverUrl = "http://localhost:1/";
        super.onCreate();
    }
}
