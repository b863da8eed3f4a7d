/*
 * Builds the result page from one item list that this activity and the adapter share. A result row
 * and a feed entry go in first. Anything added to items later appears once the adapter is
 * notified. A banner loader runs next to the list without showing its own view. Its listener is
 * given this activity and reaches the list through the public items and getAdapter.
 */
package com.zennora.lib.ui.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.api.KsEntryElement;
import com.zennora.lib.m.BannerAdLoader;
import com.zennora.lib.ui.result.adapter.WifiResultAdapter;
import com.zennora.mfsw.R;

import app.wifi.result.BannerAdParamsConfigurator;
import app.wifi.result.ResultBannerAdListener;
import app.wifi.result.item.ResultFeedItem;
import app.wifi.result.item.ResultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shown when smart connect succeeds: the result row, the banner before the last row, the feed entry.
 */
public class WifiResultActivity extends FragmentActivity {
    public static final Companion Companion = new Companion();
    private static final String EXTRA_SSID = "extra_ssid";
    public static final String BANNER_PLACE = "wifi_result_banner";

    public final List<ResultItem> items = new ArrayList<>();
    private WifiResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_result);
        // The result row is position 0 and the feed entry comes after it; the same list object
        // goes to the adapter.
        items.add(new ResultItem());
        items.add(new ResultFeedItem(new KsEntryElement()));
        // The connected text is formatted once here from the SSID extra and is not updated
        // afterwards.
        adapter = new WifiResultAdapter(this, items, getString(R.string.wifi_result_connected, getIntent().getStringExtra(EXTRA_SSID)));
        RecyclerView list = findViewById(R.id.rv_wifi_result);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The loader hands the ad to ResultBannerAdListener only, which puts it in the list; the
        // banner loads again when the page comes back.
        BannerAdLoader loader = new BannerAdLoader(this, BANNER_PLACE, 1, null);
        loader.autoShow = false;
        loader.autoRefresh = false;
        loader.reloadOnResume = true;
        loader.paramsConfigurator = BannerAdParamsConfigurator.instance;
        loader.listener = new ResultBannerAdListener(this);
        // The loader is added as a lifecycle observer so it receives this activity's lifecycle
        // events, which the reload on resume needs.
        getLifecycle().addObserver(loader);
        loader.load();
    }

    public WifiResultAdapter getAdapter() {
        return adapter;
    }

    /**
     * start is what smart connect calls after a successful connection to open this page for the
     * SSID.
     */
    public static final class Companion {
        public void start(Context context, String ssid) {
            context.startActivity(new Intent(context, WifiResultActivity.class).putExtra(EXTRA_SSID, ssid));
        }
    }
}
