/*
 * Drives the clean tab of MainActivity through its RecyclerView rows. It checks which page each
 * card opens and the fast-clean toggle cycle against a real cache file. It also checks the banner
 * ad kept as the last row and removed when closed, and the news widget placed in its frame. setUp
 * clears logged AppLog events and seeds the banner ad config before building the activity on tab
 * index 1, so every test starts from the same list. The helpers settle the main looper before
 * reading rows and advance the clock before each click.
 */
package com.zennora.free.business.main.home.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.dp.DPNewsWidget;
import com.zennora.free.business.main.MainActivity;
import com.zennora.mfsw.R;

import app.framework.ad.loader.core.AdData;
import app.wifi.free.business.main.home.clean.model.NewsItem;
import app.wifi.free.business.main.home.clean.model.item.BannerAdItem;
import app.wifi.free.business.main.home.clean.model.item.HomeItem;
import lib.core.config.remote.data.AdConfigStore;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CleanFragmentTest {
    private MainActivity activity;
    private CleanFragment fragment;

    @Before
    public void setUp() throws Exception {
        AppLog.events.clear();
        // The banner config has to be in the store before the activity is built, or the banner row
        // checked in bannerBecomesLastItemAndLeavesOnRemoval would not be in the list.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject("{home_clean_banner: [{source: 1, id: 'tt', type: 1}]}"));
        // Extra key_of_index 1 opens MainActivity on the clean tab, whose fragment is then found
        // by its tag "clean".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key_of_index", 1);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        fragment = (CleanFragment) activity.getSupportFragmentManager().findFragmentByTag("clean");
    }

    private View item(int position) {
        // Idling first lets pending adapter work bind rows; a position with no bound holder makes
        // the chained call throw.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) fragment.requireView()).findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent click(View view) {
        // Each click moves the shadow clock forward one second, so clicks made back to back by the
        // test are spaced apart in the app's view of time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // Returns null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertEvent(String key, String value) {
        // Events are stored as strings of a key plus a JSON object, so assertEvent("fast_clean",
        // "stop_scan") looks for fast_clean {"value":"stop_scan"}; the failure message lists every
        // recorded event.
        assertTrue(AppLog.events.toString(), AppLog.events.contains(key + " {\"value\":\"" + value + "\"}"));
    }

    private String page(Intent intent) {
        String name = intent.getComponent().getClassName();
        // Keeps only the simple class name, e.g. a component ending in ".TrashCleanActivity" gives
        // "TrashCleanActivity".
        return name.substring(name.lastIndexOf('.') + 1);
    }

    @Test
    public void cardsOpenTheirPages() throws Exception {
        // Rows 1 to 6 are the feature cards in order; row 0 is the fast-clean card used by the
        // next test.
        assertEquals("CoolingDownActivity", page(click(item(1))));
        assertEquals("MemoryBoostActivity", page(click(item(2))));
        assertEquals("MessageBoxOpenActivity", page(click(item(3))));
        assertEquals("TrashCleanActivity", page(click(item(4))));
        assertEquals("WxCleanActivity", page(click(item(5))));
        assertEquals("DeepClearActivity", page(click(item(6))));
        // The row at position 7 starts no activity when clicked.
        assertEquals(null, click(item(7)));
        // Once a deep_clean_video config is stored, the same card at row 6 opens
        // DeepCleanVideoActivity instead of DeepClearActivity.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject("{deep_clean_video: [{source: 2, id: 'v'}]}"));
        assertEquals("DeepCleanVideoActivity", page(click(item(6))));
        assertEvent("push clean", "start_click");
        assertEvent("optimization", "deepclean");
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        // With no active network, clicking the video card opens nothing and shows the
        // network_error toast instead.
        network.setActiveNetworkInfo(null);
        assertEquals(null, click(item(6)));
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fastCleanScansStopsCleansAndOpensDetails() throws Exception {
        // A 1500-byte file in the cache dir gives the scan a known size to report and a file to
        // delete.
        File junk = new File(activity.getCacheDir(), "junk.tmp");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[1500]);
        }
        CleanFragment.FastCleanController controller = fragment.fastCleanController;
        View toggle = item(0).findViewById(R.id.fast_clean_toggle);
        click(toggle);
        // The first tap moves helper state to 1, and the second returns it to 0 and logs
        // stop_scan.
        assertEquals(1, controller.helper.getState());
        click(toggle);
        assertEquals(0, controller.helper.getState());
        assertEvent("fast_clean", "stop_scan");
        click(toggle);
        // The scan finishes off the main thread, so the loop alternates a 10 ms sleep with idling
        // the main looper, for at most 200 rounds (about 2 seconds), until the state reaches 2.
        for (int i = 0; i < 200 && controller.helper.getState() != 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Clean", ((TextView) item(0).findViewById(R.id.fast_clean_toggle)).getText().toString());
        assertEquals("FastCleanDetailsActivity", page(click(item(0).findViewById(R.id.fast_clean_details))));
        // A tap in state 2 cleans: the started page gets size 1500 from the junk file, the file is
        // deleted, state becomes 3 and the last fast-clean time is saved.
        Intent details = click(item(0).findViewById(R.id.fast_clean_toggle));
        assertEquals(1500L, details.getLongExtra("size", 0));
        assertFalse(junk.exists());
        assertEquals(3, controller.helper.getState());
        assertTrue(activity.getSharedPreferences("sp_clean_a", 0).getLong("key_last_trash_fast_time", 0) > 0);
        // A further tap after cleaning opens a page whose size extra is -1.
        assertEquals(-1L, click(item(0).findViewById(R.id.fast_clean_toggle)).getLongExtra("size", 0));
        // The permission control opens a page with src "src_icon".
        assertEquals("src_icon", click(item(0).findViewById(R.id.fast_clean_permission)).getStringExtra("src"));
    }

    @Test
    public void bannerBecomesLastItemAndLeavesOnRemoval() {
        // items is the fragment's live list, so the removal below shows up through this same
        // reference.
        List<HomeItem> items = CleanFragment.getHomeData(fragment).items;
        // The banner is at index 9, the last of ten items, and its AdData is itself the view
        // placed as the row's first child.
        AdData ad = ((BannerAdItem) items.get(9)).adData;
        assertSame(ad, ((ViewGroup) item(9)).getChildAt(0));
        assertEvent("optimization_ad", "fastclean_banner_show_1");
        // Clicking child 1 of the ad removes the banner item, leaving nine items with the news
        // item last at index 8.
        ad.getChildAt(1).performClick();
        assertEquals(9, items.size());
        assertTrue(items.get(8) instanceof NewsItem);
    }

    @Test
    public void newsWidgetLandsInNewsFrame() {
        // The news widget is a child fragment attached to news_frame, which lives in the row at
        // position 8.
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.news_frame) instanceof DPNewsWidget);
        assertEquals(1, ((ViewGroup) item(8).findViewById(R.id.news_frame)).getChildCount());
    }
}
