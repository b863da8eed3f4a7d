package app.wifi.popup;

import android.content.Intent;

import com.zennora.lib.ui.WifiConnectResultForOuterActivity;

import base.common.CommonUtils;
import base.holder.ApplicationHolder;
import core.device.DeviceUtil;
import core.storage.SpUtil;
import core.util.ActivityStarter;
import core.util.log.LogUtil;
import screen.util.ScreenUtil;

public class WifiConnectPopup implements DayCountListener {
    public int dayCount;
    public long lastShowTime;
    public int intervalMillis;

    public void showPopup() {
        Intent intent = WifiConnectResultForOuterActivity.newIntent(ApplicationHolder.application, 0, 137);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonUtils.log(getLogTag(), "开始尝试弹出 弹窗 wifi连接");
        if (DeviceUtil.is12Later()) {
            ActivityStarter.startInBackground(intent);
        } else {
            ApplicationHolder.application.startActivity(intent);
        }
    }

    public void saveDayCount() {
        SpUtil.putInt(getDayCountKey(), dayCount, null);
    }


    @Override
    public void onDayCountUsed(String dataKeyDayCount) {
        lastShowTime = System.currentTimeMillis();
        dayCount--;
        saveDayCount();
    }

    public boolean canShow() {
        if (dayCount <= 0) {
            LogUtil.d(getLogTag(), " wifi  次数已用完");
            return false;
        }
        long now = System.currentTimeMillis();
        if ((now - lastShowTime) < intervalMillis) {
            LogUtil.d(getLogTag(), " wifi  小于间隔时间");
            return false;
        }
        if(DeviceUtil.isAppRunningOnForeground()) {
            LogUtil.d(getLogTag(), " wifi  当前App运行在前台");
            return false;
        }
        if (ScreenUtil.isScreenLocked()) {
            LogUtil.d(getLogTag(), "mobile data 已经锁屏");
            return false;
        }
        boolean isOff = ScreenUtil.getScreenState() == 0;
        if (isOff) {
            LogUtil.d(getLogTag(), "mobile data 已经息屏");
            return false;
        }
        return true;
    }

    public String getDayCountKey() {
        return "sp_key_wifi_outer_popup_for_wifi_connect_day_count";
    }

    public String getLogTag() {
        return "wifiPopup_connect";
    }

    public boolean hasRemainingCount() {
        return dayCount > 0;
    }

    public void onTimeUp() {
        LogUtil.d(getLogTag(), " wifi time up");
        if (!hasRemainingCount()) {
            LogUtil.d(getLogTag(), " wifi 当日次数已用完");
            return;
        }

        if (!canShow()) {
            return;
        }
        showPopup();
    }

}
