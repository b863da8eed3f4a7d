/*
 * Lists the devices on the connected network's LAN and lets the user name or block each one.
 * onCreate connects the adapter's click callback to the mark dialog and then calls refresh.
 * refresh reads devices on the view model's io executor and posts the list back to the UI thread,
 * where the adapter replaces its items. Saving a non-empty mark is submitted to io before the
 * reload that follows it.
 */
package com.zennora.lib.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.lib.ui.adapter.LocalDeviceAdapter;
import com.zennora.lib.ui.data.LocalAreaNetViewModel;
import com.zennora.mfsw.R;

import java.util.List;

import framework.util.CommonUtils;
import kotlin.Unit;
import wifi.connect.data.LocalDevice;
import wifi.connect.data.WifiInterceptRecorder;

/**
 * The devices of the connected network's LAN, opened from the Wi-Fi tab's connected-network row.
 * A row click asks for a mark name or blocks the device.
 */
public class LocalAreaNetActivity extends Activity {
    public static final String EXTRA_SSID = "extra_ssid";

    private final LocalAreaNetViewModel viewModel = new LocalAreaNetViewModel();
    private final LocalDeviceAdapter adapter = new LocalDeviceAdapter();

    public static void start(Context context, String ssid) {
        context.startActivity(new Intent(context, LocalAreaNetActivity.class).putExtra(EXTRA_SSID, ssid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_area_net);
        ((TextView) findViewById(R.id.tvLanSsid)).setText(getIntent().getStringExtra(EXTRA_SSID));
        RecyclerView list = findViewById(R.id.rvLanDevices);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The callback is a Kotlin Function2 typed to return Unit, so it has to return
        // Unit.INSTANCE; the position argument is ignored here.
        adapter.onItemClick = (device, position) -> {
            showMarkDialog(device);
            return Unit.INSTANCE;
        };
        refresh();
    }

    private void refresh() {
        // The marks query and the neighbour-table read stay off the main thread. Only
        // adapter.setItems runs on the UI thread, because a RecyclerView adapter must be changed
        // there.
        LocalAreaNetViewModel.io.execute(() -> {
            List<LocalDevice> devices = viewModel.loadDevices();
            runOnUiThread(() -> adapter.setItems(devices));
        });
    }

    private void showMarkDialog(LocalDevice device) {
        EditText input = new EditText(this);
        input.setHint(R.string.lan_mark_hint);
        new AlertDialog.Builder(this)
                .setTitle(device.address)
                .setView(input)
                .setPositiveButton(R.string.lan_mark, (dialog, which) -> {
                    // Input that is only whitespace trims to empty and is ignored, so no blank
                    // mark is stored and no reload happens.
                    String name = input.getText().toString().trim();
                    if (!name.isEmpty()) {
                        viewModel.mark(device, name);
                        refresh();
                    }
                })
                .setNeutralButton(R.string.lan_block, (dialog, which) -> {
                    LocalAreaNetViewModel.io.execute(WifiInterceptRecorder.INSTANCE);
                    CommonUtils.showToast(getString(R.string.lan_blocked));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
