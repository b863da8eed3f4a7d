/*
 * A memory boost clean page built with the value 5, which getStatPage maps to "speed_done";
 * createIntent builds its launch intent through intentOf.
 */
package com.zennora.free.business.clean.act;

import android.content.Intent;

import com.zennora.mfsw.R;

public class MemoryBoostActivity extends CleanPageActivity {
    public MemoryBoostActivity() {
        super(R.string.clean_page_memory_boost, 5);
    }

    public static Intent createIntent() {
        return intentOf(MemoryBoostActivity.class);
    }
}
