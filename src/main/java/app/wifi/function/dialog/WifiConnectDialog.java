/*
 * Bottom sheet offering connection choices for one scanned network. The constructor sizes the
 * window, fills the layout from the WifiNetworkItem, and wires four rows to listener objects that
 * each receive this dialog, so they can read its wifiItem and callback fields. The caller sets
 * callback after construction; ConnectNowClickListener, for one, calls its onConnectNow with
 * wifiItem and then dismisses.
 */
package app.wifi.function.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.App;
import app.wifi.function.model.WifiNetworkItem;

import com.zennora.lib.R;

import common.core.dialog.BaseDialog;
import common.core.util.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class WifiConnectDialog extends BaseDialog {
    public final WifiNetworkItem wifiItem;
    /**
     * Null until the caller assigns it; ConnectNowClickListener checks for null before calling it.
     */
    public WifiConnectDialogCallback callback;

    public interface WifiConnectDialogCallback {
        void onConnectByPassword(WifiNetworkItem wifiNetworkItem);

        void onConnectNow(WifiNetworkItem wifiNetworkItem);

        void onHotInfo(WifiNetworkItem wifiNetworkItem);
    }

    public WifiConnectDialog(Context context, WifiNetworkItem wifiNetworkItem) {
        super(context, R.style.common_dialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(wifiNetworkItem, "wifiListItemType");
        this.wifiItem = wifiNetworkItem;
        Window window = getWindow();
        // getWindow may return null; then gravity, background and size keep the theme's defaults.
        if (window != null) {
            // Width is screen width less App.dp(26).
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setBackgroundResource(R.drawable.shape_white_fillet);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = Utils.getScreenWidth(App.globalContext()) - App.dp(26);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        // The layout must be set before the findViewById calls below, which look up views inside
        // it.
        setContentView(R.layout.dialog_wifi_connect_function);
        ((TextView) findViewById(R.id.tvWifiName)).setText(wifiNetworkItem.ssid);
        TextView textView;
        String str;
        // Action 209 selects the unlocked icon and the connect_now label; any other value,
        // including WifiNetworkItem's default 210, gets the locked icon and the smart_connection
        // label.
        if (wifiNetworkItem.action == 209) {
            ((ImageView) findViewById(R.id.ivWifiLockStatus)).setImageResource(R.drawable.icon_wifi_no_locked);
            textView = findViewById(R.id.tvDialogConnectRightNow);
            str = App.getString(R.string.connect_now);
        } else {
            ((ImageView) findViewById(R.id.ivWifiLockStatus)).setImageResource(R.drawable.icon_wifi_locked);
            textView = findViewById(R.id.tvDialogConnectRightNow);
            str = App.getString(R.string.smart_connection);
        }
        textView.setText(str);
        // When pwdHidden is true the connect-by-password row is removed from view, though a click
        // listener is still attached to it below.
        if (wifiNetworkItem.pwdHidden) {
            findViewById(R.id.llDialogConnectByPwd).setVisibility(View.GONE);
        }
        findViewById(R.id.btnDialogCancel).setOnClickListener(new WifiDialogCancelClickListener(this));
        findViewById(R.id.llDialogConnectRightNow).setOnClickListener(new ConnectNowClickListener(this));
        findViewById(R.id.llDialogConnectByPwd).setOnClickListener(new ConnectByPasswordClickListener(this));
        findViewById(R.id.llDialogHotInfo).setOnClickListener(new HotInfoClickListener(this));
    }

}
