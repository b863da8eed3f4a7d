package net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import base.holder.ApplicationHolder;

public final class NetUtil {

    /** Whether the active network is a connected mobile-data network. */
    public static boolean isMobileDataConnection() {
        ConnectivityManager manager = (ConnectivityManager) ApplicationHolder.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifiOn() {
        WifiManager manager = (WifiManager) ApplicationHolder.application.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager != null && manager.isWifiEnabled();
    }
}
