/*
 * Connect-button handler for WifiPasswordDialog that reads the typed password, rejects it with a
 * toast if it is blank or shorter than 8 characters, and otherwise gives network and password to
 * the dialog's callback and closes the dialog.
 */
package app.wifi.function.dialog;

import android.view.View;
import android.widget.EditText;

import com.zennora.lib.R;

import common.core.util.Utils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    public final WifiPasswordDialog dialog;

    public PasswordConfirmClickListener(WifiPasswordDialog wifiPasswordDialog) {
        this.dialog = wifiPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        WifiPasswordDialog wifiPasswordDialog = this.dialog;
        Intrinsics.checkNotNullParameter(wifiPasswordDialog, "this$0");
        String password = ((EditText) wifiPasswordDialog.findViewById(R.id.etDialogInputPwd)).getText().toString();
        String message = "请输入密码";
        // isBlank treats whitespace-only input as empty, so three spaces show the first message
        // and keep the dialog open.
        if (StringsKt.isBlank(password)) {
            Utils.showToast(message);
            return;
        }
        // Length counts every char, spaces included: a 7-char entry is rejected and the dialog
        // stays open, while an 8-char one passes.
        if (password.length() < 8) {
            message = "密码太短";
            Utils.showToast(message);
            return;
        }
        WifiPasswordDialog.PasswordInputCallback passwordInputCallback = wifiPasswordDialog.callback;
        // Without a callback the password is dropped, but the dialog still closes.
        if (passwordInputCallback != null) {
            passwordInputCallback.onPasswordEntered(wifiPasswordDialog.wifiItem, password);
        }
        wifiPasswordDialog.dismiss();
    }
}
