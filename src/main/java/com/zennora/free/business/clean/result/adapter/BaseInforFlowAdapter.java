/*
 * Shows the config-driven info-flow cards of the result page. CommonResultActivity appends
 * ResultEntry objects to dataList and then calls notifyDataSetChanged. Each bind fills the texts,
 * clears the icon and asks ImageLoader to fetch the entry's image URL into an InforFlowIconBinder
 * for that holder; a button click hands the entry back to the activity's openEntry.
 */
package com.zennora.free.business.clean.result.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.framework.adapter.BaseViewHolder;
import com.zennora.free.business.clean.result.CommonResultActivity;
import com.zennora.mfsw.R;

import app.clean.result.banner.ResultEntry;
import app.clean.result.flow.InforFlowIconBinder;
import base.framework.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The info-flow cards of the result page, built from the entries of the page's config; each
 * card's icon is loaded from its image URL.
 */
public class BaseInforFlowAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The activity changes this list directly, so changes show only after a notify call.
     */
    public final List<ResultEntry> dataList = new ArrayList<>();
    public final CommonResultActivity activity;

    public BaseInforFlowAdapter(CommonResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ResultEntry entry = dataList.get(position);
        holder.setText(R.id.tv_title, entry.title).setText(R.id.tv_desc, entry.description)
                .setText(R.id.btn_action, entry.buttonText);
        // Clearing first keeps a recycled holder from showing the previous card's icon until the
        // new image arrives.
        holder.setImageDrawable(R.id.iv_icon, null);
        ImageLoader.load(entry.imageUrl, new InforFlowIconBinder(this, holder));
        // The listener captures this position's entry, so the click still opens the right card
        // after the holder is rebound.
        holder.getView(R.id.btn_action).setOnClickListener(v -> activity.openEntry(entry));
    }
}
