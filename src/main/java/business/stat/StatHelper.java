package business.stat;

import lib.core.stat.event.EventReporter;

/**
 * Reports app events; hands each to the app's one event sink.
 */
public final class StatHelper {
    private static final StatHelper INSTANCE = new StatHelper();

    public static StatHelper getInstance() {
        return INSTANCE;
    }

    public void report(String page, String event) {
        EventReporter.getInstance().report(page, event);
    }
}
