/*
 * Centered dialog that asks the user to open system settings: cancel goes to
 * PermissionCancelClickListener, and confirm goes to OpenSettingsClickListener, which launches
 * this app's details page, logs an event and dismisses this dialog. It holds no network item or
 * callback field.
 */
package app.wifi.function.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import app.base.App;

import com.zennora.lib.R;

import common.core.dialog.BaseDialog;
import common.core.util.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class WifiPermissionDialog extends BaseDialog {
    public WifiPermissionDialog(Context context) {
        super(context, R.style.common_dialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Window window = getWindow();
        // With no window, gravity, background and width stay at the theme's defaults.
        if (window != null) {
            // Centered, with width screen less App.dp(92), narrower than the bottom sheets
            // with their App.dp(26) margin.
            window.setGravity(Gravity.CENTER);
            window.getDecorView().setBackgroundResource(R.drawable.shape_white_fillet);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = Utils.getScreenWidth(App.globalContext()) - App.dp(92);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        // Layout must be set first so both button lookups below find their views.
        setContentView(R.layout.dialog_wifi_open_permission);
        findViewById(R.id.btnCancel).setOnClickListener(new PermissionCancelClickListener(this));
        findViewById(R.id.btnConfirm).setOnClickListener(new OpenSettingsClickListener(this));
    }
}
