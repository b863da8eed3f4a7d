/*
 * Handles a click on a feed entry element in a result-list row by reporting an ad_result event and
 * then passing the row's element to the app callback.
 */
package app.wifi.result.feed;

import android.view.View;

import com.kwad.sdk.api.KsEntryElement;
import com.zennora.lib.ui.result.adapter.WifiResultAdapter;

import app.AppState;
import app.wifi.result.item.ResultFeedItem;
import app.wifi.result.item.ResultItem;

import base.utils.BaseUtils;
import lib.common.AppGlobals;

import java.util.Locale;

public final class FeedClickListener implements KsEntryElement.OnFeedClickListener {
    public final WifiResultAdapter adapter;
    public final ResultItem item;

    public FeedClickListener(WifiResultAdapter adapter, ResultItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void handleFeedClick(int type, int index, View view) {
        // The event value is "click_" followed by the position name for position 4.
        final String clickKey = String.format(Locale.CHINA, "click_%s", AppGlobals.getPositionName(4));
        BaseUtils.reportEvent("ad_result", clickKey);
        // The cast means this listener only works on ResultFeedItem rows; type, index and view are
        // ignored.
        AppState.callback.onFeedClick(adapter.context, ((ResultFeedItem) item).element);
    }
}
