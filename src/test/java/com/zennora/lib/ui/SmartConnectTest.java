/*
 * Tests the connect button of WifiSmartConnectActivity. It covers a saved network and the served
 * attempt count, including zero. It also covers a missing active network and an SSID with no saved
 * network. SmartConnectConfig.smartConnectTimes is static and shared with other tests, so served()
 * sets it through onConfigResult and this class leaves it at 3. clickConnect builds the activity
 * for an SSID, clicks connect and idles the main looper.
 */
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

import app.wifi.function.model.SmartConnectConfig;
import com.zennora.mfsw.R;

import org.json.JSONObject;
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

    private int saveHome() {
        WifiConfiguration config = new WifiConfiguration();
        // The SSID is stored in quotes, while the activity is opened with the plain name "Home".
        config.SSID = "\"Home\"";
        // addNetwork returns the network id, compared later with the id passed to the last enable
        // call.
        return wifi.addNetwork(config);
    }

    private static int served(int times) throws Exception {
        new SmartConnectConfig().onConfigResult(true, new JSONObject().put("smart_connect_time", times));
        // Returns the value the config kept, not the one sent.
        return SmartConnectConfig.smartConnectTimes;
    }

    @Test
    public void connectsSavedNetworkThroughWifiManager() throws Exception {
        served(3);
        int id = saveHome();
        clickConnect("Home");
        // getLastEnabledNetwork().first holds the id from the last enableNetwork call.
        assertEquals(id, (int) shadowOf(wifi).getLastEnabledNetwork().first);
    }

    @Test
    public void servedAttemptsStayInZeroToThree() throws Exception {
        assertEquals(0, served(0));
        saveHome();
        clickConnect("Home");
        // With zero attempts served, the click enables no network.
        assertNull(shadowOf(wifi).getLastEnabledNetwork());
        assertEquals(3, served(5)); // and leaves 3 for the tests after it
        // -1 also reads back as 3; since the previous call left 3, this shows -1 does not lower
        // the value.
        assertEquals(3, served(-1));
    }

    @Test
    public void refusesWithoutActiveNetwork() {
        saveHome();
        // With no active network, the activity stays open, shows something_went_wrong and enables
        // nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(clickConnect("Home").isFinishing());
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wifi).getLastEnabledNetwork());
    }

    @Test
    public void withoutConnectorToastsAndFinishes() {
        // "Locked" has no saved network, so the activity shows the toast and finishes.
        assertTrue(clickConnect("Locked").isFinishing());
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }
}
