package com.zennora.free.business.clean.result;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.talrobex.business.ad.AdsConfig;

import app.clean.result.ScreenAdListener;
import lib.app.ad.helper.AdHelper;
import lib.core.ad.listener.AdActiveListener;
import lib.core.ad.listener.AdLoadListener;
import lib.core.ad.load.AdLoader;
import lib.core.ad.request.AdRequest;
import lib.core.ad.view.base.AdView;
import lib.core.config.remote.data.AdConfigStore;

import java.util.List;

/**
 * The result page's screen ad: tries the sources of "result_page_screen" in turn, shows the first
 * ad over the page with ScreenAdListener, and removes itself when the ad is closed or none loads.
 */
public class ScreenAdFragment extends Fragment {
    public static final String PLACE_ID = "result_page_screen";

    /** The source the shown ad comes from. */
    public static class AdInfo {
        public int platform;
    }

    public int pageType;
    public final AdInfo adInfo = new AdInfo();
    private List<AdsConfig> configs;

    public static ScreenAdFragment newInstance(int pageType) {
        ScreenAdFragment fragment = new ScreenAdFragment();
        Bundle args = new Bundle();
        args.putInt("page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pageType = requireArguments().getInt("page_type");
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        root.setClickable(true);
        root.setVisibility(View.GONE);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        configs = AdConfigStore.INSTANCE.getConfigs(PLACE_ID);
        loadNext();
    }

    private void loadNext() {
        if (!isAdded()) {
            return;
        }
        if (configs.isEmpty()) {
            onScreenAdDismissed();
            return;
        }
        AdsConfig config = configs.remove(0);
        AdRequest request = new AdRequest();
        request.context = requireContext();
        request.adSource = config.adSource;
        request.adId = config.getAdId(AdHelper.buildKey(config.adSource, config.adType, PLACE_ID));
        request.adCount = 1;
        request.showDislike = true;
        AdLoader.INSTANCE.load(request, new AdLoadListener() {
            @Override
            public void onLoadFail(int errorCode, String message) {
                loadNext();
            }

            @Override
            public void onLoadSuccess(List<AdView> adList) {
                if (adList == null || adList.isEmpty()) {
                    loadNext();
                } else if (isAdded()) {
                    adInfo.platform = config.adSource;
                    show(adList.get(0));
                }
            }
        });
    }

    private void show(AdView ad) {
        ScreenAdListener listener = new ScreenAdListener(this);
        ad.setActiveListener(new AdActiveListener() {
            @Override
            public void onAdShow(AdView ad) {
                listener.onAdShow();
            }

            @Override
            public void onAdShowFail(AdView ad, int error, String message) {
                loadNext();
            }

            @Override
            public void onAdClick(AdView ad) {
                listener.onAdClicked();
            }

            @Override
            public void onAdClose(AdView ad) {
                listener.onAdDismiss();
            }

            @Override
            public void onAdAdded(AdView ad) {
            }

            @Override
            public void onAdRemoved(AdView ad) {
            }
        });
        ViewGroup root = (ViewGroup) requireView();
        root.removeAllViews();
        root.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.setVisibility(View.VISIBLE);
        ad.render();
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
