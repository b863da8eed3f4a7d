/*
 * Drives the Wi-Fi tab: one list rebuilt by refresh from WifiManager's state, plus callbacks from
 * the adapter and dialogs that act on the device. refresh fills adapter.items in a fixed order:
 * state row, divider, connect row, one row per named scan result, then the ad row.
 * refreshFunctions then inserts the switch rows ahead of the ad. The broadcast receiver, the
 * banner callbacks, onResume and most actions all call refresh. A tap on a network row goes
 * through an optional switch-confirm dialog to the connect dialog, which leads on to password
 * entry, a direct open connect or smart connect.
 */
package com.zennora.lib.ui.wifi;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.App;
import app.wifi.function.WifiFunctionItemFilter;
import app.wifi.function.dialog.WifiConnectDialog;
import app.wifi.function.dialog.WifiPasswordDialog;
import app.wifi.function.dialog.WifiPermissionDialog;
import app.wifi.function.dialog.WifiSwitchConfirmDialog;
import app.wifi.function.model.WifiAdItem;
import app.wifi.function.model.WifiConnectItem;
import app.wifi.function.model.WifiDividerItem;
import app.wifi.function.model.WifiFunctionItem;
import app.wifi.function.model.WifiListItem;
import app.wifi.function.model.WifiNetworkItem;
import app.wifi.function.model.WifiNetworkStateItem;

import com.zennora.lib.m.BannerAdLoader;
import com.zennora.lib.ui.LocalAreaNetActivity;
import com.zennora.lib.ui.WifiSmartConnectActivity;
import com.zennora.lib.ui.data.HomeBannerAdModel;
import com.zennora.lib.ui.data.WifiConnector;
import com.zennora.lib.ui.wifi.adapter.HomeWifiFunctionAdapter;
import com.zennora.mfsw.R;

import common.ad.feed.NativeAd;
import common.core.log.Logger;
import common.core.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import lib.core.ad.view.base.AdView;

import util.network.NetworkState;

/**
 * MainActivity's "wifi" page: the device's Wi-Fi state, the scanned networks and the switch rows,
 * acted on through WifiManager.
 */
