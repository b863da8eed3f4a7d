/*
 * Keeps one shared AdManager in Holder, records which sources were prepared, and routes
 * full-screen video loads to the source's loader.
 */
package adsdk;

import java.util.HashSet;
import java.util.Set;

import ad.util.AdSdkUtils;
import adsdk.listener.FullScreenLoadListener;
import adsdk.model.AdRequest;
import framework.log.Logger;

/**
 * Readies each source's SDK before its first request and loads full-screen videos.
 */
public final class AdManager {
    public static final class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }

    /**
     * A source is logged as ready only the first time, because HashSet.add returns false for a
     * source already in the set.
     */
    private final Set<Integer> prepared = new HashSet<>();

    public void prepareSdk(int whichSdk) {
        if (prepared.add(whichSdk)) {
            Logger.info("ad_log", "sdk ready: " + AdSdkUtils.getAdSourceName(whichSdk));
        }
    }

    public void loadFullScreenVideo(AdRequest request, FullScreenLoadListener listener) {
        prepareSdk(request.whichSdk);
        try {
            AdSdkUtils.getLoader(request.whichSdk).loadFullScreenVideo(request, listener);
        } catch (IllegalArgumentException e) {
            // An unsupported source reaches the listener as onLoadFail with code 0 instead of
            // throwing.
            listener.onLoadFail(0, e.getMessage());
        }
    }
}
