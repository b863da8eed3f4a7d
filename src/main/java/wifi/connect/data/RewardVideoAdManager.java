package wifi.connect.data;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fun.xm.ad.fsadview.FSRewardVideoView;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.talrobex.business.ad.AdsConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ad.util.AdSdkUtils;
import adsdk.AdManager;
import adsdk.listener.FullScreenLoadListener;
import adsdk.listener.FullScreenPlayListener;
import adsdk.listener.RewardLoadListener;
import adsdk.listener.RewardPlayListener;
import adsdk.model.AdRequest;
import adsdk.model.FullScreenVideoData;
import adsdk.model.KsRewardListenerAdapter;
import adsdk.model.RewardVideoData;
import adsdk.model.TTRewardListenerAdapter;
import app.util.AppUtils;
import business.ad.AdsConfigManager;
import framework.log.Logger;
import framework.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;
import stat.StatReporter;
import wifi.WifiLib;

public final class RewardVideoAdManager {
    /**
     * Holds the RewardVideoData or FullScreenVideoData from the last successful load, and is set
     * back to null on each failure; showAd reads it.
     */
    public Object adObject;
    public RewardAdListener adListener;
    public final String adKey;
    public Context context;
    /**
     * The request of the most recent attempt. Every callback takes the source id from it and
     * ignores the event while it is null, so callbacks arriving before the first loadNext do
     * nothing.
     */
    public AdRequest currentRequest;
    /**
     * While true, loadNext returns at once, so no further sources are tried.
     */
    public boolean stopped;
    public final FullScreenPlayListener expressCallback;
    public final RewardPlayListener playCallback;
    public final RewardLoadListener loadCallback;
    /**
     * Selects the full-screen path. It limits the queue to source 1, passes slot 7 instead of 5
     * for the default code id, and prefixes stat events with "chaping_video" instead of "video".
     */
    public final boolean fullChaping;
    public final String statType;
    /**
     * Configs not yet tried, in priority order. loadNext removes from the front, so each config is
     * tried at most once per loadAds call.
     */
    public List<AdsConfig> configQueue;
    public final FullScreenLoadListener loadErrorCallback;

    /**
     * Callback for the owning screen. onLoadResult fires for each failed attempt and on success,
     * so for a queue of two sources where the first fails the listener gets false and then true.
     */
    public interface RewardAdListener {
        void onSkip();

        void onLoadResult(boolean success);

        void onAdClose();

        void onAdShow();
    }

    public RewardVideoAdManager(String adKey, String statType, boolean fullChaping) {
        Intrinsics.checkNotNullParameter(adKey, "adKey");
        Intrinsics.checkNotNullParameter(statType, "statType");
        this.adKey = adKey;
        this.statType = statType;
        this.fullChaping = fullChaping;
        this.configQueue = new ArrayList<>();
        // Play events for reward ads. showAd attaches it to source 1 and source 4 ads through
        // their listener adapters, and each event is forwarded with the current request's source.
        this.playCallback = new RewardPlayListener() {
            @Override
            public void onAdClick() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdClick(request.whichSdk);
                }
            }

            @Override
            public void onSkip() {
                // A skip reaches adListener only and reports no stat event.
                if (RewardVideoAdManager.this.currentRequest != null) {
                    AppUtils.printMessage("用户跳过了广告");
                    RewardVideoAdManager.RewardAdListener rewardAdListener = RewardVideoAdManager.this.adListener;
                    if (rewardAdListener != null) {
                        rewardAdListener.onSkip();
                    }
                }
            }

