/*
 * Handles the connect button of WifiSmartConnectActivity. Outside test mode it first requires an
 * active, connected network, and otherwise shows a toast and stops. When connectType is 1 it calls
 * prepareConnect before startConnect; any other type goes straight to startConnect.
 */
package wifi.connect;

import android.net.NetworkInfo;
import android.view.View;

import com.zennora.lib.R;
import com.zennora.lib.ui.WifiSmartConnectActivity;

import common.net.NetworkState;
import framework.util.CommonUtils;
import wifi.WifiLib;

public final class SmartConnectClickListener implements View.OnClickListener {
    public final WifiSmartConnectActivity activity;

    public SmartConnectClickListener(WifiSmartConnectActivity wifiSmartConnectActivity) {
        this.activity = wifiSmartConnectActivity;
    }

    public final void onClick(View view) {
        WifiSmartConnectActivity wifiSmartConnectActivity = this.activity;
        // In test mode the network check is skipped entirely.
        if (!WifiLib.testMode) {
            NetworkInfo networkInfo = NetworkState.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                CommonUtils.showToast(wifiSmartConnectActivity.getString(R.string.something_went_wrong));
                return;
            }
        }
        if (wifiSmartConnectActivity.connectType == 1) {
            wifiSmartConnectActivity.prepareConnect();
        }
        wifiSmartConnectActivity.startConnect();
    }
}
