package com.zennora.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zennora.mfsw.R;

/**
 * The devices of the connected network's LAN, opened from the Wi-Fi tab's connected-network row.
 */
public class LocalAreaNetActivity extends Activity {
    public static final String EXTRA_SSID = "extra_ssid";

    public static Intent createIntent(Context context, String ssid) {
        Intent intent = new Intent(context, LocalAreaNetActivity.class);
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
        setContentView(R.layout.activity_local_area_net);
        ((TextView) findViewById(R.id.tvLanSsid)).setText(getIntent().getStringExtra(EXTRA_SSID));
    }
}
