/*
 * Runs the connector with the activity's attempts count and hands the boolean result straight to
 * onConnectResult, on whichever thread calls connect.
 */
package com.zennora.lib.ui.data;

import com.zennora.lib.ui.WifiSmartConnectActivity;

public final class SmartConnectViewModel {
    public final WifiConnector connector;

    public SmartConnectViewModel(WifiConnector connector) {
        this.connector = connector;
    }

    public void connect(WifiSmartConnectActivity activity) {
        activity.onConnectResult(connector.connect(activity.attempts));
    }
}
