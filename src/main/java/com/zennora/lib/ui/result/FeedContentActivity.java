package com.zennora.lib.ui.result;

import android.app.Activity;
import android.os.Bundle;

import com.zennora.mfsw.R;

/**
 * The feed content page the Wi-Fi result page's feed entry opens (AppState.callback.onFeedClick).
 */
public class FeedContentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_content);
    }
}
