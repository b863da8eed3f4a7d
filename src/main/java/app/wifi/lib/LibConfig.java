package app.wifi.lib;

public final class LibConfig {
    /** The app's id at the analytics service. */
    public static String appLogId = "mfsw";
}
