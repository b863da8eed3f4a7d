package lib.app.wifi.task;

import app.wifi.popup.WifiPopups;
import com.zennora.free.service.WifiService;
import core.device.DeviceUtil;
import lib.core.common.tools.log.LogUtils;

/**
 * Reads the Wi-Fi connection state and refreshes the service's notification; a change from the
 * last state read opens the connect or the disconnect popup. The first read only records the state.
 */
public final class WifiStateTask implements Runnable {
    private static Boolean lastConnected;

    public final WifiService service;

    public WifiStateTask(WifiService service) {
        this.service = service;
    }

    @Override
    public void run() {
        boolean connected = DeviceUtil.checkCurrentConnectWifi();
        Boolean last = lastConnected;
        lastConnected = connected;
        LogUtils.log("wifiService", "wifi connected: " + connected + ", before: " + last);
        if (service.notificationShown) {
            service.showNotification();
        }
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
