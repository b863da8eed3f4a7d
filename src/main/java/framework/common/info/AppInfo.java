package framework.common.info;

/**
 * Start-up values of the app; the Application fills them from the manifest.
 */
public final class AppInfo {
    /** The distribution channel, from the manifest's CHANNEL meta-data. */
    public static String channel;
}
