/*
 * Loads one banner ad for a placement by trying its configured ad sources in order. load fetches
 * the config list. loadNext takes the front entry, fills a shared request, runs the config hooks
 * and hands the request to AdLoader. A failed or empty load moves on to the next entry. A success
 * renders the first ad, which, once added, goes into the container or to containerListener.
 * canLoad admits one request at a time and is reopened by failures and by a show. After a show,
 * load is scheduled again after REFRESH_MILLIS when autoRefresh holds. Each try, show, click and
 * failure is reported to reportListener, or to EventReporter when there is none, and also to the
 * other listeners. ON_DESTROY sets destroyed, which stops further loads and most callbacks.
 */
package com.zennora.lib.m;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.talrobex.business.ad.AdsConfig;

import base.ads.model.AdData;
import base.framework.common.function.Function2;
import common.core.func.ConfigAction;
import framework.ad.view.BannerAdView;
import framework.utils.func.BiFunc;

import lib.app.ad.helper.AdHelper;
import lib.app.ad.listener.DefaultActiveListener;
import lib.app.ad.listener.DefaultLoadListener;
import lib.core.ad.listener.AdActiveListener;
import lib.core.ad.listener.AdLoadListener;
import lib.core.ad.load.AdLoader;
import lib.core.ad.request.AdRequest;
import lib.core.ad.view.base.AdView;
import lib.core.common.tools.func.Func2;
import lib.core.common.util.base.CommonUtils;
import lib.core.config.remote.data.AdConfigStore;
import lib.core.stat.event.EventReporter;
import lib.media.content.core.common.util.AppGlobal;

import java.util.List;
import java.util.Locale;

/**
 * @des Banner 广告加载器
 */
public class BannerAdLoader implements LifecycleObserver {
    @Nullable
    public ViewGroup container;
    /**
     * Set to null on destroy, which makes loadNext return.
     */
    public Context context;
    public String placeId;
    public String logTag;
    public AdView currentAd;
    public DefaultLoadListener adListener = new DefaultLoadListener();
    public DefaultActiveListener tracker = new DefaultActiveListener();
    /**
     * When set, it takes the place of the EventReporter events. The other report listeners are
     * told either way.
     */
    public ReportListener reportListener;
    /**
     * Consumed from the front by loadNext. Each load call fetches it again, so a refresh starts
     * over from the first source.
     */
    public List<AdsConfig> adConfigs;
    /**
     * Built on the first loadNext and then reused. Only adSource and adId are reset per try, so
     * hook changes to other fields carry over to later tries.
     */
    public AdRequest adParams;
    /**
     * Cleared when a request starts and set again after a failure, an empty result or a show.
     * While false, load and loadNext do nothing.
     */
    public boolean canLoad;
    public boolean destroyed = false;
    /**
     * 是否在 onResume 时重新加载
     */
    public boolean reloadOnResume = false;
    public int adType;
    public boolean useContainer = true;
    public ContainerListener containerListener;
    public Func2<AdRequest, AdsConfig, Void> loadCallback;
    /** false: a loaded ad goes to the listeners only, not into the container. */
    public boolean autoShow = true;
    /** The request's close flags (closeEnabled, showCloseButton, closeable) start from this. */
    public boolean closeable = true;
    /** A shown ad is replaced by a fresh load after REFRESH_MILLIS (the request's autoRefresh). */
    public boolean autoRefresh = true;
    public static final long REFRESH_MILLIS = 30000L;
    /**
     * Runs the delayed refresh on the main thread. onDestroy removes anything pending.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    // Config hooks: each is applied, like loadCallback, to the one request before it is sent.
    public Function2 configInitializer;
    public ConfigAction configAction;
    public BiFunc paramsBuilder;
    public app.framework.common.util.func.Func2 configurer;
    public framework.core.util.func.Func2 paramsConfigurator;
    // Told of each report, like reportListener.
    public EventListener eventListener;
    public StatListener statListener;
    public AdEventListener adEventListener;
    // Told of each loaded ad and its removal; loadListener also hears every load result.
    public LoadListener loadListener;
    public AdRenderListener renderListener;
    public Listener listener;
    /**
     * @param context       上下文
     * @param placeId       广告位id
     * @param adType        广告类型
     * @param container     广告容器
     */
    public BannerAdLoader(Context context, String placeId, int adType, @Nullable ViewGroup container) {
        this.context = context;
        this.placeId = placeId;
        // The event id that every EventReporter report for this placement is filed under.
        this.logTag = AdHelper.getEventId(placeId);
        this.container = container;
        this.canLoad = true;
        this.adType = adType;
    }

