/*
 * Performs the connection step for WifiSmartConnectActivity. With a connector in the view model it
 * hands the activity to the view model's connect. Without one, test mode reports through
 * onConnectorMissing, and otherwise the user gets an error toast and the activity closes.
 */
package wifi.connect;

import com.zennora.lib.R;
import com.zennora.lib.ui.WifiSmartConnectActivity;

import framework.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import wifi.WifiLib;

public final class SmartConnectRunnable implements Runnable {
    public final WifiSmartConnectActivity activity;

    public SmartConnectRunnable(WifiSmartConnectActivity wifiSmartConnectActivity) {
        this.activity = wifiSmartConnectActivity;
    }

    public final void run() {
        WifiSmartConnectActivity wifiSmartConnectActivity = this.activity;
        Intrinsics.checkNotNullParameter(wifiSmartConnectActivity, "this$0");
        if (wifiSmartConnectActivity.getViewModel().connector != null) {
            wifiSmartConnectActivity.getViewModel().connect(wifiSmartConnectActivity);
        } else if (WifiLib.testMode) {
            wifiSmartConnectActivity.onConnectorMissing();
        } else {
            // The message string is read from the activity before finish is called on it.
            String string = wifiSmartConnectActivity.getString(R.string.something_went_wrong);
            Intrinsics.checkNotNullParameter(wifiSmartConnectActivity, "<this>");
            CommonUtils.showToast(string);
            wifiSmartConnectActivity.finish();
        }
    }
}
