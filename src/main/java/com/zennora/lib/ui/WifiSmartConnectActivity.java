package com.zennora.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zennora.mfsw.R;

/**
 * Smart connect page for one network, opened by the Wi-Fi tab's "smart connection".
 */
public class WifiSmartConnectActivity extends Activity {
    public static final String EXTRA_SSID = "extra_ssid";

    public String ssid;

    public static Intent createIntent(Context context, String ssid) {
        Intent intent = new Intent(context, WifiSmartConnectActivity.class);
        intent.putExtra(EXTRA_SSID, ssid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void start(Context context, String ssid) {
        context.startActivity(createIntent(context, ssid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_smart_connect);
        ssid = getIntent().getStringExtra(EXTRA_SSID);
        ((TextView) findViewById(R.id.tvSmartConnectSsid)).setText(ssid);
    }
}
