/*
 * Confirm-button handler for WifiPermissionDialog that opens the system app-details settings page
 * for this app's own package, logs a system_settings show analytics event, then dismisses the
 * dialog.
 */
package app.wifi.function.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.base.App;

import common.core.dialog.BaseDialog;
import common.stat.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class OpenSettingsClickListener implements View.OnClickListener {
    public final WifiPermissionDialog dialog;

    public OpenSettingsClickListener(WifiPermissionDialog wifiPermissionDialog) {
        this.dialog = wifiPermissionDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseDialog baseDialog = this.dialog;
        Intrinsics.checkNotNullParameter(baseDialog, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data URI has scheme package and the app's package name, which picks whose details
        // page the settings screen shows.
        intent.setData(Uri.fromParts("package", App.globalContext().getPackageName(), null));
        // NEW_TASK is required because the start goes through the application context rather
        // than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.globalContext().startActivity(intent);
        Analytics.getInstance().logEvent("system_settings", "show");
        // Dismissal comes after startActivity and the analytics call, so the dialog closes whether
        // or not the user returns from settings.
        baseDialog.dismiss();
    }
}
