/*
 * Cooling clean page whose button opens the clean result page with page type 6 and finishes this
 * page.
 */
package com.zennora.free.business.clean.act;

import android.content.Intent;

import com.zennora.mfsw.R;

public class CoolingDownActivity extends CleanPageActivity {
    public CoolingDownActivity() {
        super(R.string.clean_page_cooling, 6);
    }

    public static Intent createIntent() {
        return intentOf(CoolingDownActivity.class);
    }
}
