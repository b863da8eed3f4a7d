package base.stats;

import lib.core.stat.event.EventReporter;

/**
 * Hands a page's stats events to the app's one stats sink.
 */
public final class StatsTracker {
    private static final StatsTracker instance = new StatsTracker();

    public static StatsTracker getInstance() {
        return instance;
    }

    public void track(String page, String event) {
        EventReporter.getInstance().report(page, event);
    }
}
