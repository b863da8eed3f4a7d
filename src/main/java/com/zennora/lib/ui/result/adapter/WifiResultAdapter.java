/*
 * Renders a mixed list of result rows, banners and feed entries, choosing each view type from the
 * item's class. A result row inflates a layout and shows the text given to the constructor. Banner
 * and feed rows get an empty full-width FrameLayout that bind fills with the item's view. The item
 * list belongs to the caller and is read live, so the caller must notify after changing it.
 */
package com.zennora.lib.ui.result.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.mfsw.R;

import app.wifi.result.feed.FeedClickListener;
import app.wifi.result.item.ResultBannerItem;
import app.wifi.result.item.ResultFeedItem;
import app.wifi.result.item.ResultItem;

import java.util.List;

/**
 * The Wi-Fi result page's rows: the result row, the banner and the feed entry.
 */
public class WifiResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_RESULT = 0;
    private static final int TYPE_BANNER = 1;
    private static final int TYPE_FEED = 2;

    public final Context context;
    private final List<ResultItem> items;
    private final CharSequence resultText;

    public WifiResultAdapter(Context context, List<ResultItem> items, CharSequence resultText) {
        this.context = context;
        this.items = items;
        this.resultText = resultText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ResultItem item = items.get(position);
        // The banner and feed classes are checked first; any other ResultItem falls through to a
        // result row.
        return item instanceof ResultBannerItem ? TYPE_BANNER : item instanceof ResultFeedItem ? TYPE_FEED : TYPE_RESULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType == TYPE_RESULT
                ? LayoutInflater.from(context).inflate(R.layout.item_wifi_result_row, parent, false)
                : new FrameLayout(context);
        if (viewType != TYPE_RESULT) {
            // A FrameLayout built in code has no layout params, so they are set here to fill the
            // width and wrap the content's height.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultItem item = items.get(position);
        if (item instanceof ResultBannerItem) {
            show((ViewGroup) holder.itemView, ((ResultBannerItem) item).adView);
        } else if (item instanceof ResultFeedItem) {
            ResultFeedItem feed = (ResultFeedItem) item;
            // The feed click listener is set again on every bind, with this adapter and the item
            // now bound.
            feed.element.setOnFeedClickListener(new FeedClickListener(this, item));
            show((ViewGroup) holder.itemView, feed.element.getEntryView(context));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_wifi_result)).setText(resultText);
        }
    }

    private static void show(ViewGroup container, View view) {
        // Clears whatever view a recycled holder showed before.
        container.removeAllViews();
        // A view can have only one parent. An ad or entry view still in an old container is
        // detached first; otherwise addView would throw IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
