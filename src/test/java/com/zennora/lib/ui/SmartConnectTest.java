package com.zennora.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.zennora.mfsw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmartConnectTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    private WifiSmartConnectActivity clickConnect(String ssid) {
        WifiSmartConnectActivity activity = Robolectric.buildActivity(WifiSmartConnectActivity.class,
                WifiSmartConnectActivity.createIntent(app, ssid)).setup().get();
        activity.findViewById(R.id.btnSmartConnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int saveNetwork(String ssid) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        return wifi.addNetwork(config);
    }

    @Test
    public void connectsSavedNetworkThroughWifiManager() {
        int id = saveNetwork("Home");
        WifiSmartConnectActivity activity = clickConnect("Home");
        assertEquals(id, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        assertEquals(app.getString(R.string.smart_connect_done),
                ((TextView) activity.findViewById(R.id.tvSmartConnectStatus)).getText().toString());
    }

    @Test
    public void refusesWithoutActiveNetwork() {
        saveNetwork("Home");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WifiSmartConnectActivity activity = clickConnect("Home");
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wifi).getLastEnabledNetwork());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutConnectorToastsAndFinishes() {
        WifiSmartConnectActivity activity = clickConnect("Locked");
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
