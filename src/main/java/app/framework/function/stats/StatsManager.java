package app.framework.function.stats;

import lib.core.stat.event.EventReporter;

/**
 * Hands the app's stats events to the one event sink.
 */
public final class StatsManager {
    private static final StatsManager INSTANCE = new StatsManager();

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    public void report(String event, String value) {
        EventReporter.getInstance().report(event, value);
    }
}
