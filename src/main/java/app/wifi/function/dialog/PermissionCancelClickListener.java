/*
 * Click handler on the Wi-Fi permission dialog that only dismisses it.
 */
package app.wifi.function.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionCancelClickListener implements View.OnClickListener {
    public final WifiPermissionDialog dialog;

    public PermissionCancelClickListener(WifiPermissionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Fails fast on a null dialog reference.
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        this.dialog.dismiss();
    }
}
