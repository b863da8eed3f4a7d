package com.zennora.free.business.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.free.view.MainTabSelector;
import com.zennora.mfsw.R;

import lib.app.wifi.widget.tab.TabGroup;

/**
 * The main screen: a tab bar whose tabs (keyed by their tag) each show one page; the extra
 * "key_of_index" picks the first tab.
 */
public class MainActivity extends FragmentActivity implements TabGroup.OnTabSelectChangeListener {
    public static final int DEFAULT_INDEX = 0;

    public String currentTab;
    public TabGroup tabGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabGroup = findViewById(R.id.main_tab_group);
        tabGroup.listener = this;
        int index = getIntent().getIntExtra("key_of_index", DEFAULT_INDEX);
        if (index < 0 || index >= tabGroup.getChildCount()) {
            index = DEFAULT_INDEX;
        }
        MainTabSelector tab = (MainTabSelector) tabGroup.getChildAt(index);
        tab.onClick(tab);
    }

    @Override
    public void onSelectChanged(String key, boolean selected) {
        if (selected) {
            showPage(key);
        }
    }

    public void showPage(String key) {
        currentTab = key;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        Fragment page = manager.findFragmentByTag(key);
        if (page == null) {
            transaction.add(R.id.main_container, createPage(key), key);
        } else {
            transaction.show(page);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /** Makes the page of the tab with this key. */
    public Fragment createPage(String key) {
        switch (key) {
            case "clean":
                return new CleanFragment();

            case "wifi":
                return new Fragment(R.layout.main_page);

            default:
                return new Fragment(R.layout.main_page);
        }
    }
}
