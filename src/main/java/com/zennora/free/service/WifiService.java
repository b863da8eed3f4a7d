/*
 * Shows a Wi-Fi notification as a foreground service notification and reacts to Wi-Fi state and
 * connectivity broadcasts. Callers start it with the intent from createShowIntent. onStartCommand
 * reads the show and close extras, then starts or stops the foreground state and updates
 * notificationShown. A receiver is created lazily, registered in onCreate and unregistered in
 * onDestroy. It passes each broadcast to a WifiStateTask, which holds this service and is run
 * through ThreadUtils.execute.
 */
package com.zennora.free.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import lib.app.wifi.common.notify.NotificationFactory;
import lib.app.wifi.common.util.AppUtils;
import lib.app.wifi.task.WifiStateTask;
import lib.core.common.thread.ThreadUtils;
import lib.core.common.tools.log.LogUtils;
import lib.core.stat.keepalive.AliveTracker;
import lib.media.content.core.common.util.AppGlobal;

/**
 * 以前台服务显示wifi通知，并监听wifi状态和网络连接变化的service
 */
public final class WifiService extends Service {

    /**
     * 创建显示wifi通知的意图
     */
    public static final Intent createShowIntent() {
        Intent intent = new Intent(AppGlobal.context, WifiService.class);
        // 显示wifi通知
        intent.putExtra("show_wifi_notification", true);
        return intent;
    }

    public static final int noFlags = 0;

    /** Whether the Wi-Fi notification is up, so that a Wi-Fi change refreshes it. */
    public volatile boolean notificationShown;

    /**
     * Built on the first getValue. onCreate and onDestroy both read it, so the same receiver
     * instance is registered and then unregistered.
     */
    public final Lazy receiverHolder =
            AppUtils.lazy(new Function0<WifiSwitchReceiver>() {
                @Override
                public WifiSwitchReceiver invoke() {
                    return new WifiSwitchReceiver();
                }
            });

    @Override
    public void onCreate() {
        super.onCreate();
        WifiSwitchReceiver mReceiver = (WifiSwitchReceiver)receiverHolder.getValue();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver((WifiSwitchReceiver) receiverHolder.getValue());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart a sticky service with a null intent. In that case nothing is
        // recorded or changed.
        if (intent != null) {
            AliveTracker.record("restart");
            // The two extras are checked independently. An intent carrying both shows the
            // notification and then removes it at once.
            if (intent.getBooleanExtra("show_wifi_notification", false)) {
                // 显示wifi通知
                showNotification();
            }
            if (intent.getBooleanExtra("close_wifi_notification", false)) {
                LogUtils.log("wifiService","close notification");
                // Passing true also removes the notification from the status bar.
                stopForeground(true);
                notificationShown = false;
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    public final void showNotification() {
        // When notifications are disabled, nothing is shown and notificationShown keeps its value.
        if (AppUtils.isNotificationEnabled()) {
            // A failing startForeground is only logged, so notificationShown stays false in that
            // case.
            try {
                LogUtils.log("wifiService","show notification");
                // 以前台服务方式显示通知
                startForeground(12389, NotificationFactory.create());
                notificationShown = true;
            } catch (Exception e) {
                LogUtils.log("wifiService","show notification error: " + e.getMessage());
            }
        }
    }


    public final class WifiSwitchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.log("wifiService","WifiSwitchChangedReceiver onReceive");
            // The receiver does no work itself and hands every broadcast to the task.
            ThreadUtils.execute(new WifiStateTask(WifiService.this));
        }
    }
}
