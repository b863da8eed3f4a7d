/*
 * A deep clean page that loads the "deep_clean_video" reward video on create and shows it once
 * loaded, unless the page is finishing. When the video closes, a simulated click on btn_clean goes
 * on as a user tap would. onDestroy sets the manager's stopped flag before teardown.
 */
package com.zennora.free.business.m;

import android.content.Intent;
import android.os.Bundle;

import com.zennora.free.business.clean.act.CleanPageActivity;
import com.zennora.mfsw.R;

import sdk.GlobalContext;
import wifi.connect.data.RewardVideoAdManager;

/**
 * The deep clean page that first plays a reward video; when the video closes it goes on to the
 * deep clean result, as its button does.
 */
public class DeepCleanVideoActivity extends CleanPageActivity {
    public RewardVideoAdManager videoAdManager;

    public DeepCleanVideoActivity() {
        // The value 7 is the one getStatPage maps to "deepclean_done".
        super(R.string.clean_page_deep_clean, 7);
    }

    public static Intent createIntent() {
        // Built on GlobalContext.context instead of a caller's context, so callers need none.
        return new Intent(GlobalContext.context, DeepCleanVideoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoAdManager = new RewardVideoAdManager("deep_clean_video", "deep_clean", false);
        videoAdManager.adListener = new RewardVideoAdManager.RewardAdListener() {
            @Override
            public void onLoadResult(boolean loaded) {
                // A failed load or a finishing page shows no video, and the button is left for the
                // user.
                if (loaded && !isFinishing()) {
                    videoAdManager.showAd(DeepCleanVideoActivity.this);
                }
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onSkip() {
            }

            @Override
            public void onAdClose() {
                // performClick runs the clean button's own click listener, so closing the video
                // and tapping take the same path.
                findViewById(R.id.btn_clean).performClick();
            }
        };
        videoAdManager.loadAds(this);
    }

    @Override
    protected void onDestroy() {
        // Flagged before the superclass teardown.
        videoAdManager.stopped = true;
        super.onDestroy();
    }
}
