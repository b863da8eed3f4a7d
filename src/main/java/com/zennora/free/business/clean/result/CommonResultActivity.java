/*
 * Shows the result page for a page type read from the "page_type" extra. A ResultListAdapter of
 * feature entries, each preceded by a spacer, is joined through a ConcatAdapter with a
 * BaseInforFlowAdapter that is filled later from the remote ResultPageConfig response. A
 * ResultBannerController loads the top and bottom banners against the same list adapter, and a
 * ScreenAdFragment is added on first creation. Both adapters call openEntry on a button click; it
 * tracks the stat event, resolves an intent through entryIntent and, when one comes back, starts
 * it and finishes this page.
 */
package com.zennora.free.business.clean.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.free.business.clean.act.CoolingDownActivity;
import com.zennora.free.business.clean.act.DeepClearActivity;
import com.zennora.free.business.clean.act.MemoryBoostActivity;
import com.zennora.free.business.clean.act.MessageBoxOpenActivity;
import com.zennora.free.business.clean.act.TrashCleanActivity;
import com.zennora.free.business.clean.act.WxCleanActivity;
import com.zennora.free.business.clean.result.adapter.BaseInforFlowAdapter;
import com.zennora.free.business.clean.result.adapter.ResultListAdapter;
import com.zennora.free.business.m.DeepCleanVideoActivity;
import com.zennora.lib.ui.BrowserActivity;
import com.zennora.mfsw.R;

import app.clean.result.ResultPageConfig;
import app.clean.result.banner.ResultBannerController;
import app.clean.result.banner.ResultEntry;
import app.clean.result.banner.ResultItem;
import app.clean.result.banner.ResultSpacerEntry;
import base.stats.StatsTracker;
import lib.core.config.remote.ConfigClient;

import org.json.JSONArray;

/**
 * The clean result page of a ResultPageConfig page type: the other features' entries between the
 * top and bottom banners, the info-flow cards of the page's config, and the screen ad.
 */
public class CommonResultActivity extends FragmentActivity {
    /**
     * Set in onCreate before the screen ad fragment is committed, because ScreenAdFragment reads
     * it from here; it is 0 when the extra is missing.
     */
    public int pageType;
    /**
     * Holds the spacer and entry pairs behind the header; the banner controller is given the same
     * adapter.
     */
    public ResultListAdapter adapter;
    /**
     * Starts empty and is filled only by the config callback in onCreate.
     */
    public BaseInforFlowAdapter inforFlowAdapter;
    public ResultBannerController bannerController;

    /**
     * Packs the page type as the "page_type" extra that onCreate reads back.
     */
    public static Intent createIntent(Context context, int pageType) {
        return new Intent(context, CommonResultActivity.class).putExtra("page_type", pageType);
    }

    /** The page the result page of a type files its stats under. */
    public static String getStatPage(int pageType) {
        // Types without a case, including 0 from a missing extra, fall to "result_done"; for
        // example, 11 gives "fastclean_done".
        switch (pageType) {
            case 1:
                return "clean_done";
            case 3:
                return "wechat_done";
            case 4:
                return "pushclean_done";
            case 5:
                return "speed_done";
            case 6:
                return "cooling_done";
            case 7:
                return "deepclean_done";
            case 11:
                return "fastclean_done";
            default:
                return "result_done";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = getIntent().getIntExtra("page_type", 0);
        setContentView(R.layout.activity_common_result);
        adapter = new ResultListAdapter(this);
        // Each entry is preceded by a spacer, so n entries give 2n items after the header; for
        // example, three entries fill positions 1 to 6 alternating spacer and entry.
        for (ResultItem entry : ResultEntry.createEntries(this, pageType)) {
            adapter.dataList.add(new ResultSpacerEntry());
            adapter.dataList.add(entry);
        }
        inforFlowAdapter = new BaseInforFlowAdapter(this);
        RecyclerView list = findViewById(R.id.rv_result);
        list.setLayoutManager(new LinearLayoutManager(this));
        // ConcatAdapter lists the header and entries first, then the info-flow cards below them.
        list.setAdapter(new ConcatAdapter(adapter, inforFlowAdapter));

        bannerController = new ResultBannerController(this, adapter, pageType);
        // The loaders are added as lifecycle observers so that they get this activity's lifecycle
        // events; their loads start right after.
        getLifecycle().addObserver(bannerController.topBannerLoader);
        getLifecycle().addObserver(bannerController.bottomBannerLoader);
        bannerController.topBannerLoader.load();
        bannerController.bottomBannerLoader.load();

        // Only on a fresh start: after recreation the fragment manager restores an existing
        // ScreenAdFragment, and adding another would stack a second screen ad.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(new ScreenAdFragment(), "screen_ad").commit();
        }
        // The response can arrive after the page is gone. A null json, a missing "list" array or a
        // destroyed activity leaves the info flow empty.
        ConfigClient.request(new ResultPageConfig(pageType), (success, json) -> {
            JSONArray entries = json == null ? null : json.optJSONArray("list");
            if (entries == null || isDestroyed()) {
                return;
            }
            // Each element of "list" becomes one card, in array order.
            for (int i = 0; i < entries.length(); i++) {
                inforFlowAdapter.dataList.add(new ResultEntry(entries.optJSONObject(i)));
            }
            // One full refresh after the whole batch is added, because the adapter gets no other
            // notice of these items.
            inforFlowAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Reports the entry's stat event and opens the page of its action (or its URL).
     */
    public void openEntry(ResultEntry entry) {
        // Entries without a stat event open without tracking; any event is filed under the page
        // type's stats page.
        if (!TextUtils.isEmpty(entry.statEvent)) {
            StatsTracker.getInstance().track(getStatPage(pageType), entry.statEvent);
        }
        Intent intent = entryIntent(entry);
        // When no intent resolves, the page stays open and the click does nothing more.
        if (intent != null) {
            startActivity(intent);
            // Finishing closes the result page, so going back from the opened page does not return
            // here.
            finish();
        }
    }

    private static Intent entryIntent(ResultEntry entry) {
        // A null or empty action becomes "", because a switch on a null String throws; "" falls to
        // the URL branch.
        switch (TextUtils.isEmpty(entry.action) ? "" : entry.action) {
            case "phone_speed":
                return MemoryBoostActivity.createIntent();
            case "cooling":
                return CoolingDownActivity.createIntent();
            case "trash_clean":
                return TrashCleanActivity.createIntent();
            case "wx_clean":
                return WxCleanActivity.createIntent();
            case "notification_clean":
                return MessageBoxOpenActivity.createIntent();
            case "deep_clean":
                // Deep clean goes to the reward-video page when DeepClearActivity.shouldShowVideo
                // returns true, and otherwise straight to the deep clean page.
                return DeepClearActivity.shouldShowVideo() ? DeepCleanVideoActivity.createIntent() : DeepClearActivity.createIntent();
            default:
                // Unknown actions open the entry's URL; with no URL there is nothing to open, so
                // null is returned.
                if (TextUtils.isEmpty(entry.url)) {
                    return null;
                }
                // With useSystemWeb the URL goes to an ACTION_VIEW intent for another app;
                // otherwise the in-app BrowserActivity shows it under the entry's title.
                return entry.useSystemWeb ? new Intent(Intent.ACTION_VIEW, Uri.parse(entry.url)) : BrowserActivity.createIntent(entry.url, entry.title);
        }
    }
}
