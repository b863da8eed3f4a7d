package com.zennora.lib.ui.wifi;

import android.net.wifi.ScanResult;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/** The Wi-Fi tab's data: the last scan's networks (null until the tab has scanned). */
public final class HomeWifiViewModel {
    public static final MutableLiveData<List<ScanResult>> scanResultLiveData = new MutableLiveData<>();
}
