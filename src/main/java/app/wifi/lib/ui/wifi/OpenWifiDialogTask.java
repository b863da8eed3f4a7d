/*
 * Coroutine body that shows an alert asking to turn Wi-Fi on. The positive button calls the Wi-Fi
 * page's onWifiOpen, and the negative button only closes the alert. The activity passed in hosts
 * the alert.
 */
package app.wifi.lib.ui.wifi;

import android.app.Activity;
import android.app.AlertDialog;

import com.zennora.lib.ui.wifi.WifiFragment;
import com.zennora.mfsw.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Coroutine body run in the Wi-Fi page's lifecycle scope: asks to turn Wi-Fi on. */
public final class OpenWifiDialogTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final WifiFragment fragment;
    public final Activity activity;

    public OpenWifiDialogTask(WifiFragment fragment, Activity activity, Continuation<? super Unit> completion) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Shows the alert and returns at once. The body never suspends, so it completes with Unit
        // right after show(), and the button choice arrives later through the listeners.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.wifi_open_prompt)
                .setPositiveButton(R.string.wifi_turn_on, (dialog, which) -> fragment.onWifiOpen())
                .setNegativeButton(R.string.wifi_cancel, null)
                .show();
        return Unit.INSTANCE;
    }
}
