/*
 * Runs a smart connect for one SSID and reports the outcome. onCreate builds the view model around
 * a WifiConnector for the SSID and hands the button to SmartConnectClickListener. startConnect
 * disables the button and posts SmartConnectRunnable on the main handler; the outcome comes back
 * through onConnectResult. Success opens the result page and closes this one. Failure, including
 * onConnectorMissing, puts back the failed text and re-enables the button so the user can try
 * again.
 */
package com.zennora.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zennora.lib.ui.data.SmartConnectViewModel;
import com.zennora.lib.ui.data.WifiConnector;
import com.zennora.lib.ui.result.WifiResultActivity;
import com.zennora.mfsw.R;

import app.wifi.function.model.SmartConnectConfig;
import framework.thread.ThreadUtils;
import framework.utils.log.LogUtil;
import wifi.connect.SmartConnectClickListener;
import wifi.connect.SmartConnectRunnable;

/**
 * Smart connect page for one network, opened by the Wi-Fi tab's "smart connection".
 */
public class WifiSmartConnectActivity extends Activity {
    public static final String EXTRA_SSID = "extra_ssid";

    /**
     * 1 is smart connection, the type the Wi-Fi tab opens this page with.
     */
    public int connectType = 1;
    /**
     * Passed to WifiConnector.connect as the number of tries; stays 1 until prepareConnect loads
     * the configured count.
     */
    public int attempts = 1;
    public String ssid;
    private SmartConnectViewModel viewModel;
    private TextView status;
    private Button button;

    public static Intent createIntent(Context context, String ssid) {
        return new Intent(context, WifiSmartConnectActivity.class).putExtra(EXTRA_SSID, ssid);
    }

    public static void start(Context context, String ssid) {
        context.startActivity(createIntent(context, ssid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_smart_connect);
        ssid = getIntent().getStringExtra(EXTRA_SSID);
        // WifiConnector.create returns null when Wi-Fi is unavailable, the SSID is empty, or no
        // saved or open scanned network matches, so the view model can hold a null connector.
        viewModel = new SmartConnectViewModel(WifiConnector.create(this, ssid));
        ((TextView) findViewById(R.id.tvSmartConnectSsid)).setText(ssid);
        status = findViewById(R.id.tvSmartConnectStatus);
        button = findViewById(R.id.btnSmartConnect);
        button.setOnClickListener(new SmartConnectClickListener(this));
    }

    public SmartConnectViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Smart connection tries as many times as the served config allows.
     */
    public void prepareConnect() {
        attempts = SmartConnectConfig.smartConnectTimes;
    }

    public void startConnect() {
        // Disabled while a connect is running so repeated taps cannot start overlapping attempts;
        // only onConnectResult(false) enables it again.
        button.setEnabled(false);
        status.setText(R.string.smart_connect_connecting);
        ThreadUtils.mainHandler.post(new SmartConnectRunnable(this));
    }

    public void onConnectorMissing() {
        LogUtil.info("smart_connect", "no connector for", ssid);
        onConnectResult(false);
    }

    public void onConnectResult(boolean connected) {
        LogUtil.info("smart_connect", ssid, "connected:", connected);
        if (connected) {
            status.setText(R.string.smart_connect_done);
            // The result page is started before finish, so pressing back on the result page does
            // not return to this connect screen.
            WifiResultActivity.Companion.start(this, ssid);
            finish();
        } else {
            status.setText(R.string.smart_connect_failed);
            button.setEnabled(true);
        }
    }
}
