package app.wifi.popup;

import android.content.Intent;

import com.zennora.lib.ui.WifiConnectResultForOuterActivity;

import base.common.CommonUtils;
import base.holder.ApplicationHolder;
import core.device.DeviceUtil;
import core.util.ActivityStarter;
import core.util.log.LogUtil;
import net.util.NetUtil;
import screen.util.ScreenUtil;

public final class WifiDisconnectPopup extends WifiConnectPopup {
    @Override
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
        if (!NetUtil.isWifiOn()) {
            LogUtil.d(getLogTag(), " wifi  没有打开");
            return false;
        }
        if (DeviceUtil.isAppRunningOnForeground()) {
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

    @Override
    public void showPopup() {
        Intent intent = WifiConnectResultForOuterActivity.newIntent(ApplicationHolder.application, 0, 138);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonUtils.log(getLogTag(), "开始尝试弹出 弹窗 wifi断开");
        if (DeviceUtil.is12Later()) {
            ActivityStarter.startInBackground(intent);
        } else {
            ApplicationHolder.application.startActivity(intent);
        }
    }

    @Override
    public String getDayCountKey() {
        return "sp_key_wifi_outer_popup_for_wifi_disconnect_day_count";
    }

    @Override
    public String getLogTag() {
        return "wifiPopup_disconnect";
    }
}
