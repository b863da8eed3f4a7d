/*
 * Keeps the six popup instances and applies the remote popup config to them. create() must run
 * before apply(), because apply() writes into those instances and starts their timers. apply()
 * reads one JSON object with wifi, wifi_outer, mobile, mobile_outer, connect and disconnect
 * sections, turns second values into milliseconds, and copies weights and day counts. A stored day
 * stamp decides whether counts saved earlier the same day replace the configured ones.
 */
package app.wifi.popup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import common.core.config.BaseConfig;
import core.storage.SpUtil;
import framework.core.storage.Prefs;

/**
 * The popup objects the Application creates; the alarm receiver and the popup pages reach them
 * here. The popup config gives their weights, intervals (seconds) and day counts; counts saved
 * earlier the same day take the place of the configured ones.
 */
public final class WifiPopups extends BaseConfig {
    /** The popup config the Application fetches from the config server. */
    public static final WifiPopups CONFIG = new WifiPopups();
    /** The wifi popups' day-count keys, in the order of their weights and popup types. */
    public static final String[] TYPE_KEYS = {"type_protection_day_count", "type_speed_up_day_count",
            "type_node_switch_day_count", "type_equipment_inspection_day_count"};
    /**
     * Stores the day apply last ran, as a yyyyMMdd number, so a same-day restart can be told apart
     * from a new day.
     */
    private static final String DAY_KEY = "sp_key_wifi_popup_day";

    public static WifiPopupScheduler wifi;
    public static WifiOuterPopup wifiOuter;
    public static MobileDataPopup mobile;
    public static MobileDataOuterPopup mobileOuter;
    public static WifiConnectPopup connect;
    public static WifiDisconnectPopup disconnect;

    /**
     * Replaces all six instances each time it runs, so anything set on the old ones is lost.
     */
    public static void create() {
        wifi = new WifiPopupScheduler();
        wifiOuter = new WifiOuterPopup();
        mobile = new MobileDataPopup();
        mobileOuter = new MobileDataOuterPopup();
        connect = new WifiConnectPopup();
        disconnect = new WifiDisconnectPopup();
    }

    @Override
    public String getConfigKey() {
        return "wifiPopupConfig";
    }

    @Override
    public boolean onConfigResult(boolean success, JSONObject json) {
        // A failed fetch or missing body leaves the popups as they were and returns false.
        if (!success || json == null) {
            return false;
        }
        apply(json);
        return true;
    }

    /** Sets the popups from the config JSON and starts their timers. */
    public static void apply(JSONObject config) {
        // Formats with a fixed US locale so the digits are ASCII and parseInt gets a plain 8-digit
        // number, which fits in an int.
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        // Must be read before the write below; swapping the two would make sameDay always true. A
        // missing stamp reads as 0, which never equals a real day.
        boolean sameDay = SpUtil.getInt(DAY_KEY, 0, null) == today;
        SpUtil.putInt(DAY_KEY, today, null);
        // A missing section makes its helper return early. The timers below still start for every
        // popup, and all six instances must exist or these calls fail on null.
        applyWifi(wifi, config.optJSONObject("wifi"), sameDay);
        applyWifi(wifiOuter, config.optJSONObject("wifi_outer"), sameDay);
        applyMobile(mobile, config.optJSONObject("mobile"), sameDay);
        applyMobile(mobileOuter, config.optJSONObject("mobile_outer"), sameDay);
        applyConnect(connect, config.optJSONObject("connect"), sameDay);
        applyConnect(disconnect, config.optJSONObject("disconnect"), sameDay);
        // Timers start only after every section is applied, so they run with the new intervals.
        wifi.startTimer();
        wifiOuter.startTimer();
        mobile.scheduleTimer();
        mobileOuter.scheduleTimer();
    }

    private static void applyWifi(WifiPopupScheduler popup, JSONObject config, boolean sameDay) {
        if (config == null) {
            return;
        }
        // Config values are seconds: 300 becomes 300000 ms, and a missing key gives 0.
        popup.timingIntervalMillis = config.optLong("interval") * 1000;
        popup.coldStartWindowMillis = config.optLong("cooling") * 1000;
        readWeights(config, popup.weights);
        JSONObject counts = config.optJSONObject("counts");
        JSONObject saved = null;
        try {
            // Saved counts are read back only on the same day. Bad JSON leaves saved null, so the
            // configured counts are used.
            saved = sameDay ? new JSONObject(Prefs.getString(popup.getConfigKey(), "{}", null)) : null;
        } catch (Exception ignored) {
        }
        for (String key : TYPE_KEYS) {
            int count = counts == null ? 0 : counts.optInt(key);
            // For each key, a count saved that day wins over the configured one: configured 3 with
            // saved 1 gives 1, while configured 3 with no saved key gives 3.
            popup.dayCounts.put(key, saved != null && saved.has(key) ? saved.optInt(key) : count);
            // A count of zero or less, including a missing one, resets that type's weight.
            if (popup.dayCounts.get(key) <= 0) {
                popup.resetWeight(key);
            }
        }
        popup.saveConfig();
    }

    private static void applyMobile(MobileDataPopup popup, JSONObject config, boolean sameDay) {
        if (config == null) {
            return;
        }
        popup.delayMillis = config.optLong("interval") * 1000;
        popup.coolingMillis = config.optLong("cooling") * 1000;
        readWeights(config, popup.weights);
        popup.dayCount = dayCount(config, popup.getDayCountKey(), sameDay);
        popup.saveDayCount();
    }

    private static void applyConnect(WifiConnectPopup popup, JSONObject config, boolean sameDay) {
        if (config == null) {
            return;
        }
        // Computed in int, so an interval above 2,147,483 seconds overflows before it is stored.
        popup.intervalMillis = config.optInt("interval") * 1000;
        popup.dayCount = dayCount(config, popup.getDayCountKey(), sameDay);
        popup.saveDayCount();
    }

    private static void readWeights(JSONObject config, int[] weights) {
        JSONArray values = config.optJSONArray("weights");
        // Fills exactly weights.length slots. A missing or short array leaves 0 in the rest, and
        // extra values are ignored: [5,3] into four slots gives 5,3,0,0.
        for (int i = 0; i < weights.length; i++) {
            weights[i] = values == null ? 0 : values.optInt(i);
        }
    }

    /** The configured count, or the one saved earlier the same day. */
    private static int dayCount(JSONObject config, String key, boolean sameDay) {
        int count = config.optInt("count");
        // On the same day the saved value wins and the configured count is only the fallback when
        // nothing was saved. On a new day the configured count is used.
        return sameDay ? SpUtil.getInt(key, count, null) : count;
    }
}
