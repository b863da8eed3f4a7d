/*
 * Click handler for a network-state row that passes the row's item, cast to WifiNetworkStateItem,
 * to the adapter listener's onNetworkInfoClick.
 */
package app.wifi.function.listener;

import android.view.View;

import app.wifi.function.model.WifiListItem;
import app.wifi.function.model.WifiNetworkStateItem;

import com.zennora.lib.ui.wifi.adapter.HomeWifiFunctionAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class WifiItemInfoClickListener implements View.OnClickListener {
    public final HomeWifiFunctionAdapter adapter;
    public final WifiListItem item;

    public WifiItemInfoClickListener(HomeWifiFunctionAdapter homeWifiFunctionAdapter, WifiListItem wifiListItem) {
        this.adapter = homeWifiFunctionAdapter;
        this.item = wifiListItem;
    }

    @Override
    public final void onClick(View view) {
        HomeWifiFunctionAdapter homeWifiFunctionAdapter = this.adapter;
        WifiListItem wifiListItem = this.item;
        Intrinsics.checkNotNullParameter(homeWifiFunctionAdapter, "this$0");
        // Read at click time and may be null, in which case the click is ignored.
        HomeWifiFunctionAdapter.Listener listener = homeWifiFunctionAdapter.listener;
        if (listener != null) {
            // The cast throws ClassCastException if this handler was built for an item of another
            // type.
            listener.onNetworkInfoClick((WifiNetworkStateItem) wifiListItem);
        }
    }
}
