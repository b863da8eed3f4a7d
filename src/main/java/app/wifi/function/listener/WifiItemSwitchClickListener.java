/*
 * Click handler for the function row of HomeWifiFunctionAdapter that maps the WifiFunctionItem's
 * action code to a single adapter listener call: 208 to onHotspotClose, 209 to onWifiOpen and 210
 * to onWifiClose.
 */
package app.wifi.function.listener;

import android.view.View;

import app.wifi.function.model.WifiFunctionItem;
import app.wifi.function.model.WifiListItem;

import com.zennora.lib.ui.wifi.adapter.HomeWifiFunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class WifiItemSwitchClickListener implements View.OnClickListener {
    public final WifiListItem item;
    public final HomeWifiFunctionAdapter adapter;

    public WifiItemSwitchClickListener(WifiListItem wifiListItem, HomeWifiFunctionAdapter homeWifiFunctionAdapter) {
        this.item = wifiListItem;
        this.adapter = homeWifiFunctionAdapter;
    }

    @Override
    public final void onClick(View view) {
        WifiListItem wifiListItem = this.item;
        HomeWifiFunctionAdapter homeWifiFunctionAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(homeWifiFunctionAdapter, "this$0");
        // The cast requires a WifiFunctionItem. Its default action is 303, which matches no
        // branch, so a click does nothing until action is set to 208, 209 or 210.
        int action = ((WifiFunctionItem) wifiListItem).action;
        if (action == 208) {
            // Each branch rereads the adapter's listener and skips the call when it is null.
            HomeWifiFunctionAdapter.Listener listener = homeWifiFunctionAdapter.listener;
            if (listener != null) {
                listener.onHotspotClose();
            }
        } else if (action == 209) {
            HomeWifiFunctionAdapter.Listener listener = homeWifiFunctionAdapter.listener;
            if (listener != null) {
                listener.onWifiOpen();
            }
        } else if (action == 210) {
            HomeWifiFunctionAdapter.Listener listener = homeWifiFunctionAdapter.listener;
            if (listener != null) {
                listener.onWifiClose();
            }
        }
    }
}
