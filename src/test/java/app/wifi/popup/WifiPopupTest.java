/*
 * Tests the popup scheduler. WifiPopups.apply reads a JSON config per kind (wifi, wifi_outer,
 * mobile) and schedules an alarm. When the alarm fires, the network type, the page in front and
 * the time since launch decide whether WifiPopupActivity starts and with which type. Opening the
 * popup uses up its day count and weight, saves them, and in these tests leaves no alarm when
 * nothing is left. network() fakes connectivity and fireAlarm() reports what the alarm started.
 */
package app.wifi.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.bytedance.applog.AppLog;
import com.zennora.free.business.main.MainActivity;
import com.zennora.lib.ui.pop.WifiPopupActivity;
import com.zennora.mfsw.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.AppGlobals;
import framework.core.storage.Prefs;
import lib.core.config.remote.data.AdConfigStore;
import standin.ads.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class WifiPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow exposes scheduled alarms, so the tests read the trigger times instead of waiting
     * for them.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    /**
     * A negative type means no active network at all (null network info).
     */
    private void network(int type) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private Intent fireAlarm() throws Exception {
        // The next alarm's PendingIntent is sent directly rather than by moving the clock. The
        // looper idle lets the receiver run, and null from getNextStartedActivity means no page
        // was started.
        alarms.peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void inAppWifiPopupOpensOnTargetPageAndSpendsItsCount() throws Exception {
        // Only index 1 has a nonzero weight, so the type the popup opens with (asserted below) is
        // 1.
        WifiPopups.apply(new JSONObject("{wifi:{interval:60,weights:[0,5,0,0],counts:{type_speed_up_day_count:1}}}"));
        network(ConnectivityManager.TYPE_WIFI);
        assertNull(fireAlarm()); // the app is not on its target page

        Robolectric.buildActivity(MainActivity.class).setup();
        Intent popup = fireAlarm();
        assertEquals(WifiPopupActivity.class.getName(), popup.getComponent().getClassName());
        assertEquals(1, popup.getIntExtra("key_extra_type", -1));

        AdStandIn.reset();
        // The ad config is stored before the page is built, and the placement yields one view in
        // wifi_popup_ad.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject("{wifi_popup_banner:[{source:1,id:b,type:1}]}"));
        WifiPopupActivity page = Robolectric.buildActivity(WifiPopupActivity.class, popup).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.wifi_popup_ad)).getChildCount());
        // The day count drops from 1 to 0, weight 1 drops from 5 to 0, and the saved JSON under
        // key_wifi_popup_config shows the same count. With no nonzero weight left, no alarm is
        // scheduled.
        assertEquals(0, (int) WifiPopups.wifi.dayCounts.get("type_speed_up_day_count"));
        assertEquals(0, WifiPopups.wifi.weights[1]);
        assertEquals(0, new JSONObject(Prefs.getString("key_wifi_popup_config", "", null)).getInt("type_speed_up_day_count"));
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void outerWifiPopupWaitsItsDelayRetriesIn30sAndOpensInBackground() throws Exception {
        WifiPopups.apply(new JSONObject("{wifi_outer:{interval:600,cooling:20,weights:[3,0,0,0],counts:{type_protection_day_count:2}}}"));
        // cooling 20 puts the first alarm 20 s ahead (20000 ms). interval 600 sets the 600000 ms
        // gap asserted after a shown popup.
        assertEquals(20000, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
        network(-1);
        // With no network the popup does not open. A failure event is logged and the next try is
        // 30000 ms ahead.
        assertNull(fireAlarm());
        assertTrue(AppLog.events.contains("wifi_timing_ad {\"value\":\"adpop_fail_the_current_network_is_not_wifi\"}"));
        assertEquals(30000, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());

        network(ConnectivityManager.TYPE_WIFI);
        AppGlobals.launchTime -= 21000; // the 20 s after launch have passed
        // Weights [3,0,0,0] choose type 0, and the outer popup is marked with key_extra_is_outer.
        Intent popup = fireAlarm();
        assertTrue(popup.getBooleanExtra("key_extra_is_outer", false));
        assertEquals(0, popup.getIntExtra("key_extra_type", -1));
        assertEquals(600000, alarms.peekNextScheduledAlarm().triggerAtTime - SystemClock.elapsedRealtime());
    }

    @Test
    public void mobileDataPopupOpensItsOwnType() throws Exception {
        // The mobile kind takes a single count instead of a counts map.
        WifiPopups.apply(new JSONObject("{mobile:{interval:60,weights:[0,1],count:1}}"));
        network(ConnectivityManager.TYPE_MOBILE);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSystemService(WifiManager.class).setWifiEnabled(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent popup = fireAlarm();
        // With weights [0,1] the started type is 5, not the weight index 1.
        assertEquals(5, popup.getIntExtra("key_extra_type", -1));

        Robolectric.buildActivity(WifiPopupActivity.class, popup).setup();
        // Opening the page takes the count from 1 to 0, and with it the alarm is gone.
        assertEquals(0, WifiPopups.mobile.dayCount);
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
