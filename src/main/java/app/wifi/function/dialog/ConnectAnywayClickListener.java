/*
 * Click handler for the Wi-Fi switch confirm dialog's confirm action. It passes the dialog's Wi-Fi
 * item to the callback's onSwitchConfirmed and then dismisses the dialog.
 */
package app.wifi.function.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectAnywayClickListener implements View.OnClickListener {
    public final WifiSwitchConfirmDialog dialog;

    public ConnectAnywayClickListener(WifiSwitchConfirmDialog wifiSwitchConfirmDialog) {
        this.dialog = wifiSwitchConfirmDialog;
    }

    @Override
    public final void onClick(View view) {
        WifiSwitchConfirmDialog wifiSwitchConfirmDialog = this.dialog;
        // Throws at once if the captured dialog is null, before any callback runs.
        Intrinsics.checkNotNullParameter(wifiSwitchConfirmDialog, "this$0");
        WifiSwitchConfirmDialog.WifiSwitchConfirmCallback callback = wifiSwitchConfirmDialog.callback;
        // With no callback set, the click only closes the dialog.
        if (callback != null) {
            callback.onSwitchConfirmed(wifiSwitchConfirmDialog.wifiItem);
        }
        wifiSwitchConfirmDialog.dismiss();
    }
}
