/*
 * Tests the lock screen. setUp clears AdStandIn and the recorded events and loads the ad config
 * from stubs/config/adConfig.json. screenOff() sends the screen-off broadcast, checks that the app
 * started BaseLockActivity in singleTask mode, and builds it from that intent. The tests cover the
 * banner and its close, reloading on resume after a click or a failed load, and which buttons
 * start which page and whether the lock page finishes.
 */
package com.zennora.free.business.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import ad.data.AdRequestParams;
import ad.view.AdView;
import com.bytedance.applog.AppLog;
import com.zennora.free.R;
import com.zennora.free.business.clean.act.CoolingDownActivity;
import com.zennora.free.business.main.MainActivity;
import com.zennora.lib.ui.WifiSpeedUpActivity;
import lib.core.config.remote.data.AdConfigStore;
import standin.ads.AdStandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Each test opens the lock screen as the app does: the screen turns off. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Before
    public void setUp() throws Exception {
        AdStandIn.reset();
        AppLog.events.clear();
        // The path is relative to the working directory. The placements in this file decide which
        // sources load, such as source 2 below.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/config/adConfig.json")))));
    }

    private static ActivityController<BaseLockActivity> screenOff() {
        // The broadcast reaches the app's receiver only when the main looper is idled.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseLockActivity.class.getName(), started.getComponent().getClassName());
        // A screen-off while it is open brings the same page back rather than stacking another.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, started.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0).launchMode);
        // Building from the recorded intent gives the activity the same extras the app set.
        ActivityController<BaseLockActivity> controller = Robolectric.buildActivity(BaseLockActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void bannerRendersIntoContainerAndCloseClearsIt() {
        BaseLockActivity lock = screenOff().get();
        ViewGroup container = lock.findViewById(R.id.ad_container);
        AdView ad = (AdView) container.getChildAt(0);
        // Source 2 and template rendering both come from the loaded config.
        assertEquals(2, ad.source);
        assertTrue(((AdRequestParams) lock.bannerAdLoader.adParams).templateRender);
        // The event list is passed as the message, so a failure prints everything that was
        // recorded.
        assertTrue(AppLog.events.toString(), AppLog.events.contains("lock_screen_key {\"value\":\"4_show_gdt\"}"));
        ad.close();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void clickedAdReloadsOnResumeWithContainerWidth() {
        ActivityController<BaseLockActivity> controller = screenOff();
        ViewGroup container = controller.get().findViewById(R.id.ad_container);
        AdView ad = (AdView) container.getChildAt(0);
        // Child 0 of the ad view takes the click, and a click sets needReloadAd.
        ad.getChildAt(0).performClick();
        assertTrue(controller.get().needReloadAd);
        assertTrue(AppLog.events.contains("lock_screen_key {\"value\":\"4_click_gdt\"}"));

        // Because needReloadAd is set, pause and resume load a new ad view in place of the old
        // one. The width above zero shows layout has run, and the last request in
        // AdStandIn.received carries that container width.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(ad, container.getChildAt(0));
        assertTrue(container.getWidth() > 0);
        assertEquals(container.getWidth(), AdStandIn.received.get(AdStandIn.received.size() - 1).width);
    }

    @Test
    public void failedLoadReloadsOnResume() {
        // With source 2 failing and source 4 empty, nothing is shown and needReloadAd is set.
        // After source 2 is switched to FILL, one resume fills the container.
        AdStandIn.answer(2, AdStandIn.Answer.FAIL);
        AdStandIn.answer(4, AdStandIn.Answer.EMPTY);
        ActivityController<BaseLockActivity> controller = screenOff();
        ViewGroup container = controller.get().findViewById(R.id.ad_container);
        assertTrue(controller.get().needReloadAd);
        assertEquals(0, container.getChildCount());

        AdStandIn.answer(2, AdStandIn.Answer.FILL);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void buttonsOpenTheirPagesWithStat() {
        BaseLockActivity lock = screenOff().get();
        // The cool-down button opens its page but keeps the lock page open, and logs into_app.
        lock.findViewById(R.id.lock_cool_down).performClick();
        assertEquals(CoolingDownActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertFalse(lock.isFinishing());
        assertTrue(AppLog.events.toString(), AppLog.events.contains("lockscreen {\"value\":\"into_app\"}"));

        // With no active network, lock_main opens MainActivity at DEFAULT_INDEX and finishes the
        // lock page.
        lock.findViewById(R.id.lock_main).performClick();
        Intent main = shadowOf(lock).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(MainActivity.DEFAULT_INDEX, main.getIntExtra("key_of_index", -1));
        assertTrue(lock.isFinishing());

        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Once Wi-Fi is the active network, the same button opens WifiSpeedUpActivity instead.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // Each screenOff() builds a new lock page from a new start intent.
        lock = screenOff().get();
        lock.findViewById(R.id.lock_main).performClick();
        assertEquals(WifiSpeedUpActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());

        lock = screenOff().get();
        // lock_open_main opens MainActivity here and finishes the lock page.
        lock.findViewById(R.id.lock_open_main).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }
}
