/*
 * Wraps a banner loader for the Wi-Fi tab's ad slot. The loader's own container display is off, so
 * a loaded ad goes to the given listener. The params builder holds this model, which is how the
 * loader can read adWidth.
 */
package com.zennora.lib.ui.data;

import android.content.Context;

import com.zennora.lib.m.BannerAdLoader;

import wifi.connect.data.HomeBannerAdInitializer;

/** The Wi-Fi tab's banner: loaded at adWidth and handed to the listener, which lists it. */
public final class HomeBannerAdModel {
    public static final String AD_POS_KEY = "home_wifi_banner";

    public final int adWidth;
    public final BannerAdLoader adLoader;

    public HomeBannerAdModel(Context context, int adWidth, BannerAdLoader.ContainerListener listener) {
        this.adWidth = adWidth;
        adLoader = new BannerAdLoader(context, AD_POS_KEY, 1, null);
        adLoader.useContainer = false;
        adLoader.containerListener = listener;
        adLoader.paramsBuilder = new HomeBannerAdInitializer(this);
    }

    public void loadAd() {
        adLoader.load();
    }

    public void onDestroy() {
        adLoader.onDestroy();
    }
}
