/*
 * A WeChat clean page built with the value 3, which getStatPage maps to "wechat_done";
 * createIntent builds its launch intent through intentOf.
 */
package com.zennora.free.business.clean.act;

import android.content.Intent;

import com.zennora.mfsw.R;

public class WxCleanActivity extends CleanPageActivity {
    public WxCleanActivity() {
        super(R.string.clean_page_wx_clean, 3);
    }

    public static Intent createIntent() {
        return intentOf(WxCleanActivity.class);
    }
}
