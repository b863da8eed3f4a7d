package app.wifi.popup;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.content.ContextCompat;

import com.zennora.lib.ui.wifi.HomeWifiViewModel;

import app.AppGlobals;
import base.common.CommonUtils;
import base.holder.ApplicationHolder;
import core.device.DeviceUtil;
import core.util.log.LogUtil;
import net.util.NetUtil;
import screen.util.ScreenUtil;

import java.util.Locale;

public final class MobileDataOuterPopup extends MobileDataPopup {
    public int scheduledCount;

    public boolean lastCheckPassed = true;

    @Override
    public boolean canShow() {
        if (DeviceUtil.checkCurrentConnectWifi()) {
            return false;
        }
        CommonUtils.onEvent("wifi_timing_ad", "pop_ready");
        String message = "";
        if (System.currentTimeMillis() - AppGlobals.launchTime < coolingMillis) {
            message = "mobile data 启动冷却时间内";
            LogUtil.d(getLogTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "start_cooling_time");
        } else if (!NetUtil.isMobileDataConnection()) {
            message = "mobile data 当前网络没有移动网络连接";
            LogUtil.d(getLogTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "no_mobile_network_connection");
        } else if (ContextCompat.checkSelfPermission(CommonUtils.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            message = "mobile data 没有开启定位权限";
            LogUtil.d(getLogTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "location_permission_is_not_turned_on");
        } else if (!NetUtil.isWifiOn()) {
            message = "mobile data 当前没有打开wifi";
            LogUtil.d(getLogTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "wifi_is_not_turned_on");
        } else if (DeviceUtil.checkCurrentConnectWifi()) {
            message = "mobile data 当前连着wifi";
            LogUtil.d(getLogTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "currently_connected_to_wifi");
        } else if (DeviceUtil.isAppRunningOnForeground()) {
            message = "mobile data 应用在前台";
            LogUtil.d(getLogTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "app_in_the_foreground");
        } else if (ScreenUtil.isScreenLocked()) {
            message = "mobile data 已经锁屏";
            LogUtil.d(getLogTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "screen_locked");
        } else if (ScreenUtil.getScreenState() == 0) {
            message = "mobile data 已经息屏";
            LogUtil.d(getLogTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "the_phone_has_turned_off_the_screen");
        } else {
            if (HomeWifiViewModel.scanResultLiveData.getValue() != null) {
                return true;
            }
            message = "mobile data 没有在应用内扫描过wifi,不能进行连接";
            LogUtil.d(getLogTag(), message);
            message = String.format(Locale.getDefault(), "adpop_fail_%s", "haven_t_scanned_wifi");
        }
        CommonUtils.onEvent("wifi_timing_ad", message);
        return false;
    }

    @Override
    public void scheduleTimer() {
        if (!hasRemainingCount()) {
            LogUtil.d(getLogTag(), " mobile data 没有次数了，不能开始定时器");
            return;
        }
        long startMillis = SystemClock.elapsedRealtime();
        long delayMs = 0;
        if (scheduledCount == 0) {
            if (coolingMillis==0) {
                coolingMillis = 15000;
            }
            delayMs = coolingMillis;
        } else {
            if (lastCheckPassed) {
                delayMs = delayMillis;
            } else {
                CommonUtils.log(getLogTag(), "到达间隔时间时,被条件限制了,无法弹出,那么此次的时间间隔为30秒");
                delayMs = 30 * 1000L;
            }
        }
        Object service = ApplicationHolder.application.getSystemService(Context.ALARM_SERVICE);
        AlarmManager alarm = service instanceof AlarmManager ? (AlarmManager) service : null;
        if (alarm != null) {
            try {
                alarm.cancel(createAlarmIntent());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    alarm.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, startMillis + delayMs, createAlarmIntent());
                } else {
                    alarm.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, startMillis + delayMs, createAlarmIntent());
                }
                LogUtil.d(getLogTag(), " mobile data start timing: " + delayMs);
                scheduledCount++;
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public String getDayCountKey() {
        return "sp_key_wifi_outer_popup_for_mobile_day_count";
    }

    @Override
    public boolean isOuter() {
        return true;
    }

    @Override
    public String getLogTag() {
        return "wifiPopup_outer";
    }

    @Override
    public void onTimeUp() {
        LogUtil.d(getLogTag(), " mobile data time up");
        if (!hasRemainingCount()) {
            LogUtil.d(getLogTag(), " mobile data 当日次数已用完");
            return;
        }
        if (canShow()) {
            lastCheckPassed = true;
            scheduleTimer();
            launchPopupActivity();
        } else {
            lastCheckPassed = false;
            scheduleTimer();
        }
    }
}
