/*
 * Drives CommonResultActivity for several page types. open() stores an ad config and then builds
 * the page from createIntent. The tests cover the entry list per type, banners at both ends of the
 * adapter list, a screen ad in a dialog, and info-flow cards fetched from the config server with
 * their icons. AdStandIn and AppLog.events are static, so setUp clears them, and await() polls
 * work that finishes on other threads.
 */
package com.zennora.free.business.clean.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.AppLog;
import com.zennora.free.business.clean.act.CoolingDownActivity;
import com.zennora.lib.ui.BrowserActivity;
import com.zennora.mfsw.R;

import app.clean.result.banner.BannerResultItem;
import app.clean.result.banner.ResultEntry;
import app.clean.result.banner.ResultItem;
import lib.core.config.remote.ConfigClient;
import lib.core.config.remote.data.AdConfigStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import standin.ads.AdStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CommonResultActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() {
        // Without this reset, ad answers and events from earlier tests would change what these
        // tests count.
        AdStandIn.reset();
        AppLog.events.clear();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static CommonResultActivity open(int pageType, String adConfig) throws Exception {
        // The config is stored before the activity is created, so its setup sees the placements.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject(adConfig));
        return Robolectric.buildActivity(CommonResultActivity.class,
                CommonResultActivity.createIntent(RuntimeEnvironment.getApplication(), pageType)).setup().get();
    }

    /**
     * Each of at most 250 rounds sleeps 20 ms of real time for the network threads and advances
     * the main looper 20 ms for posted callbacks, about 5 s in all. If the condition still fails
     * after that, the final assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsEntriesOfThePageTypeAndAnEntryOpensItsFeature() throws Exception {
        CommonResultActivity page = open(5, "{}");
        List<String> actions = new ArrayList<>();
        for (ResultItem item : page.adapter.dataList) {
            if (item instanceof ResultEntry) {
                actions.add(((ResultEntry) item).action);
            }
        }
        // Page type 5 lists these four entries in this order. Only ResultEntry items are
        // collected, and other list items are skipped.
        assertEquals("[cooling, trash_clean, notification_clean, deep_clean]", actions.toString());
        RecyclerView list = page.findViewById(R.id.rv_result);
        // Adapter position 2 holds the first entry, cooling, so two other items come before the
        // entries on this page.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_action).performClick();
        assertEquals(CoolingDownActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppLog.events.contains("speed_done {\"value\":\"cooling_done\"}"));
    }

    @Test
    public void topBannerGoesFirstAndIsReplacedBottomGoesLastCloseRemoves() throws Exception {
        // One banner placement gives two banner items: the top one at index 0 with position 1, and
        // the bottom one last with position 2.
        CommonResultActivity page = open(1, "{\"result_page_banner\":[{\"source\":1,\"id\":\"b\"}]}");
        List<ResultItem> data = page.adapter.dataList;
        BannerResultItem top = (BannerResultItem) data.get(0);
        BannerResultItem bottom = (BannerResultItem) data.get(data.size() - 1);
        assertEquals(1, top.position);
        assertEquals(2, bottom.position);
        int size = data.size();
        // Loading the top loader again swaps the item at index 0 for a new one with the same
        // position, and the list size stays the same.
        page.bannerController.topBannerLoader.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(size, data.size());
        assertTrue(data.get(0) != top && ((BannerResultItem) data.get(0)).position == 1);
        ((BannerResultItem) data.get(0)).adData.getChildAt(1).performClick();
        assertTrue(!(data.get(0) instanceof BannerResultItem));
        assertSame(bottom, data.get(data.size() - 1));
        bottom.adData.getChildAt(1).performClick();
        assertTrue(!(data.get(data.size() - 1) instanceof BannerResultItem));
        // The event values carry the banner number: a show for banner 1 and a try for banner 2.
        assertTrue(AppLog.events.contains("clean_done {\"value\":\"banner1_show_tt\"}"));
        assertTrue(AppLog.events.contains("clean_done {\"value\":\"banner2_try_tt\"}"));
    }

    @Test
    public void screenAdReportsShowAndClickAndLeavesOnClose() throws Exception {
        CommonResultActivity page = open(6, "{\"result_page_screen\":[{\"source\":2,\"id\":\"s\"}]}");
        // The screen ad is shown in a dialog as soon as the page opens. Child 0 of the ad view
        // takes the click and child 1 closes it.
        ViewGroup ad = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ad.getChildAt(0).performClick();
        assertTrue(AppLog.events.contains("cooling_done {\"value\":\"chaping_show_gdt\"}"));
        assertTrue(AppLog.events.contains("cooling_done {\"value\":\"chaping_click_gdt\"}"));
        ad.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the close and a looper idle, the fragment tagged screen_ad is no longer present.
        assertNull(page.getSupportFragmentManager().findFragmentByTag("screen_ad"));
    }

    @Test
    public void infoFlowCardsComeFromTheConfigServerWithTheirIcons() throws Exception {
        // MockWebServer answers in the order the responses were queued: first the card list, then
        // the icon bytes.
        server.start();
        // Real PNG bytes from the resources give the image decoder valid data. The path is
        // relative to the module directory.
        byte[] png = Files.readAllBytes(new File("src/main/res/drawable/result_entry_icon_wx.png").toPath());
        server.enqueue(new MockResponse().setBody("{\"list\":[{\"title\":\"News\",\"imgUrl\":\"" + server.url("/icon.png") + "\",\"url\":\"http://news\",\"useSystemWeb\":false}]}"));
        server.enqueue(new MockResponse().setBody(new Buffer().write(png)));
        // serverUrl is static, so this points the config request of the page built next at the
        // mock server.
        ConfigClient.serverUrl = server.url("/").toString();
        CommonResultActivity page = open(3, "{}");
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/config/resultPageConfig", request.getPath());
        // Page type 3 sends wx_clean as result_page_type in the JSON body.
        assertEquals("wx_clean", new JSONObject(request.getBody().readUtf8()).getString("result_page_type"));
        // The cards arrive asynchronously, so the test waits for the adapter to hold one.
        await(() -> page.inforFlowAdapter.getItemCount() == 1);
        RecyclerView list = page.findViewById(R.id.rv_result);
        // The last card binds only when it is on screen, and its icon is loaded after binding.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> {
            RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            return card != null && ((ImageView) card.itemView.findViewById(R.id.iv_icon)).getDrawable() != null;
        });
        // The second request fetches the icon from the URL given in the card's imgUrl.
        assertEquals("/icon.png", server.takeRequest(1, TimeUnit.SECONDS).getPath());
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.btn_action).performClick();
        Intent browser = shadowOf(page).getNextStartedActivity();
        // With useSystemWeb false, the click gives an intent that carries the card's url and that
        // the test opens as BrowserActivity.
        assertEquals("http://news", browser.getStringExtra("url"));
        BrowserActivity shown = Robolectric.buildActivity(BrowserActivity.class, browser).setup().get();
        // Robolectric's WebView loads nothing, so the test calls onPageFinished itself. After it,
        // the title view shows the card's title.
        shadowOf(shown.webView).getWebViewClient().onPageFinished(shown.webView, "http://news");
        assertEquals("News", shown.titleView.getText().toString());
    }
}
