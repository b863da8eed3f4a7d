/*
 * Schedules and shows a Wi-Fi popup of one of four types, each with a daily count. startTimer sets
 * an exact elapsed-realtime alarm one interval ahead, whose broadcast goes to
 * WifiPopupTimingReceiver. onTimeUp sets the next alarm, runs the canShowPopup checks, and lets
 * showPopup pick a type by weight. dayCounts and weights are shared state: when onDayCountUsed
 * drops a key's count to zero, that type's weight becomes zero so it is no longer picked. The
 * counts are then saved as JSON, and the alarm is cancelled once no count is left.
 */
package app.wifi.popup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.zennora.lib.ui.pop.WifiPopupActivity;
import com.zennora.lib.ui.pop.WifiPopupTimingReceiver;

import app.AppState;
import app.wifi.main.PopupTargetPage;

import base.utils.BaseUtils;
import framework.core.storage.Prefs;
import framework.core.system.SystemUtils;
import framework.core.util.BackgroundActivityStarter;
import framework.core.util.WeightedRandom;
import framework.core.util.log.LogHelper;
import lib.common.AppGlobals;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WifiPopupScheduler implements DayCountListener {
    /**
     * Pick weights for popup types 0 to 3, in the order resetWeight maps the day-count keys; the
     * chosen index is sent as key_extra_type.
     */
    public final int[] weights = new int[4];
    /**
     * Delay added to elapsedRealtime in startTimer to get each alarm's trigger time.
     */
    public long timingIntervalMillis;
    /**
     * Minimum wall-clock time since AppState.launchTime before a popup may show.
     */
    public long coldStartWindowMillis;
    /**
     * Remaining daily counts, keyed by the day-count strings that resetWeight knows; saveConfig
     * persists exactly these.
     */
    public final HashMap<String, Integer> dayCounts = new HashMap<>();

    /**
     * Decrements the used key's count and zeroes its weight once the count reaches zero or was
     * already at or below zero; for example, a count of 1 becomes 0 and the weight resets. An
     * unknown key changes nothing, but the config is still saved and the alarm may still be
     * cancelled.
     */
    @Override
    public void onDayCountUsed(String dataKeyDayCount) {
        Integer dayCount = dayCounts.get(dataKeyDayCount);
        if (null != dayCount) {
            if (dayCount > 0) {
                dayCounts.put(dataKeyDayCount, dayCount - 1);
                BaseUtils.logDebug(getTag(), " " + dataKeyDayCount + " 次数减1,剩余次数: " + dayCounts.get(dataKeyDayCount));
                Integer value = dayCounts.get(dataKeyDayCount);
                if (value != null && value == 0) {
                    resetWeight(dataKeyDayCount);
                }
            } else {
                resetWeight(dataKeyDayCount);
            }
        }
        saveConfig();
        if (!hasRemainingCount()) {
            LogHelper.print(getTag(), " wifi 没有次数了，尝试取消定时器");
            final Object systemService = AppGlobals.application.getSystemService(Context.ALARM_SERVICE);
            final AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
            if (alarmManager != null) {
                // getPendingIntent builds an equal intent with the same request code, so this
                // cancel matches the alarm that startTimer set.
                alarmManager.cancel(getPendingIntent());
            }
        }
    }

    /**
     * 是否能展示插屏。
     */
    public boolean canShowPopup() {
        if (AppState.isShowingInterstitial) {
            LogHelper.print(getTag(), " wifi 正在展示插屏");
            return false;
        }
        if (!SystemUtils.isWifiConnected()) {
            LogHelper.print(getTag(), " wifi 当前网络不是wifi");
            return false;
        }
        if (!SystemUtils.isAppForeground()) {
            LogHelper.print(getTag(), " wifi 应用不在前台");
            return false;
        }
        // Launch cool-down: with a 30000 ms window, a check 10 s after launch is refused.
        if (System.currentTimeMillis() - AppState.launchTime < coldStartWindowMillis) {
            LogHelper.print(getTag(), " wifi 启动冷却时间内");
            return false;
        }
        if (!(SystemUtils.getTopActivity() instanceof PopupTargetPage)) {
            LogHelper.print(getTag(), " wifi 当前不在目标页面上");
            return false;
        }
        // Every local check has passed, so the app callback makes the final decision.
        return AppState.callback.canShowWifiPopup();
    }

    public boolean isOuter() {
        return false;
    }

    public PendingIntent getPendingIntent() {
        // Separate request codes keep the outer and inner alarms from replacing or cancelling each
        // other.
        int requestCode = isOuter() ? 1113 : 1111;
        Intent intent = new Intent(AppGlobals.application, WifiPopupTimingReceiver.class);
        intent.putExtra("is_wifi", true);
        intent.putExtra("is_outer", isOuter());
        return PendingIntent.getBroadcast(
                AppGlobals.application,
                requestCode,
                intent,
                0
        );
    }

    /**
     * 展示 wifi 弹窗。
     */
    public void showPopup() {
        //如果都是0，就不弹窗了。
        boolean zeroWeight = true;
        // When all four weights are zero, for example after every count has run out, no type can
        // be picked, so nothing is shown.
        for (int weight : weights) {
            if (weight > 0) {
                zeroWeight = false;
                break;
            }
        }
        if (zeroWeight) {
            LogHelper.print(getTag(), " 没有合适的权重");
            return;
        }
        // A negative index counts as a failed draw, and showPopup draws again.
        final int type = WeightedRandom.pickIndex(weights);
        if (type < 0) {
            LogHelper.print(getTag(), " 再次随机");
            showPopup();
            return;
        }

        final Intent intent = new Intent(AppGlobals.application, WifiPopupActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_extra_type", type);
        intent.putExtra("key_extra_is_outer", isOuter());

        BaseUtils.logDebug(getTag(), "开始尝试弹出 弹窗 isOuter?=" + isOuter());
        // Inner popups start straight from the application context, which is why
        // FLAG_ACTIVITY_NEW_TASK is added above; outer ones go through BackgroundActivityStarter.
        if (isOuter()) {
            BackgroundActivityStarter.start(intent);
        } else {
            AppGlobals.application.startActivity(intent);
        }
    }

    /**
     * 重置权重
     *
     * @param key 需要重置哪个
     */
    public final void resetWeight(String key) {
        // Keys not listed here fall through and leave every weight unchanged.
        switch (key) {
            case "type_protection_day_count":
                weights[0] = 0;
                break;
            case "type_speed_up_day_count":
                weights[1] = 0;
                break;
            case "type_node_switch_day_count":
                weights[2] = 0;
                break;
            case "type_equipment_inspection_day_count":
                weights[3] = 0;
                break;
        }
    }

    /**
     * 判断是否还有天次数
     */
    public boolean hasRemainingCount() {
        // Returns true as soon as any key has a count above zero; an empty map returns false.
        if (!dayCounts.isEmpty()) {
            for (Map.Entry<String, Integer> dayCountEntry : dayCounts.entrySet()) {
                if (dayCountEntry.getValue() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public void startTimer() {
        if (!hasRemainingCount()) {
            LogHelper.print(getTag(), " wifi 没有次数了，不能开始定时器");
            return;
        }
        // Trigger time is now plus the interval; for example, 600000 ms fires ten minutes after
        // this call.
        final long triggerAtMillis = SystemClock.elapsedRealtime();
        final Object systemService = AppGlobals.application.getSystemService(Context.ALARM_SERVICE);
        final AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
        if (alarmManager != null) {
            try {
                // Cancelling first leaves only one pending alarm for this request code.
                alarmManager.cancel(getPendingIntent());
                // From API 23 on, setExactAndAllowWhileIdle lets the alarm fire during Doze; older
                // versions use setExact.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    alarmManager.setExact(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            triggerAtMillis + timingIntervalMillis,
                            getPendingIntent()
                    );
                } else {
                    alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.ELAPSED_REALTIME_WAKEUP,
                            triggerAtMillis + timingIntervalMillis,
                            getPendingIntent()
                    );
                }
                LogHelper.print(getTag(), " wifi start timing: " + timingIntervalMillis);
            } catch (Exception ignored) {
            }
        }
    }

    public void onTimeUp() {
        LogHelper.print(getTag(), " wifi time up");
        if (!hasRemainingCount()) {
            LogHelper.print(getTag(), " wifi 当日次数已用完");
            return;
        }
        // The next alarm is set before the checks, so the chain continues even when this tick
        // shows nothing.
        startTimer();
        if (!canShowPopup()) {
            return;
        }
        showPopup();
    }

    public String getConfigKey() {
        return "key_wifi_popup_config";
    }

    public String getTag() {
        return "wifiPopup";
    }

    /**
     * Writes only dayCounts, as a JSON object under getConfigKey; weights and timings are not
     * stored.
     */
    public void saveConfig() {
        try {
            JSONObject configJson = new JSONObject();
            for (Map.Entry<String, Integer> dayCountEntry : dayCounts.entrySet()) {
                configJson.put(dayCountEntry.getKey(), dayCountEntry.getValue().intValue());
            }
            final String cacheData = configJson.toString();
            BaseUtils.logDebug(getTag(), "cacheData = " + cacheData);
            Prefs.putString(getConfigKey(), cacheData, null);
        } catch (Throwable throwable) {
            // Any failure here, checked or not, leaves the method as an unchecked throw.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged while the
        // compiler sees no checked exception.
        throw (T) thrown;
    }
}
