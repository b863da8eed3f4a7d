package wifi.connect.data;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fun.xm.ad.fsadview.FSRewardVideoView;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.talrobex.business.ad.AdsConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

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

/**
 * Loads one reward or full-screen video ad by trying configured sources in order. loadAds builds
 * the queue, loadNext takes its head, and every load or render failure moves on to the next
 * source. A success ends the chain and keeps the ad in adObject for showAd. fullChaping selects
 * the full-screen path and the "chaping_video" event prefix instead of "video".
 */
public final class RewardVideoAdManager {
    public Object adObject;
    public RewardAdListener adListener;
    public final String adKey;
    public Context context;
    public AdRequest currentRequest;
    public boolean stopped;
    /**
     * Used only for full-screen ads; showAd attaches it right before playing.
     */
    public final FullScreenPlayListener expressCallback;
    public final RewardPlayListener playCallback;
    public final RewardLoadListener loadCallback;
    public final boolean fullChaping;
    public final String statType;
    /**
     * Consumed from the front by loadNext, so the list must be mutable.
     */
    public List<AdsConfig> configQueue;
    public final FullScreenLoadListener loadErrorCallback;

    public interface RewardAdListener {
        void onSkip();

        void onLoadResult(boolean z);

        void onAdClose();

        void onAdShow();
    }

