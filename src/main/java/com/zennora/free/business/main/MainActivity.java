/*
 * Hosts the main tabs. On create, the child at the "key_of_index" position is clicked, TabGroup
 * reports the selection to onSelectChanged, and showPage hides every fragment and shows or adds
 * the one tagged with the tab's key. Create also schedules WifiPageCheck after WIFI_CHECK_DELAY,
 * sets the exit task, and starts loading the "exit_main_page" ad kept in PageAdManager under
 * "exit_main_page_key". Back shows that ad when possible and otherwise exits through ExitHelper;
 * onDestroy drops any delayed check still pending.
 */
package com.zennora.free.business.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.free.view.MainTabSelector;
import com.zennora.lib.ui.wifi.WifiFragment;
import com.zennora.mfsw.R;

import app.framework.ad.loader.core.AdLoader;
import app.framework.function.pagead.PageAdManager;
import app.framework.function.pagead.item.PageAd;
import app.main.actions.MainActivityBackgroundTask;
import app.main.actions.MainActivityHolder;
import app.main.actions.MainAdListener;
import app.main.actions.WifiPageCheck;
import app.wifi.free.exit.ExitHelper;
import app.wifi.HomeActivity;
import app.wifi.main.PopupTargetPage;
import lib.app.wifi.widget.tab.TabGroup;

/**
 * The main screen: a tab bar whose tabs (keyed by their tag) each show one page; the extra
 * "key_of_index" picks the first tab. Back shows the exit ad once, then leaves.
 */
public class MainActivity extends FragmentActivity implements TabGroup.OnTabSelectChangeListener, HomeActivity, PopupTargetPage {
    /**
     * The child position clicked when the intent has no "key_of_index".
     */
    public static final int DEFAULT_INDEX = 0;
    /** After this, WifiPageCheck offers to turn Wi-Fi on if the Wi-Fi tab is showing. */
    public static final long WIFI_CHECK_DELAY = 3000;

    public String currentTab;
    /**
     * A main-looper handler whose pending callbacks onDestroy removes, so a check still waiting is
     * dropped with the activity.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    public TabGroup tabGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabGroup = findViewById(R.id.main_tab_group);
        tabGroup.listener = this;
        int index = getIntent().getIntExtra("key_of_index", DEFAULT_INDEX);
        MainTabSelector tab = (MainTabSelector) tabGroup.getChildAt(index);
        // The first tab is selected by calling its click handler, the same path a user tap takes.
        tab.onClick(tab);
        handler.postDelayed(new WifiPageCheck(this)::invoke, WIFI_CHECK_DELAY);

        ExitHelper.getInstance().exitTask = new MainActivityBackgroundTask(this);
        PageAd exitAd = new PageAd(new AdLoader("exit_main_page"));
        // Stored under this key so onBackPressed can find the same ad later.
        PageAdManager.getInstance().adMap.put("exit_main_page_key", exitAd);
        exitAd.loader.load(this, new MainActivityHolder(this));
    }

    @Override
    public void onBackPressed() {
        PageAd exitAd = PageAdManager.getInstance().adMap.get("exit_main_page_key");
        // The check order matters: an ad already marked shown skips show entirely; otherwise a
        // false result from show also exits. For example, the first back with a loaded ad shows it
        // and stays, and once shown is true the next back exits.
        if (exitAd.shown || !exitAd.loader.show(this, new MainAdListener(this))) {
            ExitHelper.getInstance().exit();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSelectChanged(String key, boolean selected) {
        if (selected) {
            showPage(key);
        }
    }

    public void showPage(String key) {
        // Recorded before the transaction, so currentTab always names the selected page.
        currentTab = key;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every attached fragment is hidden first, so only the chosen page stays visible.
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        Fragment page = manager.findFragmentByTag(key);
        // A page is created only the first time its tab is selected and found by tag afterwards,
        // so it keeps its state across tab switches.
        if (page == null) {
            transaction.add(R.id.main_container, createPage(key), key);
        } else {
            transaction.show(page);
        }
        // commitNow applies the change at once, and allowing state loss keeps it from throwing
        // after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    public WifiFragment getWifiFragment() {
        // Null until the "wifi" tab has been shown once, because pages are added lazily by tag.
        return (WifiFragment) getSupportFragmentManager().findFragmentByTag("wifi");
    }

    /** Makes the page of the tab with this key. */
    public Fragment createPage(String key) {
        // Unknown keys get a plain fragment with the main_page layout.
        switch (key) {
            case "clean":
                return new CleanFragment();

            case "wifi":
                return new WifiFragment();

            default:
                return new Fragment(R.layout.main_page);
        }
    }
}
