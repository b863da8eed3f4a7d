package app.wifi.popup;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import app.AppGlobals;
import base.common.CommonUtils;
import base.holder.ApplicationHolder;
import core.device.DeviceUtil;
import core.util.log.LogUtil;
import net.util.NetUtil;

import java.util.Locale;

public final class WifiOuterPopup extends WifiPopupScheduler {

    public int scheduledCount;

    public boolean lastCheckPassed = true;

    @Override
    public boolean canShowPopup() {
        if (NetUtil.isMobileDataConnection() && !DeviceUtil.checkCurrentConnectWifi()) {
            LogUtil.d(getTag(), "当前处于数据流量状态");
            return false;
        }
        CommonUtils.onEvent("wifi_timing_ad", "pop_ready");
        String message = "";
        if (!DeviceUtil.checkCurrentConnectWifi()) {
            message = "wifi 当前网络不是wifi";
            LogUtil.d(getTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "the_current_network_is_not_wifi");
            CommonUtils.onEvent("wifi_timing_ad", message);
            return false;
        }
        if (DeviceUtil.isAppRunningOnForeground()) {
            message = "wifi 应用在前台";
            LogUtil.d(getTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "app_in_the_foreground");
            CommonUtils.onEvent("wifi_timing_ad", message);
            return false;
        }
        if (System.currentTimeMillis() - AppGlobals.launchTime < coldStartWindowMillis) {
            message = "wifi 启动冷却时间内";
            LogUtil.d(getTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "start_cooling_time");
            CommonUtils.onEvent("wifi_timing_ad", message);
            return false;
        }
        return true;
    }

    @Override
    public void startTimer() {
        if (!hasRemainingCount()) {
            LogUtil.d(getTag(), " wifi 没有次数了，不能开始定时器");
            return;
        }
        long startMillis = SystemClock.elapsedRealtime();
        long delayMs = 0;
        if (scheduledCount == 0) {
            if(coldStartWindowMillis==0){
                coldStartWindowMillis = 15 * 1000L;
            }
            delayMs = coldStartWindowMillis;
        } else {
            if (lastCheckPassed) {
                delayMs = timingIntervalMillis;
            } else {
                CommonUtils.log(getTag(), "到达间隔时间时,被条件限制了,无法弹出,那么此次的时间间隔为30秒");
                delayMs = 30 * 1000L;
            }
        }
        Object service = ApplicationHolder.application.getSystemService(Context.ALARM_SERVICE);
        AlarmManager alarm = service instanceof AlarmManager ? (AlarmManager) service : null;
        if (alarm != null) {
            try {
                alarm.cancel(getPendingIntent());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    alarm.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, startMillis + delayMs, getPendingIntent());
                } else {
                    alarm.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, startMillis + delayMs, getPendingIntent());
                }
                LogUtil.d(getTag(), " wifi start timing: " + delayMs);
                scheduledCount++;
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public boolean isOuter() {
        return true;
    }

    @Override
    public String getConfigKey() {
        return "key_wifi_outer_popup_config";
    }

    @Override
    public String getTag() {
        return "wifiPopup_outer";
    }


    @Override
    public void onTimeUp() {
        LogUtil.d(getTag(), " wifi time up");
        if (!hasRemainingCount()) {
            LogUtil.d(getTag(), " wifi 当日次数已用完");
            return;
        }
        if (canShowPopup()) {
            lastCheckPassed = true;
            startTimer();
            showPopup();
        } else {
            lastCheckPassed = false;
            startTimer();
        }
    }
}
