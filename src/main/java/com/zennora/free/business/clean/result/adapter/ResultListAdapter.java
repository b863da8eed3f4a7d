/*
 * Shows the result page's top list: position 0 is a fixed header, and every later position maps to
 * dataList at position minus one. View types come from each item's getItemType, and 4096, 4097 and
 * 4098 select the banner, spacer and entry layouts. Binding calls the item's onBind, then either
 * moves a banner's ad view into the holder's container or fills an entry's texts and icon and
 * routes its button click to openEntry.
 */
package com.zennora.free.business.clean.result.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.framework.adapter.BaseViewHolder;
import com.zennora.free.business.clean.result.CommonResultActivity;
import com.zennora.mfsw.R;

import app.clean.result.banner.BannerResultItem;
import app.clean.result.banner.ResultEntry;
import app.clean.result.banner.ResultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The result page's list: one header (the page's title), then dataList's banners (4096),
 * spacers (4097) and entries (4098).
 */
public class ResultListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * CommonResultActivity fills this with spacer and entry pairs; the banner controller is given
     * this adapter as well.
     */
    public final List<ResultItem> dataList = new ArrayList<>();
    public final CommonResultActivity activity;

    public ResultListAdapter(CommonResultActivity activity) {
        this.activity = activity;
    }

    public int getHeaderCount() {
        return 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int index = position - getHeaderCount();
        // Example with 4 items: position 0 gives index -1 and type 0, position 3 gives the type of
        // dataList.get(2), and positions past the end also give 0.
        return index < 0 || index >= dataList.size() ? 0 : dataList.get(index).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type, including the header's 0, inflates the header layout.
        int layout = viewType == 4096 ? R.layout.item_result_banner
                : viewType == 4097 ? R.layout.item_result_spacer
                : viewType == 4098 ? R.layout.item_result_entry : R.layout.item_result_header;
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The header layout has nothing to bind.
        if (position < getHeaderCount()) {
            return;
        }
        ResultItem item = dataList.get(position - getHeaderCount());
        item.onBind();
        if (item instanceof BannerResultItem) {
            ViewGroup container = holder.getView(R.id.fl_banner);
            View ad = ((BannerResultItem) item).adData;
            // A view can have only one parent and addView throws otherwise, so the container is
            // cleared and the ad is detached from any earlier holder before being added.
            container.removeAllViews();
            if (ad.getParent() instanceof ViewGroup) {
                ((ViewGroup) ad.getParent()).removeView(ad);
            }
            container.addView(ad);
        } else if (item instanceof ResultEntry) {
            ResultEntry entry = (ResultEntry) item;
            holder.setText(R.id.tv_title, entry.title).setText(R.id.tv_desc, entry.description)
                    .setText(R.id.btn_action, entry.buttonText);
            ((ImageView) holder.getView(R.id.iv_icon)).setImageResource(entry.iconRes);
            // The click passes this entry to the activity, which tracks it and opens its page.
            holder.getView(R.id.btn_action).setOnClickListener(v -> activity.openEntry(entry));
        }
    }
}
