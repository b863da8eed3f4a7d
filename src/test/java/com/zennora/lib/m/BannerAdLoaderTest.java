/*
 * Exercises BannerAdLoader against config served over local HTTP from stubs/config. It covers
 * fallback from a failing or unrenderable first source to source 2, the reported events, reload on
 * resume and destroy. It also checks that ConfigClient feeds results to config objects and reports
 * failure once the server is gone. Before each test, AdStandIn and events are reset, the server
 * starts on a free port, and ConfigClient points at it. The setup then waits until the placement
 * has configs. waitFor returns quietly on timeout, leaving the next assertion to fail.
 */
package com.zennora.lib.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.applog.AppLog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.clean.result.ResultPageConfig;
import base.ads.model.AdData;
import app.wifi.function.model.SmartConnectConfig;
import lib.core.ad.view.base.AdView;
import lib.core.config.remote.ConfigClient;
import lib.core.config.remote.data.AdConfigStore;
import standin.ads.AdStandIn;

@RunWith(RobolectricTestRunner.class)
public class BannerAdLoaderTest {
    private static final String PLACE = "result_page_banner";
    private HttpServer server;
    private final List<String> heard = new ArrayList<>();
    private Activity activity;

    @Before
    public void serveConfig() throws Exception {
        AdStandIn.reset();
        AppLog.events.clear();
        // Port 0 lets the system choose a free port, which is read back from getAddress on the
        // next line.
        server = standin.config.ConfigServer.start(new File("stubs/config"), 0);
        ConfigClient.serverUrl = "http://localhost:" + server.getAddress().getPort();
        ConfigClient.fetch(AdConfigStore.INSTANCE);
        // The fetch is asynchronous; waiting for this placement's configs makes sure loaders built
        // later see the source list.
        waitFor(() -> !AdConfigStore.INSTANCE.getConfigs(PLACE).isEmpty());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void bannerFallsThroughFailingSourceIntoContainerAndReports() {
        // Source 1 answers FAIL, so the loader moves on; the expected event trail is try_tt,
        // tt_fail_1, try_gdt, show_gdt, then click_gdt after the click.
        AdStandIn.answer(1, AdStandIn.Answer.FAIL);
        FrameLayout container = new FrameLayout(activity);
        BannerAdLoader loader = new BannerAdLoader(activity, PLACE, 6, container);
        loader.load();
        waitFor(() -> container.getChildCount() > 0);
        AdView ad = (AdView) container.getChildAt(0);
        // adSource 2 shows the next configured source is the one that filled the container.
        assertEquals(2, ad.adSource);
        assertEquals("Ad", ((TextView) ad.content).getText().toString());
        ad.content.performClick();
        for (String event : new String[]{"try_tt", "tt_fail_1", "try_gdt", "show_gdt", "click_gdt"}) {
            assertTrue(AppLog.events.toString(), AppLog.events.contains("ad_" + PLACE + " {\"value\":\"banner_" + event + "\"}"));
        }
        // With reloadOnResume set, onResume makes a new request, raising the received count to 3.
        loader.reloadOnResume = true;
        loader.onResume();
        assertEquals(3, AdStandIn.received.size());
        // The reload swaps a new view in, and the old AdView's content is then null.
        waitFor(() -> container.getChildAt(0) != ad);
        assertNull(ad.content);
        // After onDestroy, load followed by onResume raises the received count by only one, from 3
        // to 4.
        loader.onDestroy();
        loader.load();
        loader.onResume();
        assertEquals(4, AdStandIn.received.size());
    }

    @Test
    public void bannerThatFailsToShowFallsBackToNextSource() {
        FrameLayout container = new FrameLayout(activity);
        BannerAdLoader loader = new BannerAdLoader(activity, PLACE, 6, container);
        // The first ad comes back already destroyed, so it fails to render.
        loader.loadListener = new BannerAdLoader.LoadListener() {
            @Override
            public void onAdLoaded(AdData adData) {
            }

            @Override
            public void onAdClose(AdData adData) {
            }

            @Override
            public void onLoadSuccess(List<ad.view.AdView> list) {
                // The view is destroyed only while one request has been received, so the first
                // source fails to show as tt_fail_-1 and later sources render normally.
                if (AdStandIn.received.size() == 1) {
                    list.get(0).destroy();
                }
            }
        };
        loader.load();
        waitFor(() -> container.getChildCount() > 0);
        assertEquals(2, ((AdView) container.getChildAt(0)).adSource);
        assertTrue(AppLog.events.toString(), AppLog.events.contains("ad_" + PLACE + " {\"value\":\"banner_tt_fail_-1\"}"));
    }

    @Test
    public void configReachesOnConfigResultAndDeadServerFails() {
        ConfigClient.fetch(new SmartConnectConfig());
        // Each callback records "success listLength", so a served list of one item gives "true 1".
        ConfigClient.request(new ResultPageConfig(1), (success, json) -> heard.add(success + " " + json.optJSONArray("list").length()));
        waitFor(() -> SmartConnectConfig.smartConnectTimes == 2 && heard.size() == 1);
        assertEquals(2, SmartConnectConfig.smartConnectTimes);
        assertEquals("true 1", heard.get(0));
        // With the server stopped, the request reports failure with a null object, recorded as
        // "false null".
        server.stop(0);
        ConfigClient.request(new ResultPageConfig(1), (success, json) -> heard.add(success + " " + json));
        waitFor(() -> heard.size() == 2);
        SmartConnectConfig.smartConnectTimes = 3; // the default, for the tests after this one
        assertEquals("false null", heard.get(1));
    }

    private void waitFor(BooleanSupplier done) {
        // At most 1000 rounds of 10 ms, about 10 seconds, each idling the main looper so posted
        // results are delivered.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