            @Override
            public void onAdClose() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.notifyAdClose(request.whichSdk);
                }
            }

            @Override
            public void onAdShow() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.notifyAdShow(request.whichSdk);
                }
            }

            @Override
            public void onVideoComplete() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.notifyVideoComplete(request.whichSdk);
                }
            }
        };
        // Passed to the reward loader in loadNext. A failure clears adObject, reports it and moves
        // on to the next config, so sources fail over until one loads or the queue runs out.
        this.loadCallback = new RewardLoadListener() {
            @Override
            public void onLoadFailed(int errorCode, String errorMessage) {
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                RewardVideoAdManager.this.adObject = null;
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdLoadFail(request.whichSdk, errorCode, errorMessage);
                }
                // loadNext runs after onAdLoadFail, so adListener sees false for this source
                // before the next attempt starts.
                RewardVideoAdManager.this.loadNext();
            }

            @Override
            public void onAdClick() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdClick(request.whichSdk);
                }
            }

            @Override
            public void onLoaded(RewardVideoData rewardVideoData) {
                RewardVideoAdManager.this.adObject = rewardVideoData;
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdLoadSuccess(request.whichSdk);
                }
            }

            @Override
            public void onAdClose() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.notifyAdClose(request.whichSdk);
                }
            }

            @Override
            public void onAdShow() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.notifyAdShow(request.whichSdk);
                }
            }

            @Override
            public void onExpose() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    Logger.info("ad_log", "reward video ad expose, source = " + request.whichSdk);
                }
            }

            @Override
            public void onVideoComplete() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.notifyVideoComplete(request.whichSdk);
                }
            }
        };
        // Load listener for the full-screen path. A render failure is treated like a load failure
        // and also advances to the next config, while a render success needs no action.
        this.loadErrorCallback = new FullScreenLoadListener() {
            @Override
            public void onLoadFail(int code, String message) {
                RewardVideoAdManager.this.adObject = null;
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    // A null message becomes an empty string because onAdLoadFail rejects null.
                    RewardVideoAdManager.this.onAdLoadFail(request.whichSdk, code, message == null ? "" : message);
                }
                RewardVideoAdManager.this.loadNext();
            }

            @Override
            public void onLoadSuccess(FullScreenVideoData fullScreenVideoData) {
                RewardVideoAdManager.this.adObject = fullScreenVideoData;
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdLoadSuccess(request.whichSdk);
                }
            }

            @Override
            public void onRenderFail(int code, String message) {
                RewardVideoAdManager.this.adObject = null;
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdLoadFail(request.whichSdk, code, message == null ? "" : message);
                }
                RewardVideoAdManager.this.loadNext();
            }

            @Override
            public void onRenderSuccess(FullScreenVideoData fullScreenVideoData) {
            }
        };
        // Play events for full-screen ads; showAd assigns it to the FullScreenVideoData just
        // before showing it.
        this.expressCallback = new FullScreenPlayListener() {
            @Override
            public void onAdClicked() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdClick(request.whichSdk);
                }
            }

            @Override
            public void onAdDismiss() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    // A dismissal is reported as completion followed by close, so
                    // adListener.onAdClose comes after the finished event is sent.
                    RewardVideoAdManager.this.notifyVideoComplete(request.whichSdk);
                    RewardVideoAdManager.this.notifyAdClose(request.whichSdk);
                }
            }

            @Override
            public void onAdShow() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.notifyAdShow(request.whichSdk);
                }
            }
        };
    }

    /**
     * Starts the next attempt and returns once a load is under way; the result then arrives
     * through one of the load listeners, which call back here on failure. An empty queue ends the
     * chain with no final callback to adListener.
     */
    public final void loadNext() {
        if (this.stopped) {
            return;
        }
        if (CommonUtils.isEmpty(this.configQueue)) {
            return;
        }
        // Removing the config before the attempt keeps failover from looping over the same config.
        AdsConfig config = this.configQueue.remove(0);
        // The code id comes from the config's getCodeId, which is given the provider's default id
        // for this source, slot 7 or 5 chosen by fullChaping, and adKey.
        String codeId = config.getCodeId(WifiLib.adIdProvider.getDefaultCodeId(config.whichSdk, this.fullChaping ? 7 : 5, this.adKey));
        // An empty id is logged and the next config is tried.
        if (TextUtils.isEmpty(codeId)) {
            Logger.info("ad_log", "data error: " + config.whichSdk + ", id = " + codeId);
            // The recursion ends because each call has removed one config; a queue holding only
            // empty ids ends with no request sent.
            loadNext();
            return;
        }
        Logger.info("ad_log", "try load reward video: " + config.whichSdk + ", id = " + codeId);
        // The attempt event is "chaping_video_try_" followed by the source name in full-screen
        // mode, and "video_try_" followed by the name otherwise.
        reportEvent(String.format(Locale.getDefault(), "%s_try_%s", this.fullChaping ? "chaping_video" : "video", getAdSourceName(config.whichSdk)));
        boolean preload = config.preload;
        int whichSdk = config.whichSdk;
        // Full-screen requests carry the same settings as reward requests except that fullScreen
        // is true, and they go through AdManager with loadErrorCallback.
        if (this.fullChaping) {
            AdRequest request = new AdRequest();
            request.context = this.context;
            request.whichSdk = whichSdk;
            request.codeId = codeId;
            request.autoPlay = true;
            request.adType = 5;
            request.adCount = 1;
            request.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            request.width = ViewGroup.LayoutParams.MATCH_PARENT;
            request.timeout = 5000;
            request.closeable = false;
            request.supportDeepLink = true;
            request.supportDownload = true;
            request.orientation = 0;
            request.renderType = 0;
            request.retryCount = 0;
            request.expressMode = false;
            request.muted = false;
            request.landscape = false;
            request.priority = 0;
            request.preload = preload;
            request.fullScreen = this.fullChaping;
            // currentRequest is set before loading starts, so callbacks from this load, including
            // a synchronous failure, report this source.
            this.currentRequest = request;
            AdManager.Holder.INSTANCE.loadFullScreenVideo(request, this.loadErrorCallback);
            return;
        }
        AdRequest request = new AdRequest();
        request.context = this.context;
        request.whichSdk = whichSdk;
        request.codeId = codeId;
        request.autoPlay = true;
        request.adType = 5;
        request.adCount = 1;
        request.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        request.width = ViewGroup.LayoutParams.MATCH_PARENT;
        request.timeout = 5000;
        request.closeable = false;
        request.supportDeepLink = true;
        request.supportDownload = true;
        request.orientation = 0;
        request.renderType = 0;
        request.retryCount = 0;
        request.expressMode = false;
        request.muted = false;
        request.landscape = false;
        request.priority = 0;
        request.preload = preload;
        request.fullScreen = false;
        this.currentRequest = request;
        RewardLoadListener rewardLoadListener = this.loadCallback;
        // The source's SDK is prepared before its loader is looked up.
        AdManager.Holder.INSTANCE.prepareSdk(request.whichSdk);
        try {
            AdSdkUtils.getLoader(request.whichSdk).loadRewardVideo(request, rewardLoadListener);
        } catch (IllegalArgumentException e) {
            if (rewardLoadListener != null) {
                rewardLoadListener.onLoadFailed(0, e.getMessage());
            }
        }
    }

    /**
     * Delegates to AdSdkUtils; the result forms the source part of every stat event name.
     */
    public final String getAdSourceName(int source) {
        return AdSdkUtils.getAdSourceName(source);
    }

    /**
     * Starts a fresh load chain. The queue is replaced, not merged, so calling this again restarts
     * from the first config, and the stored context is used for every request built in loadNext.
     */
    public final void loadAds(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.configQueue = AdsConfigManager.Holder.INSTANCE.getAdsConfigByOrder(this.adKey, new AdConfigFilter(this));
        loadNext();
    }

    public final void onAdClick(int source) {
        Logger.info("ad_log", "reward video ad click, source = " + source);
        reportEvent(String.format(Locale.getDefault(), "%s_click_%s", this.fullChaping ? "chaping_video" : "video", getAdSourceName(source)));
    }

    public final void notifyAdClose(int source) {
        Logger.info("ad_log", "reward video ad close, source = " + source);
        RewardAdListener rewardAdListener = this.adListener;
        if (rewardAdListener != null) {
            rewardAdListener.onAdClose();
        }
    }

    /**
     * The failure event ends with the error code, for example "video_try_<name>_fail_0" after a
     * loader exception in reward mode.
     */
    public final void onAdLoadFail(int source, int errorCode, String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        RewardAdListener rewardAdListener = this.adListener;
        if (rewardAdListener != null) {
            rewardAdListener.onLoadResult(false);
        }
        Logger.info("ad_log", "load reward video failed, source = " + source + ", errorCode = " + errorCode + ",errorMessage: " + errorMessage);
        reportEvent(String.format(Locale.getDefault(), "%s_try_%s_fail_%s", this.fullChaping ? "chaping_video" : "video", getAdSourceName(source), errorCode));
    }

    /**
     * A success is logged but, unlike a failure, reports no stat event.
     */
    public final void onAdLoadSuccess(int source) {
        RewardAdListener rewardAdListener = this.adListener;
        if (rewardAdListener != null) {
            rewardAdListener.onLoadResult(true);
        }
        Logger.info("ad_log", "load reward video succeed, source = " + source);
    }

    public final void notifyAdShow(int source) {
        RewardAdListener rewardAdListener = this.adListener;
        if (rewardAdListener != null) {
            rewardAdListener.onAdShow();
        }
        Logger.info("ad_log", "reward video ad show, source = " + source);
        // Shows are counted as "<prefix>_view_<name>_show", and completions in notifyVideoComplete
        // as "<prefix>_view_<name>_finished".
        reportEvent(String.format(Locale.getDefault(), "%s_view_%s_show", this.fullChaping ? "chaping_video" : "video", getAdSourceName(source)));
    }

    public final void notifyVideoComplete(int source) {
        Logger.info("ad_log", "reward video ad complete, source = " + source);
        reportEvent(String.format(Locale.getDefault(), "%s_view_%s_finished", this.fullChaping ? "chaping_video" : "video", getAdSourceName(source)));
    }

    /**
     * All events go to StatReporter under the statType passed to the constructor.
     */
    public final void reportEvent(String event) {
        StatReporter.getInstance().report(this.statType, event);
    }

    /**
     * Plays the loaded ad in the given activity. Returns false when nothing is loaded or when a
     * full-screen show throws; otherwise it returns true, for reward ads whichever branch the
     * source and ad class reach.
     */
    public final boolean showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Object adObject = this.adObject;
        if (adObject == null) {
            return false;
        }
        if (!(adObject instanceof RewardVideoData)) {
            if (!(adObject instanceof FullScreenVideoData)) {
                return true;
            }
            FullScreenVideoData fullScreenVideoData = (FullScreenVideoData) adObject;
            // The play listener is attached just before showing, so show, click and dismiss events
            // reach this manager.
            fullScreenVideoData.playListener = this.expressCallback;
            try {
                fullScreenVideoData.show(activity, null);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        RewardVideoData rewardVideoData = (RewardVideoData) adObject;
        int source = rewardVideoData.whichSdk;
        Object ad = rewardVideoData.ad;
        // Reward ads dispatch on the source id and then on the SDK ad class. Sources 1 and 4 get a
        // listener adapter wrapping playCallback before being shown, source 2 picks between the
        // express and the plain ad, and source 7 shows its view.
        if (source == 1) {
            if (ad instanceof TTRewardVideoAd) {
                TTRewardVideoAd ttRewardVideoAd = (TTRewardVideoAd) ad;
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardListenerAdapter(rewardVideoData, this.playCallback, ttRewardVideoAd));
                ttRewardVideoAd.showRewardVideoAd(activity);
            }
        } else if (source == 2) {
            if (ad instanceof ExpressRewardVideoAD) {
                ((ExpressRewardVideoAD) ad).showAD(activity);
            } else if (ad instanceof RewardVideoAD) {
                ((RewardVideoAD) ad).showAD();
            }
        } else if (source == 4) {
            if (ad instanceof KsRewardVideoAd) {
                KsRewardVideoAd ksRewardVideoAd = (KsRewardVideoAd) ad;
                ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardListenerAdapter(rewardVideoData, this.playCallback));
                ksRewardVideoAd.showRewardVideoAd(activity, null);
            }
        } else if (source == 7) {
            if (ad instanceof FSRewardVideoView) {
                ((FSRewardVideoView) ad).showAD();
            }
        }
        return true;
    }
}