    public RewardVideoAdManager(String str, String str2, boolean z) {
        Intrinsics.checkNotNullParameter(str, "adKey");
        Intrinsics.checkNotNullParameter(str2, "statType");
        this.adKey = str;
        this.statType = str2;
        this.fullChaping = z;
        this.configQueue = new ArrayList<>();
        // Every callback reads the source id from currentRequest. Events arriving before any
        // request was made are dropped.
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
                RewardVideoAdManager rewardVideoAdManager = RewardVideoAdManager.this;
                if (rewardVideoAdManager.currentRequest != null) {
                    Objects.requireNonNull(rewardVideoAdManager);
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
        this.loadCallback = new RewardLoadListener() {
            @Override
            public void onLoadFailed(int i2, String str) {
                Intrinsics.checkNotNullParameter(str, "errorMessage");
                RewardVideoAdManager rewardVideoAdManager = RewardVideoAdManager.this;
                Objects.requireNonNull(rewardVideoAdManager);
                RewardVideoAdManager rewardVideoAdManager2 = RewardVideoAdManager.this;
                rewardVideoAdManager2.adObject = null;
                AdRequest request = rewardVideoAdManager2.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdLoadFail(request.whichSdk, i2, str);
                }
                // Runs even when currentRequest is null, so the chain always advances.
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
                RewardVideoAdManager rewardVideoAdManager = RewardVideoAdManager.this;
                Objects.requireNonNull(rewardVideoAdManager);
                RewardVideoAdManager rewardVideoAdManager2 = RewardVideoAdManager.this;
                rewardVideoAdManager2.adObject = rewardVideoData;
                AdRequest request = rewardVideoAdManager2.currentRequest;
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
                    int i2 = request.whichSdk;
                    Objects.requireNonNull(RewardVideoAdManager.this);
                    Logger.info("ad_log", Intrinsics.stringPlus("reward video ad expose, source = ", Integer.valueOf(i2)));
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
        this.loadErrorCallback = new FullScreenLoadListener() {
            @Override
            public void onLoadFail(int i2, String str) {
                Objects.requireNonNull(RewardVideoAdManager.this);
                RewardVideoAdManager rewardVideoAdManager = RewardVideoAdManager.this;
                rewardVideoAdManager.adObject = null;
                AdRequest request = rewardVideoAdManager.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdLoadFail(request.whichSdk, i2, str == null ? "" : str);
                }
                RewardVideoAdManager.this.loadNext();
            }

            @Override
            public void onLoadSuccess(FullScreenVideoData fullScreenVideoData) {
                RewardVideoAdManager rewardVideoAdManager = RewardVideoAdManager.this;
                Objects.requireNonNull(rewardVideoAdManager);
                RewardVideoAdManager rewardVideoAdManager2 = RewardVideoAdManager.this;
                rewardVideoAdManager2.adObject = fullScreenVideoData;
                AdRequest request = rewardVideoAdManager2.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdLoadSuccess(request.whichSdk);
                }
            }

            // A render failure counts as a load failure: it is reported and the next source is
            // tried.
            @Override
            public void onRenderFail(int i2, String str) {
                RewardVideoAdManager.this.adObject = null;
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdLoadFail(request.whichSdk, i2, str == null ? "" : str);
                }
                RewardVideoAdManager.this.loadNext();
            }

            @Override
            public void onRenderSuccess(FullScreenVideoData fullScreenVideoData) {
            }
        };
        this.expressCallback = new FullScreenPlayListener() {
            @Override
            public void onAdClicked() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
                    RewardVideoAdManager.this.onAdClick(request.whichSdk);
                }
            }

            // This player reports no separate completion here, so dismissal sends the finished
            // event first and then the close.
            @Override
            public void onAdDismiss() {
                AdRequest request = RewardVideoAdManager.this.currentRequest;
                if (request != null) {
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
     * Tries the next source. Once stopped is set or the queue is empty it does nothing, and the
     * listener gets no further load result.
     */
    public final void loadNext() {
        if (this.stopped) {
            return;
        }
        if (CommonUtils.isEmpty(this.configQueue)) {
            return;
        }
        AdsConfig remove = this.configQueue.remove(0);
        // The config's own code id is used if it has one. Otherwise a default comes from the
        // provider for this source, mode (7 full-screen, 5 reward) and ad key.
        String codeId = remove.getCodeId(WifiLib.adIdProvider.getDefaultCodeId(remove.whichSdk, this.fullChaping ? 7 : 5, this.adKey));
        // An empty id is logged and the next config is tried.
        if (TextUtils.isEmpty(codeId)) {
            Logger.info("ad_log", "data error: " + remove.whichSdk + ", id = " + codeId);
            loadNext();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Logger.info("ad_log", "try load reward video: " + remove.whichSdk + ", id = " + codeId);
        // Event name, e.g. "video_try_<source>" in reward mode or "chaping_video_try_<source>" in
        // full-screen mode.
        String format = String.format(Locale.getDefault(), "%s_try_%s", Arrays.copyOf(new Object[]{this.fullChaping ? "chaping_video" : "video", getAdSourceName(remove.whichSdk)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        reportEvent(format);
        boolean preload = remove.preload;
        int whichSdk = remove.whichSdk;
        if (this.fullChaping) {
            AdRequest request = new AdRequest();
            request.context = this.context;
            request.whichSdk = whichSdk;
            request.codeId = codeId;
            request.autoPlay = true;
            request.adType = 5;
            request.adCount = 1;
            request.height = -2;
            request.width = -1;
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
            // Set before the load call so callbacks fired during loading are attributed to this
            // source.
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
        request.height = -2;
        request.width = -1;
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
        AdManager adManager = AdManager.Holder.INSTANCE;
        RewardLoadListener rewardLoadListener = this.loadCallback;
        Objects.requireNonNull(adManager);
        adManager.prepareSdk(request.whichSdk);
        try {
            AdSdkUtils.getLoader(request.whichSdk).loadRewardVideo(request, rewardLoadListener);
        } catch (IllegalArgumentException e) {
            if (rewardLoadListener != null) {
                rewardLoadListener.onLoadFailed(0, e.getMessage());
            }
        }
    }

    public final String getAdSourceName(int i2) {
        String sourceName = AdSdkUtils.getAdSourceName(i2);
        Intrinsics.checkNotNullExpressionValue(sourceName, "getAdSourceName(sourceId)");
        return sourceName;
    }

    /**
     * Remembers the context for every request in this round and replaces the queue. Calling it
     * again restarts from the first source.
     */
    public final void loadAds(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
        List<AdsConfig> list = AdsConfigManager.Holder.INSTANCE.getAdsConfigByOrder(this.adKey, new AdConfigFilter(this));
        Intrinsics.checkNotNullExpressionValue(list, "getInstance().getAdsConfigByOrder(adKey) {\n            if (onlyLoadTTFullChaping) {\n                it.whichSdk == Constants.AdSource.TT\n            } else {\n                true\n            }\n        }");
        this.configQueue = list;
        loadNext();
    }

    public final void onAdClick(int i2) {
        Logger.info("ad_log", Intrinsics.stringPlus("reward video ad click, source = ", Integer.valueOf(i2)));
        String format = String.format(Locale.getDefault(), "%s_click_%s", Arrays.copyOf(new Object[]{this.fullChaping ? "chaping_video" : "video", getAdSourceName(i2)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        reportEvent(format);
    }

    public final void notifyAdClose(int i2) {
        Logger.info("ad_log", Intrinsics.stringPlus("reward video ad close, source = ", Integer.valueOf(i2)));
        RewardAdListener rewardAdListener = this.adListener;
        if (rewardAdListener != null) {
            rewardAdListener.onAdClose();
        }
    }

    /**
     * Called once per failed source, so the listener may get several onLoadResult(false) calls
     * before a final true.
     */
    public final void onAdLoadFail(int i2, int i3, String str) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        RewardAdListener rewardAdListener = this.adListener;
        if (rewardAdListener != null) {
            rewardAdListener.onLoadResult(false);
        }
        Logger.info("ad_log", "load reward video failed, source = " + i2 + ", errorCode = " + i3 + ",errorMessage: " + str);
        // For example, error code 3 in reward mode gives "video_try_<source>_fail_3".
        String format = String.format(Locale.getDefault(), "%s_try_%s_fail_%s", Arrays.copyOf(new Object[]{this.fullChaping ? "chaping_video" : "video", getAdSourceName(i2), Integer.valueOf(i3)}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        reportEvent(format);
    }

    public final void onAdLoadSuccess(int i2) {
        RewardAdListener rewardAdListener = this.adListener;
        if (rewardAdListener != null) {
            rewardAdListener.onLoadResult(true);
        }
        Logger.info("ad_log", Intrinsics.stringPlus("load reward video succeed, source = ", Integer.valueOf(i2)));
    }

    public final void notifyAdShow(int i2) {
        RewardAdListener rewardAdListener = this.adListener;
        if (rewardAdListener != null) {
            rewardAdListener.onAdShow();
        }
        Logger.info("ad_log", Intrinsics.stringPlus("reward video ad show, source = ", Integer.valueOf(i2)));
        String format = String.format(Locale.getDefault(), "%s_view_%s_show", Arrays.copyOf(new Object[]{this.fullChaping ? "chaping_video" : "video", getAdSourceName(i2)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        reportEvent(format);
    }

    public final void notifyVideoComplete(int i2) {
        Logger.info("ad_log", Intrinsics.stringPlus("reward video ad complete, source = ", Integer.valueOf(i2)));
        String format = String.format(Locale.getDefault(), "%s_view_%s_finished", Arrays.copyOf(new Object[]{this.fullChaping ? "chaping_video" : "video", getAdSourceName(i2)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        reportEvent(format);
    }

    public final void reportEvent(String str) {
        StatReporter.getInstance().report(this.statType, str);
    }

    /**
     * Returns false when no ad has loaded or the full-screen show throws. True means only that an
     * ad object was present, not that a matching player was found.
     */
    public final boolean showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Object obj = this.adObject;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof RewardVideoData)) {
            // The play listener is set before show so show, click and dismiss events reach this
            // manager.
            if (!(obj instanceof FullScreenVideoData)) {
                return true;
            }
            ((FullScreenVideoData) obj).playListener = this.expressCallback;
            try {
                ((FullScreenVideoData) obj).show(activity, null);
                return true;
            } catch (Exception unused) {
                return false;
            }
        }
        RewardVideoData rewardVideoData = (RewardVideoData) obj;
        RewardPlayListener rewardPlayListener = this.playCallback;
        int i2 = rewardVideoData.whichSdk;
        Object ad = rewardVideoData.ad;
        // Sources 1 and 4 get adapters that route playback events to playCallback; the other
        // sources are shown without an adapter here.
        if (i2 == 1) {
            if (ad instanceof TTRewardVideoAd) {
                TTRewardVideoAd tTRewardVideoAd = (TTRewardVideoAd) ad;
                tTRewardVideoAd.setRewardAdInteractionListener(new TTRewardListenerAdapter(rewardVideoData, rewardPlayListener, tTRewardVideoAd));
                tTRewardVideoAd.showRewardVideoAd(activity);
            }
        } else if (i2 == 2) {
            if (ad instanceof ExpressRewardVideoAD) {
                ((ExpressRewardVideoAD) ad).showAD(activity);
            } else if (ad instanceof RewardVideoAD) {
                ((RewardVideoAD) ad).showAD();
            }
        } else if (i2 == 4) {
            if (ad instanceof KsRewardVideoAd) {
                KsRewardVideoAd ksRewardVideoAd = (KsRewardVideoAd) ad;
                ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardListenerAdapter(rewardVideoData, rewardPlayListener));
                ksRewardVideoAd.showRewardVideoAd(activity, null);
            }
        } else if (i2 == 7) {
            if (ad instanceof FSRewardVideoView) {
                ((FSRewardVideoView) ad).showAD();
            }
        }
        return true;
    }
}
