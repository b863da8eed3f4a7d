/*
 * Builds the clean tab's list: onCreateView creates a RecyclerView over homeData.items through
 * HomeCleanAdapter, makes the FastCleanController and starts the home banner load.
 * FastCleanController runs FastCleanHelper scans, keeps the last trash size and redraws the whole
 * list through refreshData; the fast clean card reads that size and the helper's state when it is
 * bound. The static getHomeData and refreshData give outside code access to the private data and
 * adapter.
 */
package com.zennora.free.business.main.home.clean;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.free.business.main.home.clean.adapter.HomeCleanAdapter;
import com.zennora.lib.m.BannerAdLoader;

import app.clean.sdk.fast.FastCleanHelper;
import app.main.actions.clean.CleanBannerAdListener;
import app.main.actions.clean.CleanBannerConfigurer;
import app.main.actions.clean.CleanNativeAdListener;
import app.wifi.free.business.main.home.clean.model.HomeCleanData;

/**
 * MainActivity's "clean" page: the fast clean card, the function cards, the news and the banner.
 */
public class CleanFragment extends Fragment implements HomeCleanAdapter.Callback {
    /**
     * Captured in onCreateView before the controller is built, because the controller's
     * constructor copies it.
     */
    public Activity activity;
    public boolean adLoadFinished;
    public FastCleanController fastCleanController;
    private final HomeCleanData homeData = new HomeCleanData();
    /**
     * Null until onCreateView runs, which refreshData allows for.
     */
    private HomeCleanAdapter adapter;

    public static HomeCleanData getHomeData(CleanFragment fragment) {
        return fragment.homeData;
    }

    public static void refreshData(CleanFragment fragment) {
        // Before the view exists there is no adapter, and the call does nothing.
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();
        fastCleanController = new FastCleanController(this);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HomeCleanAdapter(this, homeData.items);
        list.setAdapter(adapter);
        loadBanner();
        return list;
    }

    /** The banner goes into the list as its last item (CleanNativeAdListener), not a container. */
    private void loadBanner() {
        BannerAdLoader loader = new BannerAdLoader(activity, "home_clean_banner", 6, null);
        loader.autoShow = false;
        loader.autoRefresh = false;
        loader.configurer = CleanBannerConfigurer.INSTANCE;
        loader.adEventListener = new CleanBannerAdListener(this);
        loader.renderListener = new CleanNativeAdListener(this);
        // As a lifecycle observer the loader gets this fragment's lifecycle events, not those of
        // its view.
        getLifecycle().addObserver(loader);
        loader.load();
    }

    /**
     * Drives the fast clean card: scans with FastCleanHelper and shows the state and junk size.
     */
    public static class FastCleanController implements FastCleanHelper.ScanListener {
        public final CleanFragment hostFragment;
        public final Activity activity;
        public final FastCleanHelper helper;
        /**
         * Reset to 0 at each scan start and set from onScanFinished.
         */
        public long trashSize;

        FastCleanController(CleanFragment fragment) {
            hostFragment = fragment;
            // Reads fragment.activity, so the fragment must have set it before building the
            // controller.
            activity = fragment.activity;
            helper = new FastCleanHelper(activity);
        }

        public void startScan(boolean showScanning) {
            // Zeroing first makes a redraw during the scan show 0 instead of the previous result.
            trashSize = 0;
            helper.scan(this);
            // Without showScanning the list is not redrawn at scan start, only when onScanFinished
            // arrives.
            if (showScanning) {
                refreshState();
            }
        }

        public void refreshState() {
            refreshData(hostFragment);
        }

        @Override
        public void onScanFinished(long size) {
            trashSize = size;
            refreshState();
        }
    }
}
