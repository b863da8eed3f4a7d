/*
 * A notification clean page built with the value 4, which getStatPage maps to "pushclean_done";
 * createIntent returns its launch intent from intentOf.
 */
package com.zennora.free.business.clean.act;

import android.content.Intent;

import com.zennora.mfsw.R;

public class MessageBoxOpenActivity extends CleanPageActivity {
    public MessageBoxOpenActivity() {
        super(R.string.clean_page_notification_clean, 4);
    }

    public static Intent createIntent() {
        return intentOf(MessageBoxOpenActivity.class);
    }
}
