package lib.core.stat;

import lib.app.wifi.stat.StatConfigs;
import lib.core.stat.event.EventReporter;

/** Sets up the stats sink with its config: every event then carries the config's channel. */
public final class StatInitHelper {
    public StatConfigs config;

    public void init() {
        EventReporter.getInstance().channel = config.channel;
    }
}
