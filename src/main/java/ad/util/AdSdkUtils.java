/*
 * Maps a numeric ad source to its video ad SDK and loads reward or full-screen videos through it.
 * getLoader checks the source and returns a Loader bound to it. Each load goes through fetch,
 * which asks AdStandIn for the slot and then either builds the ad object and reports success or
 * passes the failure on. Reward ads are built per source by createRewardAd, while full-screen
 * loads wrap a new TT reward ad whatever the source.
 */
package ad.util;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fun.xm.ad.fsadview.FSRewardVideoView;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;

import java.util.List;

import adsdk.listener.FullScreenLoadListener;
import adsdk.listener.RewardLoadListener;
import adsdk.model.AdRequest;
import adsdk.model.FullScreenVideoData;
import adsdk.model.RewardVideoData;
import standin.ads.AdStandIn;

/**
 * The video ad SDKs by source: tt 1, gdt 2, ks 4, fun 7.
 */
public final class AdSdkUtils {
    /**
     * Name lookup is delegated to AppGlobal, with the source number passed through unchanged.
     */
    public static String getAdSourceName(int whichSdk) {
        return lib.media.content.core.common.util.AppGlobal.adSourceName(whichSdk);
    }

    /**
     * The loader of a source's SDK; IllegalArgumentException for a source without one.
     */
    public static Loader getLoader(int whichSdk) {
        // Only sources 1, 2, 4 and 7 get a loader; for example, source 3 throws here, and
        // AdManager turns that into a load failure with code 0.
        if (whichSdk != 1 && whichSdk != 2 && whichSdk != 4 && whichSdk != 7) {
            throw new IllegalArgumentException("no ad sdk for source " + whichSdk);
        }
        return new Loader(whichSdk);
    }

    /**
     * Loads a source's video ads through its SDK.
     */
    public static final class Loader {
        /**
         * Fixed at construction; it picks the slot in fetch, the ad type in createRewardAd and the
         * source recorded in RewardVideoData.
         */
        private final int whichSdk;

        /**
         * Package-private, so outside this package a Loader is obtained only through getLoader,
         * after the source check.
         */
        Loader(int whichSdk) {
            this.whichSdk = whichSdk;
        }

        public void loadRewardVideo(AdRequest request, RewardLoadListener listener) {
            // The ad object is created only after fetch reports at least one ad, so a failed or
            // empty fetch builds nothing and onLoaded is not called.
            fetch(request, listener::onLoadFailed,
                    () -> listener.onLoaded(new RewardVideoData(whichSdk, createRewardAd(request, listener))));
        }

        /**
         * Full-screen videos are TT videos (the reward video manager asks only the TT source).
         */
        public void loadFullScreenVideo(AdRequest request, FullScreenLoadListener listener) {
            // onLoadSuccess and onRenderSuccess are called back to back with the same data; this
            // loader's whichSdk does not choose the ad type here.
            fetch(request, listener::onLoadFail, () -> {
                FullScreenVideoData data = new FullScreenVideoData(new TTRewardVideoAd());
                listener.onLoadSuccess(data);
                listener.onRenderSuccess(data);
            });
        }

        /**
         * The SDK (here the stand-in) fills or fails the request; no ad counts as failure 3.
         */
        private void fetch(AdRequest request, Failure failure, Runnable loaded) {
            // Slot pairs this loader's source with the request's code id; the result arrives on
            // the callback, not as a return value.
            AdStandIn.load(request.context, new AdStandIn.Slot(whichSdk, request.codeId), new AdStandIn.Callback() {
                @Override
                public void onLoaded(List<View> ads) {
                    // An empty list becomes failure code 3 with message "no ad", so callers handle
                    // it on the same path as an SDK error.
                    if (ads.isEmpty()) {
                        failure.onFail(3, "no ad");
                    } else {
                        loaded.run();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    // SDK error codes and messages reach the caller unchanged.
                    failure.onFail(code, message);
                }
            });
        }

        /**
         * TT and KS report playback through the adapter set at show; GDT and FUN through the
         * listener given here.
         */
        private Object createRewardAd(AdRequest request, final RewardLoadListener listener) {
            // TT and KS ads are returned bare, so their playback events reach the app only once a
            // TT or KS listener adapter is set on them.
            if (whichSdk == 1) {
                return new TTRewardVideoAd();
            } else if (whichSdk == 4) {
                return new KsRewardVideoAd();
            } else if (whichSdk == 2) {
                // GDT callbacks are forwarded one to one, so the same RewardLoadListener hears
                // both the load result and playback.
                RewardVideoADListener gdt = new RewardVideoADListener() {
                    public void onADShow() { listener.onAdShow(); }
                    public void onADExpose() { listener.onExpose(); }
                    public void onADClick() { listener.onAdClick(); }
                    public void onVideoComplete() { listener.onVideoComplete(); }
                    public void onADClose() { listener.onAdClose(); }
                };
                // expressMode picks the express reward video class; both classes take the same
                // context, code id and listener.
                return request.expressMode ? new ExpressRewardVideoAD(request.context, request.codeId, gdt)
                        : new RewardVideoAD(request.context, request.codeId, gdt);
            }
            // Reached only for source 7, since getLoader admits just 1, 2, 4 and 7; the FUN view
            // forwards show, click, completion and close but has no expose event.
            return new FSRewardVideoView(request.context, request.codeId, new FSRewardVideoView.ShowCallBack() {
                public void onADShow() { listener.onAdShow(); }
                public void onADClick() { listener.onAdClick(); }
                public void onVideoComplete() { listener.onVideoComplete(); }
                public void onADClose() { listener.onAdClose(); }
            });
        }
    }

    /**
     * Lets fetch take either listener's failure method, onLoadFailed or onLoadFail, as a method
     * reference.
     */
    private interface Failure {
        void onFail(int code, String message);
    }
}
