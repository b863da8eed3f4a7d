/*
 * A tab selector that adds a hot-count badge to the parent tab's icon, title and selection
 * behaviour. The badge shows a random number when the last dismissal lies at least a day back, and
 * clicking the tab hides it and stores the click time.
 */
package com.zennora.free.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.mfsw.R;

import lib.core.common.storage.SpUtils;
import lib.core.common.util.base.CommonUtils;

import java.util.Random;

public class MainFindSelector extends MainTabSelector {

    public TextView hotCountView;

    public MainFindSelector(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_video_selector;
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        // This runs inside the superclass constructor. hotCountView has no field initializer, so
        // the view assigned here is not cleared afterwards.
        super.init(context, attrs);
        hotCountView = findViewById(R.id.tv_hot_count);
        long lastShowTime = SpUtils.getLong("sp_last_video_hot_show_time", 0L);
        if (CommonUtils.daysSince(lastShowTime) > 0) {
            // nextInt(99) gives 0 to 98, so the badge reads 1 to 99.
            int count = new Random().nextInt(99) + 1;
            hotCountView.setText(String.valueOf(count));
            hotCountView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the first click after the badge appears stores a time. Later clicks leave the
        // stored time alone.
        if (hotCountView.getVisibility() != GONE) {
            hotCountView.setVisibility(GONE);
            // 本地记录当前时间
            SpUtils.putLong("sp_last_video_hot_show_time", System.currentTimeMillis(), null);
        }
    }
}
