package com.zennora.free.business.m;

import android.content.Intent;

import com.zennora.free.business.clean.act.CleanPageActivity;
import com.zennora.mfsw.R;

import sdk.GlobalContext;

public class DeepCleanVideoActivity extends CleanPageActivity {
    public DeepCleanVideoActivity() {
        super(R.string.clean_page_deep_clean, 7);
    }

    public static Intent createIntent() {
        return new Intent(GlobalContext.context, DeepCleanVideoActivity.class);
    }
}
