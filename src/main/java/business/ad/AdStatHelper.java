package business.ad;

import java.util.Locale;

import lib.core.stat.event.EventReporter;

/**
 * Reports ad events of a place (its key, ad type and the ad's source) to the app's one event sink,
 * e.g. "ad_4_click_2".
 */
public final class AdStatHelper {

    public static void reportShow(String key, int adType, int source) {
        report(key, String.format(Locale.US, "ad_%d_show_%d", adType, source));
    }

    public static void reportClick(String key, int adType, int source) {
        report(key, String.format(Locale.US, "ad_%d_click_%d", adType, source));
    }

    public static void reportRenderFail(String key, int adType, int source, int code) {
        report(key, String.format(Locale.US, "ad_%d_render_fail_%d_%d", adType, source, code));
    }

    private static void report(String key, String event) {
        EventReporter.getInstance().report(key, event);
    }
}
