package wifi;

/**
 * Settings of the Wi-Fi features: test mode and where default ad code ids come from.
 */
public final class WifiLib {
    /**
     * Test mode lets smart connect start without an active network and keeps the page open when
     * no connector is found.
     */
    public static boolean testMode;

    /**
     * The app ships no built-in code ids: the served ad config carries them, so the default is none.
     */
    public static AdIdProvider adIdProvider = (whichSdk, adType, adKey) -> null;

    public interface AdIdProvider {
        String getDefaultCodeId(int whichSdk, int adType, String adKey);
    }
}
