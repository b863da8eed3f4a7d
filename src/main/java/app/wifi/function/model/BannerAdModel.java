/*
 * Owns one banner ad shown in a given container. The constructor stores the placement key, stat
 * names, width and container, and puts off building the BannerAdLoader until first use. The loader
 * then uses BannerAdLoaderConfigurer for its request settings and BannerAdStatListener to log
 * events under statType and statBannerIndex. Callers run loadAd to request an ad and onDestroy to
 * release the loader.
 */
package app.wifi.function.model;

import android.content.Context;
import android.view.ViewGroup;

import app.base.App;

import com.zennora.lib.m.BannerAdLoader;

import common.core.log.Logger;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerAdModel {

    public final Context context;

    /**
     * Not final, but the loader takes its value once when built, so reassigning it after the first
     * loadAd or onDestroy does not change that loader's key.
     */
    public String adPosKey;

    public final String statType;

    public final String statBannerIndex;

    /**
     * Copied into the AdLoadConfig width by BannerAdLoaderConfigurer.
     */
    public final int adWidth;

    public final ViewGroup adContainer;

    public final Lazy adLoader;

    public BannerAdModel(Context context, String adPosKey, String statType, String statBannerIndex, int adWidth, ViewGroup adContainer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adPosKey, "adPosKey");
        Intrinsics.checkNotNullParameter(statType, "statType");
        Intrinsics.checkNotNullParameter(statBannerIndex, "statBannerIndex");
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        this.context = context;
        this.adPosKey = adPosKey;
        this.statType = statType;
        this.statBannerIndex = statBannerIndex;
        this.adWidth = adWidth;
        this.adContainer = adContainer;
        // Creates the banner loader lazily on first use
        final class AdLoaderInitializer extends Lambda<BannerAdLoader> implements Function0<BannerAdLoader> {
            AdLoaderInitializer() {
                super(0);
            }

            @Override
            public BannerAdLoader invoke() {
                BannerAdModel bannerAdModel = BannerAdModel.this;
                BannerAdLoader loader = new BannerAdLoader(bannerAdModel.context, bannerAdModel.adPosKey, 4, bannerAdModel.adContainer);
                loader.autoRefresh = false;
                // Both helpers keep a reference to this model and read its fields when they run.
                loader.configAction = new BannerAdLoaderConfigurer(bannerAdModel);
                loader.statListener = new BannerAdStatListener(bannerAdModel);
                return loader;
            }
        }
        // Wrapped in Lazy so no loader exists until loadAd or onDestroy first reads the value;
        // later reads return that same loader.
        this.adLoader = App.lazy(new AdLoaderInitializer());
    }

    /**
     * Each call asks the same lazily built loader for another load.
     */
    public final void loadAd() {
        ((BannerAdLoader) this.adLoader.getValue()).load();
    }

    public final void onDestroy() {
        // If loadAd was never called, the getValue below builds a loader just to destroy it.
        Logger.log("dialog_banner", "DialogBannerAdModel onDestroy");
        ((BannerAdLoader) this.adLoader.getValue()).onDestroy();
    }
}
