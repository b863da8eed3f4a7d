/*
 * Centered confirmation dialog for one network, sized like WifiPermissionDialog, with two buttons,
 * one wired to DisconnectClickListener and one to ConnectAnywayClickListener, each built with this
 * dialog. The network item and callback are public fields, so code given this dialog can read
 * them; the callback's single onSwitchConfirmed method takes the item.
 */
package app.wifi.function.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.base.App;
import app.wifi.function.model.WifiNetworkItem;

import com.zennora.lib.R;

import common.core.dialog.BaseDialog;
import common.core.util.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class WifiSwitchConfirmDialog extends BaseDialog {
    public final WifiNetworkItem wifiItem;
    /**
     * Null until the caller assigns it after construction.
     */
    public WifiSwitchConfirmCallback callback;

    public interface WifiSwitchConfirmCallback {
        void onSwitchConfirmed(WifiNetworkItem wifiNetworkItem);
    }

    public WifiSwitchConfirmDialog(Context context, WifiNetworkItem wifiNetworkItem) {
        super(context, R.style.common_dialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wifiNetworkItem, "wifiListItemType");
        this.wifiItem = wifiNetworkItem;
        Window window = getWindow();
        if (window != null) {
            // Width screen less App.dp(92), matching WifiPermissionDialog.
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setBackgroundResource(R.drawable.shape_white_fillet);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = Utils.getScreenWidth(App.globalContext()) - App.dp(92);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        // Content must be set before the two findViewById calls below.
        setContentView(R.layout.dialog_wifi_switch_confirm);
        findViewById(R.id.btnNotConnectedAnymore).setOnClickListener(new DisconnectClickListener(this));
        findViewById(R.id.btnIWantToConnect).setOnClickListener(new ConnectAnywayClickListener(this));
    }
}
