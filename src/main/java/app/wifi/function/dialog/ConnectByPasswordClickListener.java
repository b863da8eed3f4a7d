/*
 * Click handler on the Wi-Fi connect dialog that hands the dialog's Wi-Fi item to the callback's
 * connect-by-password step, then dismisses the dialog.
 */
package app.wifi.function.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectByPasswordClickListener implements View.OnClickListener {
    public final WifiConnectDialog dialog;

    public ConnectByPasswordClickListener(WifiConnectDialog wifiConnectDialog) {
        this.dialog = wifiConnectDialog;
    }

    @Override
    public final void onClick(View view) {
        WifiConnectDialog wifiConnectDialog = this.dialog;
        Intrinsics.checkNotNullParameter(wifiConnectDialog, "this$0");
        WifiConnectDialog.WifiConnectDialogCallback wifiConnectDialogCallback = wifiConnectDialog.callback;
        // A null callback skips the hand-off, but the dialog still closes.
        if (wifiConnectDialogCallback != null) {
            wifiConnectDialogCallback.onConnectByPassword(wifiConnectDialog.wifiItem);
        }
        // Runs after the callback, so the dialog is still showing while the callback works.
        wifiConnectDialog.dismiss();
    }
}
