/*
 * Tests the LAN devices page, which reads a neighbour table file. It covers naming a device from
 * its row dialog and counting blocks for an SSID in WifiDatabase. openPage writes a temp table
 * with a header and two entries and points LocalAreaNetViewModel at it before building the
 * activity. Only one row is expected, so the entry with flags 0x0 and an all-zero hardware address
 * is not listed. drain settles the main looper, then the io executor, then the main looper again,
 * and lays out the list so row views exist.
 */
package com.zennora.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.lib.ui.data.LocalAreaNetViewModel;
import com.zennora.lib.ui.data.db.WifiDatabase;
import com.zennora.mfsw.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class LocalAreaNetTest {
    private RecyclerView list;

    @Before
    public void openPage() throws Exception {
        File arp = File.createTempFile("arp", null);
        Files.write(arp.toPath(), ("IP address HW type Flags HW address Mask Device\n"
                + "192.168.1.7 0x1 0x2 aa:bb:cc:dd:ee:07 * wlan0\n192.168.1.9 0x1 0x0 00:00:00:00:00:00 * wlan0\n").getBytes());
        // This static field must be set before the activity is built, since the single row appears
        // right after setup and drain.
        LocalAreaNetViewModel.neighbourTable = arp;
        list = Robolectric.buildActivity(LocalAreaNetActivity.class).setup().get().findViewById(R.id.rvLanDevices);
        drain();
    }

    private void drain() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting on an empty task lets earlier io work be reached; the second idle then delivers
        // results posted back to the main thread.
        LocalAreaNetViewModel.io.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // A manual layout at 480 by 800 makes the RecyclerView create row views; without it
        // getChildAt(0) would be null.
        list.layout(0, 0, 480, 800);
    }

    private AlertDialog clickRow() {
        list.getChildAt(0).performClick();
        // The row click shows an AlertDialog, taken here as the latest one shown.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void markedNameIsStoredAndShown() throws Exception {
        assertEquals(1, list.getAdapter().getItemCount());
        AlertDialog dialog = clickRow();
        ((EditText) shadowOf(dialog).getView()).setText("Printer");
        // The positive button stores the name typed into the dialog's EditText; drain then lets
        // the store and list refresh finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        drain();
        assertEquals("Printer", ((TextView) list.getChildAt(0).findViewById(R.id.tvDeviceName)).getText().toString());
    }

    @Test
    public void threeBlocksCountThreeForTheSsid() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Cafe");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // With "Cafe" as the current SSID, each neutral click blocks the device again, and the
        // three add up in one record.
        for (int i = 0; i < 3; i++) {
            clickRow().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        }
        drain();
        // The query runs on the io executor and is awaited; the first record for "Cafe" holds the
        // count.
        assertEquals(3, (int) LocalAreaNetViewModel.io.submit(() ->
                WifiDatabase.instance.getValue().wifiDao().queryInterceptWifi("Cafe").get(0).count).get());
    }
}
