/*
 * Builds the top and bottom result-page banner loaders and keeps their ads as rows in a result
 * list adapter. Each loader gets a size initializer, a tracking listener for request, show,
 * failure and click stats, and a load listener that inserts, replaces or removes its slot's banner
 * row. Both load listeners edit the same adapter data list and send its change notifications.
 */
package app.clean.result.banner;

import android.app.Activity;

import com.zennora.free.business.clean.result.CommonResultActivity;
import com.zennora.free.business.clean.result.adapter.ResultListAdapter;
import com.zennora.lib.m.BannerAdLoader;

import base.ads.model.AdData;
import base.framework.util.CommonUtils;
import base.stats.StatsTracker;
import platform.ads.util.AdPlatformUtils;

import java.util.Locale;

public class ResultBannerController {
    public final BannerAdLoader bottomBannerLoader;
    public final BannerAdLoader topBannerLoader;
    /**
     * Must be set before the loaders are built, since each load listener captures this field's
     * value when it is created.
     */
    public ResultListAdapter adapter;

    public ResultBannerController(Activity activity, ResultListAdapter adapter, int pageType) {
        this.adapter = adapter;
        String statPage = CommonResultActivity.getStatPage(pageType);
        // Banner width in pixels is the screen width minus 26dp; for example a 1080px screen at 3x
        // density gives 1080 - 78 = 1002.
        int bannerWidth = CommonUtils.getScreenWidth(activity) - CommonUtils.dp2px(activity, 26.0f);
        topBannerLoader = createBannerLoader(activity, statPage, "banner1", 1, bannerWidth);
        bottomBannerLoader = createBannerLoader(activity, statPage, "banner2", 2, bannerWidth);
    }

    public final BannerAdLoader createBannerLoader(Activity activity, String statEvent, String statName, int slot, int width) {
        BannerAdLoader bannerLoader = new BannerAdLoader(activity, "result_page_banner", 6, null);
        // With auto-show and closing turned off, the shown code gets ads on screen only through
        // the rows the load listener adds to the adapter.
        bannerLoader.autoShow = false;
        bannerLoader.configInitializer = new BannerConfigInitializer(width);
        bannerLoader.eventListener = new BannerTrackingListener(statEvent, statName);
        bannerLoader.closeable = false;
        bannerLoader.loadListener = new BannerItemUpdater(slot, adapter);
        return bannerLoader;
    }

    /**
     * Turns loader callbacks into stat events named from the slot name and the platform name
     * resolved from the callback's int argument, e.g. banner1_try_X, banner1_show_X,
     * banner1_click_X.
     */
    public static class BannerTrackingListener implements BannerAdLoader.EventListener {
        public final String eventKey;
        public final String slotName;

        public BannerTrackingListener(String eventKey, String slotName) {
            this.eventKey = eventKey;
            this.slotName = slotName;
        }

        @Override
        public void onAdShow(int position) {
            StatsTracker.getInstance().track(eventKey, String.format("%s_show_%s", slotName, AdPlatformUtils.getPlatformName(position)));
        }

        @Override
        public void onAdShowFailed(int position, int errorCode) {
            // Failures append the error code, e.g. banner2_show_X_fail_3.
            StatsTracker.getInstance().track(eventKey, String.format(Locale.getDefault(), "%s_show_%s_fail_%d", slotName, AdPlatformUtils.getPlatformName(position), errorCode));
        }

        @Override
        public void onAdRequest(int position) {
            StatsTracker.getInstance().track(eventKey, String.format("%s_try_%s", slotName, AdPlatformUtils.getPlatformName(position)));
        }

        @Override
        public void onAdClick(int position) {
            StatsTracker.getInstance().track(eventKey, String.format("%s_click_%s", slotName, AdPlatformUtils.getPlatformName(position)));
        }
    }

    /**
     * Places a loaded banner in the adapter's data list for its slot and remembers the row so a
     * close can remove it.
     */
    public static class BannerItemUpdater implements BannerAdLoader.LoadListener {
        public BannerResultItem currentItem;
        public final ResultListAdapter adapter;
        public final int position;

        public BannerItemUpdater(int position, ResultListAdapter adapter) {
            this.position = position;
            this.adapter = adapter;
        }

        @Override
        public void onAdClose(AdData adData) {
            // remove returns false when the row is already gone, so no refresh is sent then; a
            // null or empty list also skips it.
            if (adapter != null && currentItem != null && !CommonUtils.isEmpty(adapter.dataList) && adapter.dataList.remove(currentItem)) {
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAdLoaded(AdData adData) {
            if (adapter != null) {
                BannerResultItem bannerEntry = new BannerResultItem(adData, position);
                // Set even for slot values other than 1 or 2, which add no row.
                currentItem = bannerEntry;
                // Slot 1 sits at the top of the list, slot 2 at the bottom.
                if (bannerEntry.position == 1) {
                    // Adapter positions are offset by the header rows, so data index 0 shows at
                    // getHeaderCount(); with one header, index 0 is position 1. A slot-1 banner
                    // already there is swapped in place, not stacked.
                    if (adapter.getItemViewType(adapter.getHeaderCount()) == 4096 && ((BannerResultItem) adapter.dataList.get(0)).position == bannerEntry.position) {
                        adapter.dataList.set(0, bannerEntry);
                        adapter.notifyItemChanged(adapter.getHeaderCount());
                        return;
                    }
                    adapter.dataList.add(0, bannerEntry);
                    adapter.notifyItemInserted(adapter.getHeaderCount());
                } else if (bannerEntry.position == 2) {
                    int size = adapter.dataList.size();
                    if (size == 0) {
                        adapter.dataList.add(0, bannerEntry);
                        adapter.notifyItemInserted(adapter.getHeaderCount());
                        return;
                    }
                    ResultItem item = adapter.dataList.get(size - 1);
                    // A slot-2 banner already in the last place is replaced rather than followed
                    // by a second one.
                    if (item instanceof BannerResultItem && ((BannerResultItem) item).position == bannerEntry.position) {
                        adapter.dataList.set(size - 1, bannerEntry);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.dataList.add(bannerEntry);
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                }
            }
        }
    }
}
