package com.zennora.lib.ui.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.IWifiManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wifi.function.dialog.WifiPasswordDialog;
import app.wifi.function.dialog.WifiPermissionDialog;
import app.wifi.function.dialog.WifiSwitchConfirmDialog;
import app.wifi.function.model.WifiFunctionItem;
import app.wifi.function.model.WifiListItem;

import com.zennora.free.business.main.MainActivity;
import com.zennora.lib.ui.LocalAreaNetActivity;
import com.zennora.lib.ui.WifiSmartConnectActivity;
import com.zennora.mfsw.R;

import lib.core.config.remote.data.AdConfigStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.ads.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class WifiTabTest {
    private Application app;
    private WifiManager wifi;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted by default; permissionDialogOpensThisAppsSettings revokes it to reach the
        // permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // The tests click position 3 for "cafe" and position 4 for "home", so this order must
        // match them.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("cafe", "[ESS]"), scan("home", "[WPA2-PSK-CCMP][ESS]")));
        // Every test starts from an empty config; the banner test replaces it with one naming a
        // home_wifi_banner source.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject());
        // AdStandIn keeps its answers and received slots in static fields, which would otherwise
        // carry over between tests.
        AdStandIn.reset();
    }

    private static ScanResult scan(String ssid, String capabilities) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = capabilities;
        result.level = -50;
        return result;
    }

    private static WifiFragment open(int tab) {
        // The key_of_index extra picks the tab MainActivity starts on; open(0) is the tab the wifi
        // tests drive.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("key_of_index", tab)).setup().get();
        // Runs work posted to the main looper, including AdStandIn's ad answers, before the page
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getWifiFragment();
    }

    private static List<Integer> types(WifiFragment page) {
        List<Integer> types = new ArrayList<>();
        for (WifiListItem item : page.adapter.items) {
            types.add(item.getViewType());
        }
        return types;
    }

    private static void click(WifiFragment page, int position) {
        RecyclerView list = (RecyclerView) page.getView();
        // Lays the list out at a fixed 1000 by 2000 px so view holders exist;
        // findViewHolderForAdapterPosition gives null for an unbound position, and the click would
        // then throw NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void rowsComeFromTheScanAndEachKindReachesItsAction() {
        WifiFragment page = open(0);
        // Six rows for two scan results: the value 111 appears once per network, at positions 3
        // and 4.
        assertEquals(Arrays.asList(108, 109, 110, 111, 111, 112), types(page));
        assertEquals(2, HomeWifiViewModel.scanResultLiveData.getValue().size());

        click(page, 3);
        Dialog connect = ShadowDialog.getLatestDialog();
        assertEquals("Connect now", ((TextView) connect.findViewById(R.id.tvDialogConnectRightNow)).getText().toString());
        // Connecting an open network adds a configuration whose SSID is wrapped in double quotes,
        // as WifiConfiguration expects.
        tap(connect, R.id.llDialogConnectRightNow);
        assertEquals("\"cafe\"", wifi.getConfiguredNetworks().get(0).SSID);

        click(page, 0);
        assertEquals(LocalAreaNetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ((WifiFunctionItem) page.adapter.items.get(5)).action = 303;
        click(page, 5);
        assertTrue(wifi.isWifiEnabled());
        page.refresh();
        click(page, 5);
        assertFalse(wifi.isWifiEnabled());
        // With wifi off both scan rows are gone, and the 112 row moves up to index 3 carrying
        // action 209.
        assertEquals(Arrays.asList(108, 109, 110, 112), types(page));
        assertEquals(209, ((WifiFunctionItem) page.adapter.items.get(3)).action);
    }

    @Test
    public void hotspotRowOpensTheTetheringPage() {
        // The proxy answers every IWifiManager call through mService with 13; the page built next
        // then gives row 5 action 208.
        ReflectionHelpers.setField(wifi, "mService", Proxy.newProxyInstance(IWifiManager.class.getClassLoader(),
                new Class<?>[]{IWifiManager.class}, (proxy, method, args) -> 13)); // WIFI_AP_STATE_ENABLED
        WifiFragment page = open(0);
        assertEquals(208, ((WifiFunctionItem) page.adapter.items.get(5)).action);
        click(page, 5);
        assertEquals("android.settings.TETHER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void lockedNetworkOffersSmartConnectionAndAPasswordOfEightOrMore() {
        WifiFragment page = open(0);
        click(page, 4);
        Dialog connect = ShadowDialog.getLatestDialog();
        // The WPA2 network at position 4 offers smart connection instead of a direct connect.
        assertEquals("Smart connection", ((TextView) connect.findViewById(R.id.tvDialogConnectRightNow)).getText().toString());
        tap(connect, R.id.llDialogConnectRightNow);
        assertEquals(WifiSmartConnectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(page, 4);
        tap(ShadowDialog.getLatestDialog(), R.id.llDialogConnectByPwd);
        WifiPasswordDialog dialog = (WifiPasswordDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.etDialogInputPwd);
        // Spaces alone count as no password and produce the first toast.
        field.setText("   ");
        tap(dialog, R.id.btnDialogConnect);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Seven characters give the too-short toast and add no network; eight are accepted, stored
        // quoted, and close the dialog.
        field.setText("abcdefg");
        tap(dialog, R.id.btnDialogConnect);
        assertEquals("密码太短", ShadowToast.getTextOfLatestToast());
        assertTrue(wifi.getConfiguredNetworks().isEmpty());
        field.setText("abcdefgh");
        tap(dialog, R.id.btnDialogConnect);
        assertEquals("\"abcdefgh\"", wifi.getConfiguredNetworks().get(0).preSharedKey);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void switchDialogAsksBeforeLeavingTheConnectedNetwork() {
        // Being connected to "home" makes a click on the "cafe" row at position 3 ask before
        // switching.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(info).setNetworkId(1);
        shadowOf(wifi).setConnectionInfo(info);
        WifiFragment page = open(0);
        click(page, 3);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof WifiSwitchConfirmDialog);
        tap(ask, R.id.btnNotConnectedAnymore);
        assertFalse(ask.isShowing());
        // Declining only dismisses: no further dialog is shown, so the latest dialog is still the
        // confirm dialog.
        assertTrue(ShadowDialog.getLatestDialog() == ask);

        click(page, 3);
        tap(ShadowDialog.getLatestDialog(), R.id.btnIWantToConnect);
        // Confirming moves on to a dialog that has the llDialogHotInfo view.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.llDialogHotInfo) != null);
    }

    @Test
    public void permissionDialogOpensThisAppsSettings() {
        // Without location access, opening the page shows WifiPermissionDialog, whose confirm
        // button opens the app-details settings for this package.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        open(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WifiPermissionDialog);
        tap(dialog, R.id.btnConfirm);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.zennora.mfsw", settings.getDataString());
    }

    @Test
    public void openWifiPromptShowsOnlyOnTheWifiTabWithWifiOff() {
        wifi.setWifiEnabled(false);
        open(1);
        // idleFor advances the looper clock 3 seconds and runs everything due by then; on tab 1 no
        // alert dialog appears in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        open(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void homeBannerIsRequestedWithTheModelsWidthAndListedLast() throws Exception {
        // One home_wifi_banner entry makes the page request a banner from AdStandIn; the idle in
        // open delivers the placeholder.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject("{\"home_wifi_banner\":[{\"source\":1,\"id\":\"b\",\"type\":1}]}"));
        WifiFragment page = open(0);
        // The first slot AdStandIn received must carry the model's adWidth, and the banner row,
        // type 113, is appended last.
        assertEquals(page.bannerAdModel.adWidth, AdStandIn.received.get(0).width);
        assertEquals(113, (int) types(page).get(types(page).size() - 1));
    }
}
