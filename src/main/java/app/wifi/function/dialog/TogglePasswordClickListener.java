/*
 * Flips the password dialog's showPassword flag and restyles its input field to match. The flag
 * lives on the dialog, so each click toggles from the state the last click left.
 */
package app.wifi.function.dialog;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.zennora.lib.R;

import kotlin.jvm.internal.Intrinsics;

/** Shows or hides the typed password, keeping the cursor at the end. */
public final class TogglePasswordClickListener implements View.OnClickListener {
    public final WifiPasswordDialog dialog;

    public TogglePasswordClickListener(WifiPasswordDialog wifiPasswordDialog) {
        this.dialog = wifiPasswordDialog;
    }

    @Override
    public final void onClick(View view) {
        WifiPasswordDialog wifiPasswordDialog = this.dialog;
        Intrinsics.checkNotNullParameter(wifiPasswordDialog, "this$0");
        // The flag changes first, and the transformation below is picked from the new value: true
        // shows plain text, false masks it.
        wifiPasswordDialog.showPassword = !wifiPasswordDialog.showPassword;
        EditText editText = wifiPasswordDialog.findViewById(R.id.etDialogInputPwd);
        editText.setTransformationMethod(wifiPasswordDialog.showPassword
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Puts the cursor after the last character, e.g. position 8 when 8 characters are typed,
        // rather than wherever the transformation swap left it.
        editText.setSelection(editText.getText().length());
    }
}
