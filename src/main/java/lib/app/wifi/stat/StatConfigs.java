package lib.app.wifi.stat;

/** The stats settings of a build channel. */
public final class StatConfigs {
    public final String channel;

    private StatConfigs(String channel) {
        this.channel = channel;
    }

    public static StatConfigs create(String channel) {
        return new StatConfigs(channel);
    }
}
