// Stand-in for the KS content SDK's entry element: a feed entry View that tells its listener of a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsEntryElement {
    public interface OnFeedClickListener {
        void handleFeedClick(int entryType, int index, View view);
    }

    /** The stand-in has one kind of entry. */
    public static final int ENTRY_TYPE = 1;
    private OnFeedClickListener listener;

    public void setOnFeedClickListener(OnFeedClickListener listener) {
        this.listener = listener;
    }

    /** A fresh entry view; its entry has index 0. */
    public View getEntryView(Context context) {
        TextView view = new TextView(context);
        view.setText("Feed");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (80 * context.getResources().getDisplayMetrics().density));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xa0));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.handleFeedClick(ENTRY_TYPE, 0, v);
            }
        });
        return view;
    }
}