public final class WifiFragment extends Fragment implements HomeWifiFunctionAdapter.Listener,
        WifiConnectDialog.WifiConnectDialogCallback, WifiPasswordDialog.PasswordInputCallback,
        WifiSwitchConfirmDialog.WifiSwitchConfirmCallback, BannerAdLoader.ContainerListener {
    public final HomeWifiFunctionAdapter adapter = new HomeWifiFunctionAdapter();
    public WifiAdItem adItem;
    public HomeBannerAdModel bannerAdModel;
    public WifiManager wifiManager;
    private boolean permissionAsked;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it only refreshes the list
     * while the view exists.
     */
    private final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        wifiManager = (WifiManager) inflater.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter.listener = this;
        list.setAdapter(adapter);
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        requireContext().registerReceiver(wifiReceiver, filter);
        // The banner is sized to the screen width minus 32 dp.
        bannerAdModel = new HomeBannerAdModel(requireContext(), Utils.getScreenWidth(requireContext()) - App.dp(32), this);
        bannerAdModel.loadAd();
        return list;
    }

    @Override
    public void onAdAdded(AdView ad) {
        // The ad is kept in adItem because refresh clears the list and adds adItem back at the end
        // each time.
        adItem = new WifiAdItem((NativeAd) ad);
        refresh();
    }

    @Override
    public void onAdRemoved(AdView ad) {
        // With adItem null, refresh leaves the ad row out.
        adItem = null;
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without fine location no scan is started. The permission dialog shows at most once per
        // fragment instance, since permissionAsked is never reset.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!permissionAsked) {
                permissionAsked = true;
                new WifiPermissionDialog(requireContext()).show();
            }
        } else if (wifiManager.isWifiEnabled()) {
            wifiManager.startScan();
        }
        // refresh runs in every branch, so the list shows the current state even before new scan
        // results arrive through the receiver.
        refresh();
    }

    @Override
    public void onDestroyView() {
        requireContext().unregisterReceiver(wifiReceiver);
        bannerAdModel.onDestroy();
        super.onDestroyView();
    }

    /** True while Wi-Fi is off and this page is showing. */
    public boolean needShowOpenWifiDialog() {
        return isAdded() && !isHidden() && !wifiManager.isWifiEnabled();
    }

    /** Rebuilds every row from the device's Wi-Fi state and last scan. */
    public void refresh() {
        // The adapter's own list is edited in place; nothing is redrawn until refreshFunctions
        // calls notifyDataSetChanged at the end.
        List<WifiListItem> items = adapter.items;
        items.clear();
        String connected = connectedSsid();
        WifiNetworkStateItem state = new WifiNetworkStateItem();
        if (connected != null) {
            state.setNetworkState(NetworkState.NETWORK_WIFI);
            state.setNetworkName(connected);
        }
        items.add(state);
        items.add(new WifiDividerItem());
        items.add(new WifiConnectItem());
        // While Wi-Fi is off, scan results are not read, and the shared LiveData keeps its last
        // value.
        List<ScanResult> results = wifiManager.isWifiEnabled() ? wifiManager.getScanResults() : null;
        if (results == null) {
            results = Collections.emptyList();
        } else {
            // setValue must run on the main thread; the receiver and lifecycle callbacks in this
            // fragment that call refresh run there.
            HomeWifiViewModel.scanResultLiveData.setValue(results);
        }
        for (ScanResult result : results) {
            // A hidden network reports no SSID and cannot be listed by name, so it is skipped.
            if (result.SSID == null || result.SSID.isEmpty()) {
                continue;
            }
            WifiNetworkItem network = new WifiNetworkItem();
            network.scanResult = result;
            network.setSsid(result.SSID);
            // Maps the RSSI to 5 levels, 0 to 4.
            network.signalLevel = WifiManager.calculateSignalLevel(result.level, 5);
            boolean open = WifiConnector.isOpen(result);
            // 208 means the network is the connected one, 209 an open network and 210 a network
            // that needs a key. onConnectNow connects 209 directly. Example: an open network that
            // is also the connected one gets 208.
            network.action = result.SSID.equals(connected) ? 208 : open ? 209 : 210;
            network.pwdHidden = open;
            items.add(network);
        }
        if (adItem != null) {
            items.add(adItem);
        }
        refreshFunctions();
    }

    /** Replaces the switch rows (before the ad row) with those for the current state. */
    public void refreshFunctions() {
        List<WifiListItem> items = adapter.items;
        CollectionsKt.removeAll(items, WifiFunctionItemFilter.instance);
        List<WifiListItem> rows = new ArrayList<>();
        // The hotspot row (208) appears only while the hotspot is on. The Wi-Fi row is always
        // added: 210 when Wi-Fi is on, 209 when it is off.
        if (hotspotOn()) {
            rows.add(functionRow(208));
        }
        rows.add(functionRow(wifiManager.isWifiEnabled() ? 210 : 209));
        // With no ad row, indexOf returns -1 and the rows go at the end. Example: with 8 items and
        // the ad at index 7, the rows take positions 7 and 8 and the ad moves to last.
        int adIndex = items.indexOf(adItem);
        items.addAll(adIndex < 0 ? items.size() : adIndex, rows);
        adapter.notifyDataSetChanged();
    }

    private static WifiFunctionItem functionRow(int action) {
        WifiFunctionItem item = new WifiFunctionItem();
        item.action = action;
        return item;
    }

    private String connectedSsid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // A network id of -1 means the device is not joined to any configured network.
        if (!wifiManager.isWifiEnabled() || info == null || info.getNetworkId() == -1 || info.getSSID() == null) {
            return null;
        }
        // getSSID returns a UTF-8 name wrapped in double quotes; stripping them lets it match
        // ScanResult.SSID.
        return info.getSSID().replace("\"", "");
    }

    private boolean hotspotOn() {
        try {
            // isWifiApEnabled is called through reflection. Any failure, including a missing
            // method, is read as the hotspot being off.
            return Boolean.TRUE.equals(WifiManager.class.getMethod("isWifiApEnabled").invoke(wifiManager));
        } catch (Exception e) {
            return false;
        }
    }

    private void connect(WifiNetworkItem item, String password) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID, and a passphrase given as text, inside double
        // quotes.
        config.SSID = "\"" + item.ssid + "\"";
        if (password == null) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + password + "\"";
        }
        wifiManager.enableNetwork(wifiManager.addNetwork(config), true);
        refresh();
    }

    @Override
    public void onConnectClick(WifiNetworkItem item) {
        // While on a network, the user confirms before switching away; otherwise the connect
        // dialog opens straight away.
        if (connectedSsid() != null) {
            WifiSwitchConfirmDialog dialog = new WifiSwitchConfirmDialog(requireContext(), item);
            dialog.callback = this;
            dialog.show();
        } else {
            onSwitchConfirmed(item);
        }
    }

    @Override
    public void onSwitchConfirmed(WifiNetworkItem item) {
        WifiConnectDialog dialog = new WifiConnectDialog(requireContext(), item);
        dialog.callback = this;
        dialog.show();
    }

    /** A locked network opens the connect dialog too (smart connection, password, info). */
    @Override
    public void onPasswordConnectClick(WifiNetworkItem item) {
        onConnectClick(item);
    }

    @Override
    public void onConnectByPassword(WifiNetworkItem item) {
        WifiPasswordDialog dialog = new WifiPasswordDialog(requireContext(), item);
        dialog.callback = this;
        dialog.show();
    }

    @Override
    public void onDetailClick(WifiNetworkItem item) {
        new AlertDialog.Builder(requireContext()).setTitle(item.ssid)
                .setMessage(getString(R.string.wifi_signal, item.signalLevel) + "\n" + item.scanResult.capabilities).show();
    }

    @Override
    public void onNetworkInfoClick(WifiNetworkStateItem item) {
        // The state row's network name is passed to the LAN page as its SSID.
        LocalAreaNetActivity.start(requireContext(), item.networkName);
    }

    @Override
    public void onHotspotClose() {
        try {
            WifiManager.class.getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class).invoke(wifiManager, null, false);
        } catch (NoSuchMethodException e) {
            // Gone since Android 8.0: the user turns the hotspot off on the system's tethering page.
            startActivity(new Intent("android.settings.TETHER_SETTINGS"));
        } catch (Exception e) {
            Logger.log("home_wifi", "hotspot close failed " + e);
        }
        // Only the switch rows are refreshed, whichever branch ran above.
        refreshFunctions();
    }

    @Override
    public void onWifiOpen() {
        wifiManager.setWifiEnabled(true);
        refresh();
    }

    @Override
    public void onWifiClose() {
        wifiManager.setWifiEnabled(false);
        refresh();
    }

    @Override
    public void onConnectNow(WifiNetworkItem item) {
        // Only open networks (209) are joined directly with no password; every other action goes
        // through smart connect.
        if (item.action == 209) {
            connect(item, null);
        } else {
            WifiSmartConnectActivity.start(requireContext(), item.ssid);
        }
    }

    @Override
    public void onHotInfo(WifiNetworkItem item) {
        onDetailClick(item);
    }

    @Override
    public void onPasswordEntered(WifiNetworkItem item, String password) {
        connect(item, password);
    }
}
