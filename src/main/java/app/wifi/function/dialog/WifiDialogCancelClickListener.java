/*
 * Click handler on the Wi-Fi connect dialog that dismisses it without reaching the dialog's
 * callback, unlike the connect and hot-info handlers.
 */
package app.wifi.function.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class WifiDialogCancelClickListener implements View.OnClickListener {
    public final WifiConnectDialog dialog;

    public WifiDialogCancelClickListener(WifiConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        this.dialog.dismiss();
    }
}
