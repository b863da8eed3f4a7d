/*
 * Click handler for a network row in HomeWifiFunctionAdapter that routes on the row's action code
 * to one of three adapter listener methods: 209 to onConnectClick, 210 to onPasswordConnectClick
 * and 208 to onDetailClick.
 */
package app.wifi.function.listener;

import android.view.View;

import app.wifi.function.model.WifiListItem;
import app.wifi.function.model.WifiNetworkItem;

import com.zennora.lib.ui.wifi.adapter.HomeWifiFunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class WifiItemActionClickListener implements View.OnClickListener {
    public final WifiListItem item;
    public final HomeWifiFunctionAdapter adapter;

    public WifiItemActionClickListener(WifiListItem wifiListItem, HomeWifiFunctionAdapter homeWifiFunctionAdapter) {
        this.item = wifiListItem;
        this.adapter = homeWifiFunctionAdapter;
    }

    @Override
    public final void onClick(View view) {
        WifiListItem wifiListItem = this.item;
        HomeWifiFunctionAdapter homeWifiFunctionAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(homeWifiFunctionAdapter, "this$0");
        // The cast requires the row item to be a WifiNetworkItem; for any other WifiListItem the
        // click throws ClassCastException.
        WifiNetworkItem wifiNetworkItem = (WifiNetworkItem) wifiListItem;
        // Example: an item left at its default action of 210 calls onPasswordConnectClick; any
        // value other than 208, 209 or 210 does nothing.
        int action = wifiNetworkItem.action;
        if (action == 209) {
            HomeWifiFunctionAdapter.Listener listener = homeWifiFunctionAdapter.listener;
            // The listener is read at click time, so one set after binding still gets clicks; a
            // null listener makes the click a no-op.
            if (listener != null) {
                listener.onConnectClick(wifiNetworkItem);
            }
        } else if (action == 210) {
            HomeWifiFunctionAdapter.Listener listener = homeWifiFunctionAdapter.listener;
            if (listener != null) {
                listener.onPasswordConnectClick(wifiNetworkItem);
            }
        } else if (action == 208) {
            HomeWifiFunctionAdapter.Listener listener = homeWifiFunctionAdapter.listener;
            if (listener != null) {
                listener.onDetailClick(wifiNetworkItem);
            }
        }
    }
}
