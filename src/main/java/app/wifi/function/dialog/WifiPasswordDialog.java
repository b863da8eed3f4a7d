/*
 * Bottom-sheet dialog in which the user types a password for one network. The constructor sizes
 * the window like WifiConnectDialog, shows the network's ssid and attaches listeners for connect,
 * show-password and cancel. PasswordConfirmClickListener later reads and checks the input and
 * passes it, with wifiItem, to callback.
 */
package app.wifi.function.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.App;
import app.wifi.function.model.WifiNetworkItem;

import com.zennora.lib.R;

import common.core.dialog.BaseDialog;
import common.core.util.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class WifiPasswordDialog extends BaseDialog {

    public final WifiNetworkItem wifiItem;

    /**
     * Set by the caller after construction; if still null when connect is pressed, the password is
     * discarded and the dialog just closes.
     */
    public PasswordInputCallback callback;

    public boolean showPassword;

    public interface PasswordInputCallback {
        void onPasswordEntered(WifiNetworkItem wifiNetworkItem, String str);
    }

    public WifiPasswordDialog(Context context, WifiNetworkItem wifiNetworkItem) {
        super(context, R.style.common_dialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wifiNetworkItem, "wifiListItemType");
        this.wifiItem = wifiNetworkItem;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setBackgroundResource(R.drawable.shape_white_fillet);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Same width rule as WifiConnectDialog: screen width less App.dp(26), anchored to the
            // bottom.
            attributes.width = Utils.getScreenWidth(App.globalContext()) - App.dp(26);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        // Must precede the findViewById calls; the etDialogInputPwd field that
        // PasswordConfirmClickListener reads also comes from this layout.
        setContentView(R.layout.dialog_wifi_input_pwd);
        ((TextView) findViewById(R.id.tvWifiName)).setText(wifiNetworkItem.ssid);
        findViewById(R.id.btnDialogConnect).setOnClickListener(new PasswordConfirmClickListener(this));
        findViewById(R.id.ivSeePwd).setOnClickListener(new TogglePasswordClickListener(this));
        findViewById(R.id.flInputPwdCancel).setOnClickListener(new PasswordCancelClickListener(this));
    }
}
