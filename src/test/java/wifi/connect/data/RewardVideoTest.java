package wifi.connect.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.zennora.free.business.clean.result.CommonResultActivity;
import com.zennora.free.business.m.DeepCleanVideoActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.core.config.remote.data.AdConfigStore;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.ads.AdStandIn;
import standin.ads.VideoPlayerStandIn;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @Before
    @After
    public void reset() {
        AdStandIn.reset();
        AppLog.events.clear();
    }

    private static void served(String sources) throws Exception {
        // org.json accepts the unquoted names and values the tests pass in.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject("{deep_clean_video: " + sources + "}"));
    }

    private static List<String> events() {
        // Idles first so ad answers posted by AdStandIn, and the events they trigger, are logged
        // before reading.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> values = new ArrayList<>();
        for (String event : AppLog.events) {
            if (event.startsWith("deep_clean ")) {
                // Keeps only the quoted value parameter; a deep_clean event without one stays
                // whole, since replaceAll then matches nothing.
                values.add(event.replaceAll(".*\"value\":\"([^\"]*)\".*", "$1"));
            }
        }
        return values;
    }

    @Test
    public void deepCleanPlaysFirstLoadedSourceAndGoesOnWhenClosed() throws Exception {
        served("[{source: 2, id: g}, {source: 1, id: t}]");
        // Source 2 fails, so its try and failure are logged and the manager moves on to source 1,
        // which loads and shows.
        AdStandIn.answer(2, AdStandIn.Answer.FAIL);
        Activity page = Robolectric.buildActivity(DeepCleanVideoActivity.class).setup().get();
        events();
        // Lets the placeholder video run to completion before closing, so the finished event is
        // logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VideoPlayerStandIn.VIDEO_MILLIS));
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("ad_close").performClick();
        assertEquals(Arrays.asList("video_try_gdt", "video_try_gdt_fail_1", "video_try_tt",
                "video_view_tt_show", "video_view_tt_finished"), events());
        assertEquals(CommonResultActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fullScreenTriesOnlyTtAndSkipsAnEmptyCodeId() throws Exception {
        served("[{source: 4, id: k}, {source: 1, id: t}, {source: 1}, {source: 1, id: t2}]");
        AdStandIn.answer(1, AdStandIn.Answer.FAIL);
        // With the full-screen flag, the source 4 entry is never requested, the entry without an
        // id is skipped before any request, and t and t2 both fail, giving two requests in all.
        new RewardVideoAdManager("deep_clean_video", "deep_clean", true).loadAds(Robolectric.setupActivity(Activity.class));
        assertEquals(Arrays.asList("chaping_video_try_tt", "chaping_video_try_tt_fail_1",
                "chaping_video_try_tt", "chaping_video_try_tt_fail_1"), events());
        assertEquals(2, AdStandIn.received.size());
    }
}
