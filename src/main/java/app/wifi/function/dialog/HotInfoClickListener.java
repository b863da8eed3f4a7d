/*
 * Click handler on the Wi-Fi connect dialog that passes the dialog's Wi-Fi item to the callback's
 * onHotInfo, then dismisses the dialog.
 */
package app.wifi.function.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HotInfoClickListener implements View.OnClickListener {
    public final WifiConnectDialog dialog;

    public HotInfoClickListener(WifiConnectDialog wifiConnectDialog) {
        this.dialog = wifiConnectDialog;
    }

    @Override
    public final void onClick(View view) {
        WifiConnectDialog wifiConnectDialog = this.dialog;
        Intrinsics.checkNotNullParameter(wifiConnectDialog, "this$0");
        WifiConnectDialog.WifiConnectDialogCallback wifiConnectDialogCallback = wifiConnectDialog.callback;
        // Without a callback, the click just closes the dialog.
        if (wifiConnectDialogCallback != null) {
            wifiConnectDialogCallback.onHotInfo(wifiConnectDialog.wifiItem);
        }
        wifiConnectDialog.dismiss();
    }
}
