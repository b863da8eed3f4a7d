/*
 * Permission clean page: it shows its title with no action button, because its page type is 0.
 */
package com.talrobex.function.watchdog.permission.ui;

import android.content.Intent;

import com.zennora.free.business.clean.act.CleanPageActivity;
import com.zennora.mfsw.R;

import sdk.GlobalContext;

public class AbsOneKeyPermissionActivity extends CleanPageActivity {
    public AbsOneKeyPermissionActivity() {
        super(R.string.clean_page_permission, 0);
    }

    /**
     * src names the place the page was opened from.
     */
    public static Intent createIntent(String src) {
        // Built on the app-wide context, so the intent can be made without an activity at hand.
        // The src value goes in as an extra.
        return new Intent(GlobalContext.context, AbsOneKeyPermissionActivity.class).putExtra("src", src);
    }
}
