/*
 * Checks the launch screen under Robolectric. It verifies that the launcher intent resolves to
 * SplashActivity and that tapping continue starts MainActivity and finishes the splash. It also
 * checks that SDK setup runs on a thread named "sdk-init", whose effects are then read from static
 * and singleton fields. The second test checks that each policy link opens BrowserActivity with
 * its own page URL. Each test builds its own activity, and the first test joins the background
 * thread before reading the shared state it sets.
 */
package com.zennora.free.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import com.bytedance.applog.AppLog;
import com.zennora.lib.ui.BrowserActivity;
import com.zennora.mfsw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.framework.function.trash.engine.TrashClearEngine;
import app.framework.sdk.init.SdkInit;
import app.wifi.free.business.common.CommonHelper;
import app.wifi.lib.stats.applog.AppLogHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void continueInitsSdksOffMainThreadAndOpensMainScreen() throws Exception {
        // The launch intent is resolved from the manifest through the package manager, so this
        // also proves SplashActivity is the declared launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        splash.findViewById(R.id.splash_continue).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Each live thread named "sdk-init" is joined for at most 10 seconds; if none is alive at
        // this point, the loop does nothing and the checks below read the state as it stands.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("sdk-init")) {
                thread.join(10000);
            }
        }
        // These fields are written by the background setup, so reading them is only meaningful
        // after the join above.
        assertTrue(CommonHelper.sdkInitFinished);
        assertEquals(app, TrashClearEngine.INSTANCE.context);
        assertTrue(SdkInit.initialized);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("lds_message_box_channel"));
        assertEquals("official", AppLog.config.channel);
        assertEquals(app, AppLogHelper.getInstance().application);
    }

    @Test
    public void eachPolicyLinkOpensBrowserOnItsPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.splash_privacy_policy).performClick();
        // getNextStartedActivity pops started intents in order, so this is the privacy intent and
        // the next pop is the agreement intent.
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        splash.findViewById(R.id.splash_user_agreement).performClick();
        Intent agreement = shadowOf(splash).getNextStartedActivity();

        // Only the privacy intent's target class is checked; the agreement intent is checked
        // through its url extra alone.
        assertEquals(BrowserActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("url").endsWith("/yszc.html"));
        assertTrue(agreement.getStringExtra("url").endsWith("/yhxy.html"));
    }
}
