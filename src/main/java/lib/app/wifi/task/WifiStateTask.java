package lib.app.wifi.task;

import android.app.Service;

import app.wifi.popup.WifiPopups;
import core.device.DeviceUtil;
import lib.core.common.tools.log.LogUtils;

/**
 * Reads the Wi-Fi connection state; a change from the last state read opens the connect or the
 * disconnect popup. The first read only records the state.
 */
public final class WifiStateTask implements Runnable {
    private static Boolean lastConnected;

    public final Service service;

    public WifiStateTask(Service service) {
        this.service = service;
    }

    @Override
    public void run() {
        boolean connected = DeviceUtil.checkCurrentConnectWifi();
        Boolean last = lastConnected;
        lastConnected = connected;
        LogUtils.log("wifiService", "wifi connected: " + connected + ", before: " + last);
        if (last == null || last == connected) {
            return;
        }
        if (connected) {
            WifiPopups.connect.onTimeUp();
        } else {
            WifiPopups.disconnect.onTimeUp();
        }
    }
}