    public void load() {
        if (!canLoad) {
            return;
        }
        this.adConfigs = AdConfigStore.INSTANCE.getConfigs(placeId);
        loadNext();
    }

    public final void loadNext() {
        if (!canLoad) {
            return;
        }
        if (context == null) {
            return;
        }
        if (destroyed) {
            return;
        }
        // Cleared before the request is sent, so a second load call made meanwhile returns at
        // once.
        canLoad = false;
        if (CommonUtils.isEmpty(adConfigs)) {
            return;
        }
        // Removing the front entry is what lets a failure move on to the next source.
        AdsConfig config = adConfigs.remove(0);
        if (adParams == null) {
            // The express width is the full screen width, and the height is left to wrap the
            // content.
            int width = CommonUtils.getScreenWidth(AppGlobal.context);
            adsdk.model.AdRequest params = new adsdk.model.AdRequest();
            params.context = context;
            params.adSource = 0;
            params.adId = null;
            params.videoMuted = false;
            params.orientation = 0;
            params.adCount = 1;
            params.expressHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.expressWidth = width;
            params.timeout = 5000;
            params.supportDeepLink = true;
            params.showDislike = true;
            // The chained assignment sets all three close flags from closeable.
            params.closeEnabled = params.showCloseButton = params.closeable = closeable;
            params.autoRefresh = autoRefresh;
            params.autoPlay = true;
            params.marginLeft = 0;
            params.marginRight = 0;
            params.marginTop = 0;
            params.useCache = true;
            params.fullScreen = false;
            params.downloadConfirm = false;
            params.retryCount = 0;
            params.forceRefresh = false;
            params.preload = false;
            adParams = params;
        }
        adParams.adSource = config.adSource;
        // The ad id is looked up by a key built from the source, the ad type and the placement.
        adParams.adId = config.getAdId(AdHelper.buildKey(adParams.adSource, adType, placeId));
        // loadCallback runs first. The other hooks follow in the array's fixed order, and null
        // ones are skipped.
        if (loadCallback != null) {
            loadCallback.apply(adParams, config);
        }
        for (Func2 hook : new Func2[]{configInitializer, configAction, paramsBuilder, configurer, paramsConfigurator}) {
            if (hook != null) {
                hook.apply(adParams, config);
            }
        }
        // The try is reported before the request is sent, so every attempt is counted even when it
        // fails.
        reportTry(adParams.adSource);
        AdLoader.INSTANCE.load(adParams, new AdLoadListener() {

            @Override
            public void onLoadFail(int errorCode, String message) {
                // The next source is requested before the listeners hear of this failure.
                reportFail(adParams.adSource, errorCode);
                canLoad = true;
                loadNext();
                if (!destroyed) {
                    adListener.onLoadFail(errorCode, message);
                    if (loadListener != null) {
                        loadListener.onLoadFailed(errorCode, message);
                    }
                }
            }

            @Override
            public void onLoadSuccess(List<AdView> adList) {
                // A success that arrives after destroy is dropped without rendering.
                if (destroyed) {
                    return;
                }
                adListener.onLoadSuccess(adList);
                if (loadListener != null) {
                    loadListener.onLoadSuccess((List) adList);
                }
                // An empty result counts as a failure for loading purposes, although the listeners
                // have already been told onLoadSuccess.
                if (CommonUtils.isEmpty(adList)) {
                    canLoad = true;
                    loadNext();
                } else {
                    // Only the first ad of the list is used.
                    bindAd(adList.get(0));
                }
            }
        });
    }

