package com.zennora.lib.ui;

import android.app.Activity;
import android.os.Bundle;

import com.zennora.free.R;

/**
 * The Wi-Fi speed-up page: its title only, the feature itself is not part of this program.
 */
public class WifiSpeedUpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_speed_up);
    }
}
