/*
 * Keeps the banner row of the result activity's item list in step with banner loads and removals,
 * and refreshes the adapter after each change.
 */
package app.wifi.result;

import com.zennora.lib.m.BannerAdLoader;
import com.zennora.lib.ui.result.WifiResultActivity;

import app.wifi.result.item.ResultBannerItem;
import app.wifi.result.item.ResultItem;

import framework.ad.view.BannerAdView;

import java.util.List;
import java.util.ListIterator;

public final class ResultBannerAdListener implements BannerAdLoader.Listener {
    public final WifiResultActivity activity;

    public ResultBannerAdListener(WifiResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(BannerAdView bannerAdView) {
        List<ResultItem> items = activity.items;
        // Scans backward from the end, so index is the last ResultBannerItem or -1 if there is
        // none; nextIndex right after previous() gives that element's own position.
        ListIterator<ResultItem> iterator = items.listIterator(items.size());
        int index;
        while (true) {
            if (!iterator.hasPrevious()) {
                index = -1;
                break;
            }
            if (iterator.previous() instanceof ResultBannerItem) {
                index = iterator.nextIndex();
                break;
            }
        }
        ResultBannerItem bannerItem = new ResultBannerItem(bannerAdView);
        if (index == -1) {
            // With no banner row yet, the new one goes just before the last item; in a list of 5
            // it lands at index 4.
            activity.items.add(activity.items.size() - 1, bannerItem);
        } else {
            // An existing banner row is replaced, so repeated loads do not add extra rows.
            activity.items.set(index, bannerItem);
        }
        activity.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onAdRemoved(BannerAdView bannerAdView) {
        List<ResultItem> items = activity.items;
        ListIterator<ResultItem> iterator = items.listIterator(items.size());
        int index;
        while (true) {
            if (!iterator.hasPrevious()) {
                index = -1;
                break;
            }
            if (iterator.previous() instanceof ResultBannerItem) {
                index = iterator.nextIndex();
                break;
            }
        }
        // Only the last banner row is removed, and the adapter is refreshed even when no banner
        // row was found.
        if (index != -1) {
            activity.items.remove(index);
        }
        activity.getAdapter().notifyDataSetChanged();
    }
}
