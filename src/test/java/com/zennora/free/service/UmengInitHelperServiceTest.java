/*
 * Checks that starting the application also starts UmengInitHelperService, and that creating that
 * service gives the event reporter a channel. After that, a reported event carries "official".
 * tearDown clears the static channel so later tests do not inherit it.
 */
package com.zennora.free.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bytedance.applog.AppLog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lib.core.stat.event.EventReporter;

@RunWith(RobolectricTestRunner.class)
public class UmengInitHelperServiceTest {

    @After
    public void tearDown() {
        // The channel is a static singleton field, so without this reset it would still be set in
        // every later test in the same run.
        EventReporter.getInstance().channel = null;
    }

    @Test
    public void startedAtLaunchAndSetsUpStatsForChannel() {
        // Picks the start of this service recorded while the application started; get() throws if
        // no such start was recorded.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices().stream()
                .filter(i -> UmengInitHelperService.class.getName().equals(i.getComponent().getClassName()))
                .findFirst().get();

        Robolectric.buildService(UmengInitHelperService.class, started).create();
        EventReporter.getInstance().report("home", "show");

        // The newest logged event should be the "home" report with the channel field merged into
        // its JSON.
        String last = AppLog.events.get(AppLog.events.size() - 1);
        assertTrue(last, last.startsWith("home ") && last.contains("\"channel\":\"official\""));
    }
}
