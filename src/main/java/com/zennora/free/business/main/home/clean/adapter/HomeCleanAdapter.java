/*
 * Shows the clean tab's HomeItem list and picks a layout by each item's type: the fast clean card,
 * news, banner, or a text card for the rest. The fast clean card is filled by a
 * HomeTopFastCleanAdapter and its details button gets a FastCleanDetailsClickListener. A news item
 * not yet loaded gets a DPNewsWidget posted into its view, and a banner item moves its ad view
 * into the frame. Other cards take their text from the home_clean_cards array and a click listener
 * chosen by type.
 */
package com.zennora.free.business.main.home.clean.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPNewsWidget;
import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.mfsw.R;

import app.framework.ad.loader.core.AdData;
import app.main.actions.clean.click.CoolingDownClickListener;
import app.main.actions.clean.click.DeepCleanClickListener;
import app.main.actions.clean.click.FastCleanDetailsClickListener;
import app.main.actions.clean.click.FragmentCheckClickListener;
import app.main.actions.clean.click.MemoryBoostClickListener;
import app.main.actions.clean.click.NewsFrameReplacer;
import app.main.actions.clean.click.PushCleanClickListener;
import app.main.actions.clean.click.TrashCleanClickListener;
import app.main.actions.clean.click.WechatCleanClickListener;
import app.wifi.free.business.main.home.clean.model.NewsItem;
import app.wifi.free.business.main.home.clean.model.item.BannerAdItem;
import app.wifi.free.business.main.home.clean.model.item.HomeItem;

import java.util.List;

/**
 * Lists the home clean entries: the fast clean card, the function cards, the news and the banner.
 */
public class HomeCleanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * An empty interface; CleanFragment implements it and the constructor stores that fragment as
     * the callback.
     */
    public interface Callback {
    }

    public final Callback callback;
    public final CleanFragment fragment;
    private final List<HomeItem> items;
    /**
     * One binder shared by every bind of the fast clean card.
     */
    private final HomeTopFastCleanAdapter topAdapter;

    public HomeCleanAdapter(CleanFragment fragment, List<HomeItem> items) {
        this.fragment = fragment;
        this.callback = fragment;
        // The caller's list itself is kept, so items added to it appear after a notify call.
        this.items = items;
        this.topAdapter = new HomeTopFastCleanAdapter(fragment);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than the three named ones gets the card layout, which onBindViewHolder
        // casts to a TextView.
        int layout = viewType == HomeItem.TYPE_FAST_CLEAN ? R.layout.item_home_fast_clean
                : viewType == HomeItem.TYPE_NEWS ? R.layout.item_home_news
                : viewType == HomeItem.TYPE_BANNER ? R.layout.item_home_banner : R.layout.item_home_clean_card;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeItem item = items.get(position);
        View view = holder.itemView;
        if (item.type == HomeItem.TYPE_FAST_CLEAN) {
            topAdapter.bind(view);
            view.findViewById(R.id.fast_clean_details).setOnClickListener(new FastCleanDetailsClickListener(this));
        } else if (item.type == HomeItem.TYPE_NEWS) {
            NewsItem news = (NewsItem) item;
            // Posting runs the news frame swap on a later main-loop turn instead of during
            // binding; an item already loaded is left alone.
            if (!news.loaded) {
                view.post(new NewsFrameReplacer(this, new DPNewsWidget(), news));
            }
        } else if (item.type == HomeItem.TYPE_BANNER) {
            ViewGroup frame = (ViewGroup) view;
            // The frame is cleared first so a recycled holder keeps no other ad, and a null adData
            // leaves it empty.
            frame.removeAllViews();
            AdData ad = ((BannerAdItem) item).adData;
            if (ad != null) {
                // A view that has a parent cannot be added elsewhere, so the ad is detached first.
                if (ad.getParent() != null) {
                    ((ViewGroup) ad.getParent()).removeView(ad);
                }
                frame.addView(ad);
            }
        } else {
            ((TextView) view).setText(view.getResources().getStringArray(R.array.home_clean_cards)[item.type - 1]);
            // The card text set just above is home_clean_cards[type - 1], so type 1 reads the
            // first string; the click listener comes from cardListener for the same type.
            view.setOnClickListener(cardListener(item.type));
        }
    }

    private View.OnClickListener cardListener(int type) {
        // Types without a case get a FragmentCheckClickListener.
        switch (type) {
            case HomeItem.TYPE_COOLING:
                return new CoolingDownClickListener(this);
            case HomeItem.TYPE_MEMORY_BOOST:
                return new MemoryBoostClickListener(this);
            case HomeItem.TYPE_PUSH_CLEAN:
                return new PushCleanClickListener(this);
            case HomeItem.TYPE_TRASH:
                return new TrashCleanClickListener(this);
            case HomeItem.TYPE_WECHAT:
                return new WechatCleanClickListener(this);
            case HomeItem.TYPE_DEEP_CLEAN:
                return new DeepCleanClickListener(this);
            default:
                return new FragmentCheckClickListener(this);
        }
    }
}
