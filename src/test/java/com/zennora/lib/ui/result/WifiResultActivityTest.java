/*
 * Reaches WifiResultActivity the way the app does: it saves "Home", clicks smart connect and opens
 * the result page with the intent that activity started. One test checks that the banner sits at
 * index 1 before the feed item, is replaced on pause and resume, and leaves when closed. The other
 * checks that a feed click logs an event, reaches AppState.callback and opens FeedContentActivity.
 * connect() resets AdStandIn and events and seeds the banner config first, so each test starts
 * from the same three items.
 */
package com.zennora.lib.ui.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.zennora.lib.ui.WifiSmartConnectActivity;
import com.zennora.mfsw.R;

import app.AppState;
import app.wifi.result.item.ResultBannerItem;
import app.wifi.result.item.ResultFeedItem;
import app.wifi.result.item.ResultItem;
import lib.core.config.remote.data.AdConfigStore;
import standin.ads.AdStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WifiResultActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private ActivityController<WifiResultActivity> connect() throws Exception {
        AdStandIn.reset();
        AppLog.events.clear();
        // One banner source for wifi_result_banner; the three-item layout checked below includes
        // the banner row.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject("{\"wifi_result_banner\":[{\"source\":1,\"id\":\"b\",\"type\":1}]}"));
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"Home\"";
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).addNetwork(config);
        WifiSmartConnectActivity connect = Robolectric.buildActivity(WifiSmartConnectActivity.class,
                WifiSmartConnectActivity.createIntent(app, "Home")).setup().get();
        connect.findViewById(R.id.btnSmartConnect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The result page is built from the intent smart connect started, so a failed connect
        // makes building fail here.
        Intent next = shadowOf(connect).getNextStartedActivity();
        ActivityController<WifiResultActivity> page = Robolectric.buildActivity(WifiResultActivity.class, next).setup();
        // Idling after setup lets the banner load finish before items are read.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void bannerBeforeLastItemReplacedOnReloadRemovedOnClose() throws Exception {
        ActivityController<WifiResultActivity> page = connect();
        // items is the page's live list, so later changes show through this reference.
        List<ResultItem> items = page.get().items;
        assertEquals(3, items.size());
        ResultBannerItem banner = (ResultBannerItem) items.get(1);
        assertTrue(items.get(2) instanceof ResultFeedItem);
        // Pausing and resuming reloads the banner: the size stays 3 but index 1 holds a new item.
        page.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, items.size());
        assertNotSame(banner, items.get(1));
        ((ResultBannerItem) items.get(1)).adView.close();
        assertEquals(2, items.size());
        assertTrue(items.get(1) instanceof ResultFeedItem);
    }

    @Test
    public void feedClickReportsAndOpensFeedPage() throws Exception {
        WifiResultActivity page = connect().get();
        // A one-slot array lets the anonymous callback hand the clicked element back to the test.
        Object[] clicked = new Object[1];
        // The app's callback is kept so the wrapper can delegate both methods to it and it can be
        // restored.
        AppState.Callback appCallback = AppState.callback;
        AppState.callback = new AppState.Callback() {
            public boolean canShowWifiPopup() {
                return appCallback.canShowWifiPopup();
            }

            public void onFeedClick(Context context, Object element) {
                clicked[0] = element;
                appCallback.onFeedClick(context, element);
            }
        };
        RecyclerView list = page.findViewById(R.id.rv_wifi_result);
        ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        // Restoring before the assertions keeps the wrapper from outliving this test even if one
        // of them fails.
        AppState.callback = appCallback;
        assertTrue(AppLog.events.contains("ad_result {\"value\":\"click_ks\"}"));
        assertSame(((ResultFeedItem) page.items.get(2)).element, clicked[0]);
        assertEquals(FeedContentActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
