/*
 * A trash clean page built with the value 1, which getStatPage maps to "clean_done"; createIntent
 * builds its launch intent through intentOf.
 */
package com.zennora.free.business.clean.act;

import android.content.Intent;

import com.zennora.mfsw.R;

public class TrashCleanActivity extends CleanPageActivity {
    public TrashCleanActivity() {
        super(R.string.clean_page_trash_clean, 1);
    }

    public static Intent createIntent() {
        return intentOf(TrashCleanActivity.class);
    }
}
