/*
 * Sends each popup alarm to one of four popup objects, chosen by two boolean extras. is_wifi picks
 * the Wi-Fi or the mobile-data popup, and is_outer picks its outer variant. When both extras are
 * missing they default to false, which means the plain mobile-data popup.
 */
package com.zennora.lib.ui.pop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.wifi.popup.WifiPopups;

/** Receives the popup alarms and hands each to the popup object its extras name. */
public final class WifiPopupTimingReceiver extends BroadcastReceiver {
    public static final String IS_WIFI = "is_wifi";
    public static final String IS_OUTER = "is_outer";
    public static final int REQUEST_CODE_FOR_MOBILE_DATA = 1112;
    public static final int REQUEST_CODE_FOR_MOBILE_DATA_OUTER = 1114;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean outer = intent.getBooleanExtra(IS_OUTER, false);
        if (intent.getBooleanExtra(IS_WIFI, false)) {
            (outer ? WifiPopups.wifiOuter : WifiPopups.wifi).onTimeUp();
        } else {
            (outer ? WifiPopups.mobileOuter : WifiPopups.mobile).onTimeUp();
        }
    }
}
