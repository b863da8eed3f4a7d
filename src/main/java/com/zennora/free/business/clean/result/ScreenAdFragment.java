package com.zennora.free.business.clean.result;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.clean.result.ScreenAdListener;
import app.framework.ad.loader.core.AdLoader;

/**
 * The result page's screen ad: loads the "result_page_screen" place and shows its ad over the page
 * with ScreenAdListener; the fragment leaves when the ad is dismissed or none loads.
 */
public class ScreenAdFragment extends Fragment {
    /** The source the shown ad comes from. */
    public static class AdInfo {
        public int platform;
    }

    public int pageType;
    public final AdInfo adInfo = new AdInfo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageType = ((CommonResultActivity) requireActivity()).pageType;
        AdLoader loader = new AdLoader("result_page_screen");
        loader.load(requireActivity(), new AdLoader.Callback() {
            @Override
            public void onAdLoaded() {
                if (isAdded()) {
                    adInfo.platform = loader.ad.adSource;
                    loader.show(requireActivity(), new ScreenAdListener(ScreenAdFragment.this));
                }
            }

            @Override
            public void onAdFailed(String message) {
                onScreenAdDismissed();
            }
        });
    }

    /**
     * The screen ad is gone (closed, or none could be had): the page shows without it.
     */
    public void onScreenAdDismissed() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
