package app.wifi.lib.stats.applog;

import android.app.Application;

/** Holds the app once the analytics (AppLog) is initialised. */
public final class AppLogHelper {
    private static final AppLogHelper INSTANCE = new AppLogHelper();

    public Application application;

    public static AppLogHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
