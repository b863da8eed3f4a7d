/*
 * Renders the Wi-Fi tab's list. Each WifiListItem in items names a view type, and
 * onCreateViewHolder builds a divider, an empty FrameLayout or the shared row layout for it.
 * onBindViewHolder then fills the row according to the item's class, and clickable rows get
 * listener objects that hold the adapter and the item.
 */
package com.zennora.lib.ui.wifi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wifi.function.listener.WifiItemActionClickListener;
import app.wifi.function.listener.WifiItemInfoClickListener;
import app.wifi.function.listener.WifiItemSwitchClickListener;
import app.wifi.function.model.WifiAdItem;
import app.wifi.function.model.WifiFunctionItem;
import app.wifi.function.model.WifiListItem;
import app.wifi.function.model.WifiNetworkItem;
import app.wifi.function.model.WifiNetworkStateItem;

import com.zennora.mfsw.R;

import java.util.ArrayList;
import java.util.List;

/** The Wi-Fi tab's rows; clicks go through the row listeners to {@link Listener}. */
public final class HomeWifiFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows in display order; the count, view type and bind calls all index into it by position, so
     * a caller that changes it must notify the adapter.
     */
    public final List<WifiListItem> items = new ArrayList<>();
    public Listener listener;

    public interface Listener {
        void onConnectClick(WifiNetworkItem item);

        void onPasswordConnectClick(WifiNetworkItem item);

        void onDetailClick(WifiNetworkItem item);

        void onNetworkInfoClick(WifiNetworkStateItem item);

        void onHotspotClose();

        void onWifiOpen();

        void onWifiClose();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 109 is a full-width (-1, MATCH_PARENT) divider one pixel high, and binding leaves
        // it untouched.
        if (viewType == 109) {
            view = new View(parent.getContext());
            view.setBackgroundResource(R.color.wifi_divider);
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, 1));
        } else if (viewType == 113) {
            view = new FrameLayout(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_wifi, parent, false);
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; row views are
        // looked up again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiListItem item = items.get(position);
        View view = holder.itemView;
        // Ad rows cast the holder's view to FrameLayout, so an ad item's view type has to be the
        // one that built a frame.
        if (item instanceof WifiAdItem) {
            FrameLayout frame = (FrameLayout) view;
            View ad = ((WifiAdItem) item).ad;
            frame.removeAllViews();
            // A View can have only one parent, and addView throws if the ad is still attached to a
            // frame bound earlier, so it is detached first.
            if (ad.getParent() instanceof ViewGroup) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            frame.addView(ad);
            return;
        }
        if (item.getViewType() == 109) {
            return;
        }
        ImageView icon = view.findViewById(R.id.ivWifiIcon);
        TextView title = view.findViewById(R.id.tvWifiTitle);
        TextView info = view.findViewById(R.id.tvWifiInfo);
        // Views are recycled, so clearing these stops a function or header row from keeping the
        // previous row's icon, text or click.
        icon.setImageDrawable(null);
        info.setText(null);
        view.setOnClickListener(null);
        if (item instanceof WifiNetworkStateItem) {
            String name = ((WifiNetworkStateItem) item).networkName;
            // An empty network name shows the not-connected text instead.
            title.setText(name.isEmpty() ? view.getContext().getString(R.string.wifi_not_connected) : name);
            info.setText(R.string.wifi_devices);
            view.setOnClickListener(new WifiItemInfoClickListener(this, item));
        } else if (item instanceof WifiNetworkItem) {
            WifiNetworkItem network = (WifiNetworkItem) item;
            // Only action 209 gets the unlocked icon; every other value shows the locked one.
            icon.setImageResource(network.action == 209 ? R.drawable.icon_wifi_no_locked : R.drawable.icon_wifi_locked);
            title.setText(network.ssid);
            info.setText(view.getContext().getString(R.string.wifi_signal, network.signalLevel));
            view.setOnClickListener(new WifiItemActionClickListener(item, this));
        } else if (item instanceof WifiFunctionItem) {
            int action = ((WifiFunctionItem) item).action;
            // 208 and 209 pick the hotspot-close and turn-on labels; any other action shows
            // turn-off.
            title.setText(action == 208 ? R.string.wifi_hotspot_close : action == 209 ? R.string.wifi_turn_on : R.string.wifi_turn_off);
            view.setOnClickListener(new WifiItemSwitchClickListener(item, this));
        } else {
            title.setText(R.string.wifi_nearby);
        }
    }
}
