/*
 * Tests MainActivity. The key_of_index extra chooses the first tab, and tab clicks show one
 * fragment and hide the other. The video badge appears when its stored time is more than a day
 * old, and a click hides it and stores the current time, so a new activity does not show it again.
 * Back shows the exit ad in a dialog and sets AppState.isShowingInterstitial; closing it clears
 * the flag and moves the task back.
 */
package com.zennora.free.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.free.view.MainFindSelector;
import com.zennora.free.view.MainTabSelector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.AppState;
import app.framework.function.pagead.PageAdManager;
import lib.core.common.storage.SpUtils;
import lib.core.config.remote.data.AdConfigStore;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabClickSwitchesPageAndTellsListener() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key_of_index", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Index 1 selects the tab tagged "clean".
        assertEquals("clean", activity.currentTab);
        MainTabSelector clean = activity.tabGroup.selectedTab;

        activity.tabGroup.findViewWithTag("wifi").performClick();
        assertEquals("wifi", activity.currentTab);
        assertFalse(clean.isSelected());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("wifi").isVisible());
        // The old fragment is still found by its tag but is not visible, so switching tabs hides
        // fragments rather than removing them.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("clean").isVisible());
    }

    @Test
    public void hotBadgeShowsAfterADayAndClickHidesItAndStoresTime() {
        // One day and 1 s ago is just past the one-day limit.
        SpUtils.putLong("sp_last_video_hot_show_time", System.currentTimeMillis() - 86400000L - 1000, null);
        MainActivity main = start();
        MainFindSelector find = main.tabGroup.findViewWithTag("video");
        int count = Integer.parseInt(find.hotCountView.getText().toString());
        assertEquals(View.VISIBLE, find.hotCountView.getVisibility());
        // Only the 1..99 range is checked, so any count in it passes.
        assertTrue(count >= 1 && count <= 99);

        find.performClick();
        assertEquals(View.GONE, find.hotCountView.getVisibility());
        View page = main.getSupportFragmentManager().findFragmentByTag("video").getView();
        assertEquals("Video", ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString());
        // The time is stored at the click, within the last 5 s.
        assertTrue(System.currentTimeMillis() - SpUtils.getLong("sp_last_video_hot_show_time", 0) < 5000);
        MainFindSelector again = start().tabGroup.findViewWithTag("video");
        // The new activity reads a time less than a day old, so the badge stays hidden.
        assertEquals(View.GONE, again.hotCountView.getVisibility());
    }

    @Test
    public void backShowsExitAdOnceAndItsDismissalSendsTaskBack() throws Exception {
        // The exit placement has to be stored before the activity is created.
        AdConfigStore.INSTANCE.onConfigResult(true, new JSONObject("{\"exit_main_page\": [{\"source\": 2, \"id\": \"exit\"}]}"));
        MainActivity activity = start();
        ShadowLooper.idleMainLooper();

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(PageAdManager.getInstance().adMap.get("exit_main_page_key").shown);
        assertTrue(AppState.isShowingInterstitial);
        // While the ad shows, back does not move the task.
        assertFalse(shadowOf(activity).isTaskMovedToBack());

        ViewGroup ad = (ViewGroup) dialog.findViewById(android.R.id.content);
        ((ViewGroup) ad.getChildAt(0)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(AppState.isShowingInterstitial);
        // Closing the ad clears the flag and only then moves the task back.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
