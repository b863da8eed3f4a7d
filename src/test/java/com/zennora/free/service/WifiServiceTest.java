/*
 * Runs WifiService as a foreground service and feeds it Wi-Fi state broadcasts. It checks the
 * notification text and the popup page opened on connect and on disconnect, and that the close
 * extra stops foreground. wifiChanged sets the shadow active network, broadcasts, idles the main
 * looper and waits on the background executor. It then returns the next started activity, or null
 * if none was started.
 */
package com.zennora.free.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.wifi.popup.WifiPopups;
import lib.core.common.thread.ThreadUtils;

@RunWith(RobolectricTestRunner.class)
public class WifiServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent wifiChanged(boolean connected) throws Exception {
        // A null active network stands for disconnected; connected builds a Wi-Fi NetworkInfo in
        // the CONNECTED state.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(!connected ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        // Idling delivers the broadcast to the service's receiver on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.execute(done::countDown); // after the state task the broadcast queued
        // The five-second cap turns a stalled executor into a failed assertion instead of a hung
        // test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationShowsAndClosesAndWifiChangesOpenConnectPopups() throws Exception {
        // Each direction is configured with count 1 and interval 600, and the test triggers each
        // direction only once after the first read.
        WifiPopups.apply(new JSONObject("{connect:{count:1,interval:600},disconnect:{count:1,interval:600}}"));
        // The show intent plus startCommand put the service in the foreground with a notification,
        // checked just below.
        ServiceController<WifiService> controller = Robolectric.buildService(WifiService.class, WifiService.createShowIntent()).create().startCommand(0, 1);
        ShadowService service = shadowOf(controller.get());
        assertNotNull(service.getLastForegroundNotification());

        assertNull(wifiChanged(false)); // the first read only records the state
        // With SSID "home" on the connection info, the notification reads "Connected to home".
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
        // A connect opens a page with key_extra_type 137, and the following disconnect opens one
        // with 138.
        assertEquals(137, wifiChanged(true).getIntExtra("key_extra_type", 0));
        assertEquals("Connected to home", service.getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
        assertEquals(138, wifiChanged(false).getIntExtra("key_extra_type", 0));
        assertEquals("Wi-Fi not connected", service.getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));

        // The same controller is reused with only the close extra, as start id 2.
        controller.withIntent(new Intent().putExtra("close_wifi_notification", true)).startCommand(0, 2);
        assertTrue(service.isForegroundStopped());
    }
}
