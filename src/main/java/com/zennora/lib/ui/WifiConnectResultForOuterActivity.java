/*
 * Tells the user a Wi-Fi connect or disconnect has finished, and spends the matching popup's daily
 * count once. The type extra picks both the title and the popup that is charged: TYPE_CONNECT
 * means the connect popup, and any other value means the disconnect one.
 */
package com.zennora.lib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zennora.mfsw.R;

import app.wifi.popup.WifiConnectPopup;
import app.wifi.popup.WifiPopups;

/** The page the connect (137) and disconnect (138) popups open; showing it spends their count. */
public final class WifiConnectResultForOuterActivity extends Activity {
    public static final int TYPE_CONNECT = 137;

    public static Intent newIntent(Context context, int source, int type) {
        Intent intent = new Intent(context, WifiConnectResultForOuterActivity.class);
        intent.putExtra("key_extra_source", source);
        intent.putExtra("key_extra_type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_connect_result_outer);
        // A missing type extra defaults to TYPE_CONNECT, so an intent built without one shows the
        // connected title and charges the connect popup.
        boolean connect = getIntent().getIntExtra("key_extra_type", TYPE_CONNECT) == TYPE_CONNECT;
        ((TextView) findViewById(R.id.connect_result_title)).setText(connect
                ? R.string.wifi_connect_result_connected : R.string.wifi_connect_result_disconnected);
        findViewById(R.id.connect_result_close).setOnClickListener(v -> finish());
        // savedInstanceState is non-null when the activity is recreated, for example after
        // rotation, so this keeps one showing from spending the count twice.
        if (savedInstanceState == null) {
            WifiConnectPopup popup = connect ? WifiPopups.connect : WifiPopups.disconnect;
            popup.onDayCountUsed(popup.getDayCountKey());
        }
    }
}
