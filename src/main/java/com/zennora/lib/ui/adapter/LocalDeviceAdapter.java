/*
 * Shows LAN devices as rows of name and address. setItems swaps in the whole list and redraws
 * every row. Each bind attaches a LocalDeviceClickListener that carries this adapter, the device
 * and its position, so a tap can reach onItemClick.
 */
package com.zennora.lib.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.mfsw.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import wifi.connect.adapter.LocalDeviceClickListener;
import wifi.connect.data.LocalDevice;

public final class LocalDeviceAdapter extends RecyclerView.Adapter<LocalDeviceAdapter.Holder> {
    public Function2<LocalDevice, Integer, Unit> onItemClick;
    private List<LocalDevice> items = new ArrayList<>();

    public void setItems(List<LocalDevice> devices) {
        // The caller's list is stored by reference, not copied, so any later change to it must be
        // followed by a notify call.
        items = devices;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_device, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LocalDevice device = items.get(position);
        holder.name.setText(device.name);
        holder.address.setText(device.address);
        // A fresh listener is made on each bind, so a recycled row always reports the device and
        // position it shows now.
        holder.itemView.setOnClickListener(new LocalDeviceClickListener(this, device, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvDeviceName);
            address = view.findViewById(R.id.tvDeviceAddress);
        }
    }
}
