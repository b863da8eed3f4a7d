package common.stat;

import lib.core.stat.event.EventReporter;

/** A stats reporter: hands every event to the app's one sink. */
public final class Analytics {
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    public void logEvent(String key, String event) {
        EventReporter.getInstance().report(key, event);
    }
}
