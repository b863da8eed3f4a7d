/*
 * Click handler for the connect-now row of a WifiConnectDialog: it passes the dialog's network
 * item to the dialog's callback, then closes the dialog.
 */
package app.wifi.function.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectNowClickListener implements View.OnClickListener {
    public final WifiConnectDialog dialog;

    public ConnectNowClickListener(WifiConnectDialog wifiConnectDialog) {
        this.dialog = wifiConnectDialog;
    }

    @Override
    public final void onClick(View view) {
        WifiConnectDialog wifiConnectDialog = this.dialog;
        Intrinsics.checkNotNullParameter(wifiConnectDialog, "this$0");
        WifiConnectDialog.WifiConnectDialogCallback wifiConnectDialogCallback = wifiConnectDialog.callback;
        // The callback is optional; with none set, the click only dismisses the dialog.
        if (wifiConnectDialogCallback != null) {
            wifiConnectDialogCallback.onConnectNow(wifiConnectDialog.wifiItem);
        }
        wifiConnectDialog.dismiss();
    }
}
