package business.ad;

import lib.core.stat.event.EventReporter;
import lib.media.content.core.common.util.AppGlobal;

/**
 * Reports ad events of a place (its key, ad type and the ad's source name) to the app's one event
 * sink, e.g. "4_click_gdt".
 */
public final class AdStatHelper {

    public static void reportShow(String key, int adType, int source) {
        report(key, adType + "_show_" + AppGlobal.adSourceName(source));
    }

    public static void reportClick(String key, int adType, int source) {
        report(key, adType + "_click_" + AppGlobal.adSourceName(source));
    }

    public static void reportRenderFail(String key, int adType, int source, int code) {
        report(key, adType + "_render_fail_" + AppGlobal.adSourceName(source) + "_" + code);
    }

    private static void report(String key, String event) {
        EventReporter.getInstance().report(key, event);
    }
}
