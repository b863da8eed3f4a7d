/*
 * Fills the fast clean card on each bind from the CleanFragment's FastCleanController. The
 * helper's state indexes the fast_clean_status and fast_clean_actions arrays, and the trash size
 * is formatted into the status string. The callback must be a CleanFragment, because bind casts
 * it.
 */
package com.zennora.free.business.main.home.clean.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.mfsw.R;

import app.main.actions.clean.click.FastCleanToggleClickListener;
import app.main.actions.clean.click.PermissionClickListener;

/**
 * Binds the fast clean card to the fast clean controller's state and size.
 */
public class HomeTopFastCleanAdapter {
    public final HomeCleanAdapter.Callback callback;

    public HomeTopFastCleanAdapter(HomeCleanAdapter.Callback callback) {
        this.callback = callback;
    }

    public void bind(View card) {
        CleanFragment.FastCleanController controller = ((CleanFragment) callback).fastCleanController;
        // The state is used as an array index, so it must lie within both string arrays.
        int state = controller.helper.getState();
        String size = Formatter.formatFileSize(card.getContext(), controller.trashSize);
        TextView status = card.findViewById(R.id.fast_clean_status);
        // The status string's format placeholder receives the formatted size, which is 0 while a
        // scan runs.
        status.setText(String.format(card.getResources().getStringArray(R.array.fast_clean_status)[state], size));
        TextView toggle = card.findViewById(R.id.fast_clean_toggle);
        toggle.setText(card.getResources().getStringArray(R.array.fast_clean_actions)[state]);
        toggle.setOnClickListener(new FastCleanToggleClickListener(this));
        card.findViewById(R.id.fast_clean_permission).setOnClickListener(new PermissionClickListener(this));
    }
}
