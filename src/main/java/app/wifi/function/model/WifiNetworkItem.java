/*
 * Row for one scanned network, holding its ScanResult, signal level, ssid, password flag and the
 * action code, 210 by default, that click handling branches on.
 */
package app.wifi.function.model;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

public final class WifiNetworkItem extends WifiListItem {
    public ScanResult scanResult;
    public int signalLevel;
    public boolean pwdHidden;
    public int action = 210;
    public String ssid = "";

    @Override
    public int getViewType() {
        return 111;
    }

    /**
     * Rejects null, so ssid stays non-null when set through here.
     */
    public final void setSsid(String ssid) {
        Intrinsics.checkNotNullParameter(ssid, "<set-?>");
        this.ssid = ssid;
    }
}
