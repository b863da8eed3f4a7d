package lib.app.ad.helper;

public final class AdHelper {
    /** The stats event id an ad place reports under. */
    public static String getEventId(String placeId) {
        return "ad_" + placeId;
    }

    /** The default ad id of a source, type and place, used when the config names none. */
    public static String buildKey(int adSource, int adType, String placeId) {
        return adSource + "_" + adType + "_" + placeId;
    }
}
