/*
 * No-argument Kotlin lambda that runs a timeout check on the main activity. It logs whether the
 * wifi tab is the current one. On that tab only, it asks the wifi fragment whether the open-wifi
 * dialog is needed, and if so it launches OpenWifiDialogTask in that fragment's lifecycle scope.
 */
package app.main.actions;

import androidx.lifecycle.LifecycleOwnerKt;

import com.zennora.free.business.main.MainActivity;
import com.zennora.lib.ui.wifi.WifiFragment;

import app.wifi.free.business.common.CommonHelper;
import app.wifi.lib.ui.wifi.OpenWifiDialogTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiPageCheck extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;

    public WifiPageCheck(MainActivity activity) {
        // An arity of 0 matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        CommonHelper.log("home_wifi", "执行超时逻辑 当前在wifi页 = " + "wifi".equals(activity.currentTab));
        // On any other tab, or when currentTab is null, nothing happens beyond the log, and Unit
        // is still returned.
        if ("wifi".equals(activity.currentTab)) {
            WifiFragment wifiFragment = activity.getWifiFragment();
            if (wifiFragment.needShowOpenWifiDialog()) {
                CommonHelper.log("home_wifi", "展示打开wifi弹窗");
                // Because the fragment's lifecycle scope is used, the dialog task is tied to the
                // wifi fragment rather than to the activity.
                CommonHelper.launch(LifecycleOwnerKt.getLifecycleScope(wifiFragment), null, null, new OpenWifiDialogTask(wifiFragment, activity, null), 3, null);
            }
        }
        return Unit.INSTANCE;
    }
}
