package stat;

import lib.core.stat.event.EventReporter;

/**
 * Reports events under a stats key; they go on to the app's one event sink.
 */
public final class StatReporter {
    private static final StatReporter instance = new StatReporter();

    public static StatReporter getInstance() {
        return instance;
    }

    public void report(String key, String event) {
        EventReporter.getInstance().report(key, event);
    }
}
