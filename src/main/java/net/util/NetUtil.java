/*
 * Answers two network questions from system services: whether mobile data is the connected
 * network, and whether the Wi-Fi radio is switched on.
 */
package net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import base.holder.ApplicationHolder;
import common.net.NetworkState;

public final class NetUtil {

    /** Whether the active network is a connected mobile-data network. */
    public static boolean isMobileDataConnection() {
        return NetworkState.isConnected(ConnectivityManager.TYPE_MOBILE);
    }

    public static boolean isWifiOn() {
        WifiManager manager = (WifiManager) ApplicationHolder.application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager counts as off, and being on does not mean connected.
        return manager != null && manager.isWifiEnabled();
    }
}
