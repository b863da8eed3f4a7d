package com.zennora.free.business.clean.act;

import android.content.Intent;

import com.zennora.mfsw.R;

import lib.core.config.remote.data.AdConfigStore;

public class DeepClearActivity extends CleanPageActivity {
    public DeepClearActivity() {
        super(R.string.clean_page_deep_clean, 7);
    }

    public static Intent createIntent() {
        return intentOf(DeepClearActivity.class);
    }

    /**
     * Deep clean goes through the reward video page (DeepCleanVideoActivity) first when the ad
     * config has sources for its reward video place.
     */
    public static boolean shouldShowVideo() {
        return !AdConfigStore.INSTANCE.getConfigs("deep_clean_video").isEmpty();
    }
}
