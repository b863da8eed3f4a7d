package com.zennora.free.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zennora.free.view.MainTabSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabClickSwitchesPageAndTellsListener() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key_of_index", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("clean", activity.currentTab);

        MainTabSelector wifi = activity.tabGroup.findViewWithTag("wifi");
        MainTabSelector clean = activity.tabGroup.findViewWithTag("clean");
        wifi.performClick();

        assertEquals("wifi", activity.currentTab);
        assertTrue(wifi.isSelected());
        assertFalse(clean.isSelected());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("wifi").isVisible());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("clean").isVisible());
    }
}