    public final void bindAd(final AdView ad) {
        // When the ad should go into a container but there is none, it is not rendered and canLoad
        // is reopened.
        if (autoShow && useContainer && container == null) {
            canLoad = true;
            return;
        }
        if (destroyed) {
            return;
        }
        // The ad this one replaces is released here.
        if (currentAd != null) {
            currentAd.destroy();
        }
        currentAd = ad;
        // The listener is attached before render, so render callbacks reach it.
        ad.setActiveListener(new AdActiveListener() {

            @Override
            public void onAdShow(AdView ad) {
                reportShow(ad.getAdData().adSource);
                // canLoad is reopened before the destroyed check, so it opens even after destroy.
                canLoad = true;
                if (destroyed) {
                    return;
                }
                // The flag is read from the request, so a hook can switch the refresh off. With
                // REFRESH_MILLIS at 30000, load runs 30 seconds after each show and starts again
                // from the first configured source.
                if (((adsdk.model.AdRequest) adParams).autoRefresh) {
                    handler.postDelayed(BannerAdLoader.this::load, REFRESH_MILLIS);
                }
            }

            @Override
            public void onAdShowFail(AdView ad, int error, String message) {
                reportFail(ad.getAdData().adSource, error);
                if (destroyed) {
                    return;
                }
                canLoad = true;
                // A failed show moves on to the next source, just like a failed load.
                loadNext();
            }

            @Override
            public void onAdClick(AdView ad) {
                reportClick(ad.getAdData().adSource);
                if (destroyed) {
                    return;
                }
            }

            @Override
            public void onAdClose(AdView ad) {
                if (destroyed) {
                    return;
                }
                if (adEventListener != null) {
                    adEventListener.onAdClose(ad.adSource);
                }
                if (loadListener != null) {
                    loadListener.onAdClose((AdData) ad);
                }
            }

            @Override
            public void onAdAdded(AdView ad) {
                if (destroyed) {
                    return;
                }
                if (useContainer && autoShow) {
                    if (container != null) {
                        // Old views are cleared first, so the container holds one banner at a
                        // time.
                        container.removeAllViews();
                        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } else {
                    if (containerListener != null) {
                        containerListener.onAdAdded(ad);
                    }
                }
                if (loadListener != null) {
                    loadListener.onAdLoaded((AdData) ad);
                }
                if (renderListener != null) {
                    renderListener.onRenderSuccess((app.framework.ad.loader.core.AdData) ad);
                }
                if (listener != null) {
                    listener.onAdLoaded((BannerAdView) ad);
                }
            }

            @Override
            public void onAdRemoved(AdView ad) {
                if (destroyed) {
                    return;
                }
                // Removal is mirrored to the same target the ad was added to.
                if (useContainer && autoShow) {
                    if (container != null) {
                        container.removeAllViews();
                    }
                } else {
                    if (containerListener != null) {
                        containerListener.onAdRemoved(ad);
                    }
                }
                if (renderListener != null) {
                    renderListener.onRemoved((app.framework.ad.loader.core.AdData) ad);
                }
                if (listener != null) {
                    listener.onAdRemoved((BannerAdView) ad);
                }
            }
        });
        ad.render();
    }

    public void reportClick(int source) {
        if (reportListener != null) {
            reportListener.onClick(source);
        } else {
            // For a source whose name is N, the event reads banner_click_N.
            EventReporter.getInstance().report(logTag, String.format(Locale.getDefault(), "%s_click_%s", "banner", AppGlobal.adSourceName(source)));
        }
        if (eventListener != null) {
            eventListener.onAdClick(source);
        }
        if (statListener != null) {
            statListener.onClick(source);
        }
        if (adEventListener != null) {
            adEventListener.onAdClicked(source);
        }

    }

    public void reportFail(int source, int code) {
        if (reportListener != null) {
            reportListener.onFail(source, code);
        } else {
            // For source name N and code 3, the event reads banner_N_fail_3. The same method
            // serves both load and show failures.
            EventReporter.getInstance().report(logTag, String.format(Locale.getDefault(), "%s_%s_fail_%d", "banner", AppGlobal.adSourceName(source), code));
        }
        if (eventListener != null) {
            eventListener.onAdShowFailed(source, code);
        }
        if (statListener != null) {
            statListener.onShowFail(source, code);
        }
        if (adEventListener != null) {
            adEventListener.onRenderFail(source, code);
        }
    }

    public void reportShow(int source) {
        if (reportListener != null) {
            reportListener.onShow(source);
        } else {
            EventReporter.getInstance().report(logTag, String.format(Locale.getDefault(), "%s_show_%s", "banner", AppGlobal.adSourceName(source)));
        }
        if (eventListener != null) {
            eventListener.onAdShow(source);
        }
        if (statListener != null) {
            statListener.onShow(source);
        }
        if (adEventListener != null) {
            adEventListener.onAdShow(source);
        }
    }

    /**
     * Unlike the other reports, this one does not reach adEventListener, which has no request
     * method.
     */
    public void reportTry(int source) {
        if (reportListener != null) {
            reportListener.onTry(source);
        } else {
            EventReporter.getInstance().report(logTag, String.format(Locale.getDefault(), "%s_try_%s", "banner", AppGlobal.adSourceName(source)));
        }
        if (eventListener != null) {
            eventListener.onAdRequest(source);
        }
        if (statListener != null) {
            statListener.onTry(source);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Setting destroyed, clearing context and removing pending callbacks together stop any
        // scheduled refresh and further loads.
        destroyed = true;
        context = null;
        handler.removeCallbacksAndMessages(null);
        if (currentAd != null) {
            currentAd.destroy();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (currentAd != null) {
            currentAd.resume();
        }
        // This load is still subject to canLoad, so it does nothing while a request is pending.
        if (reloadOnResume) {
            load();
        }
    }

    /**
     * Receives the added and removed ad when useContainer or autoShow is false.
     */
    public interface ContainerListener {
        void onAdAdded(AdView ad);

        void onAdRemoved(AdView ad);
    }

    public interface ReportListener {
        void onTry(int source);

        void onShow(int source);

        void onClick(int source);

        void onFail(int source, int code);
    }

    public interface EventListener {
        void onAdRequest(int source);

        void onAdShow(int source);

        void onAdShowFailed(int source, int errorCode);

        void onAdClick(int source);
    }

    public interface StatListener {
        void onTry(int source);

        void onShow(int source);

        void onClick(int source);

        void onShowFail(int source, int errorCode);
    }

    public interface AdEventListener {
        void onAdShow(int source);

        void onAdClose(int source);

        void onAdClicked(int source);

        void onRenderFail(int source, int errorCode);
    }

    /** Hears the loaded ad and its close; a lib.ad.AdLoadListener also takes every load result. */
    public interface LoadListener {
        void onAdLoaded(AdData adData);

        void onAdClose(AdData adData);

        default void onLoadFailed(int code, String message) {
        }

        default void onLoadSuccess(List<ad.view.AdView> list) {
        }
    }

    public interface AdRenderListener {
        void onRenderSuccess(app.framework.ad.loader.core.AdData ad);

        void onRemoved(app.framework.ad.loader.core.AdData ad);
    }

    public interface Listener {
        void onAdLoaded(BannerAdView bannerAdView);

        void onAdRemoved(BannerAdView bannerAdView);
    }
}
