package com.zennora.lib.ui.data;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

/**
 * Connects the device to one network through WifiManager, with the configuration the device has
 * saved for it or, for a network the scan shows open, a new open one.
 */
public final class WifiConnector {
    private final WifiManager wifiManager;
    private final WifiConfiguration config;

    private WifiConnector(WifiManager wifiManager, WifiConfiguration config) {
        this.wifiManager = wifiManager;
        this.config = config;
    }

    /**
     * Null when there is no Wi-Fi or nothing to connect the network with.
     */
    public static WifiConnector create(Context context, String ssid) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (manager == null || TextUtils.isEmpty(ssid)) {
            return null;
        }
        String quoted = "\"" + ssid + "\"";
        List<WifiConfiguration> saved = manager.getConfiguredNetworks();
        if (saved != null) {
            for (WifiConfiguration config : saved) {
                if (quoted.equals(config.SSID)) {
                    return new WifiConnector(manager, config);
                }
            }
        }
        List<ScanResult> results = manager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid.equals(result.SSID) && isOpen(result)) {
                    WifiConfiguration config = new WifiConfiguration();
                    config.SSID = quoted;
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    return new WifiConnector(manager, config);
                }
            }
        }
        return null;
    }

    /** Whether a scanned network asks for no key: its capabilities name no WEP, PSK, EAP or SAE. */
    public static boolean isOpen(ScanResult result) {
        return !String.valueOf(result.capabilities).matches(".*(WEP|PSK|EAP|SAE).*");
    }

    /**
     * Tries up to attempts times; true once the device takes the network.
     */
    public boolean connect(int attempts) {
        for (int i = 0; i < attempts; i++) {
            if (config.networkId == -1) {
                config.networkId = wifiManager.addNetwork(config);
            }
            if (config.networkId != -1 && wifiManager.enableNetwork(config.networkId, true) && wifiManager.reconnect()) {
                return true;
            }
        }
        return false;
    }
}
