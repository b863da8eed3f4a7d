package com.talrobex.business.ad;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * One ad source of a place, as the ad config serves it: {"source", "id", "type", "render_type",
 * "preload"}. adSource and whichSdk both hold the source, type and adType both the ad type.
 */
public class AdsConfig {
    public int adSource;
    public int whichSdk;
    public int type;
    public int adType;
    public int renderType;
    public boolean preload;
    public String adId;

    public static AdsConfig fromJson(JSONObject json) {
        AdsConfig config = new AdsConfig();
        config.adSource = config.whichSdk = json.optInt("source");
        config.type = config.adType = json.optInt("type");
        config.renderType = json.optInt("render_type");
        config.preload = json.optBoolean("preload");
        config.adId = json.optString("id", null);
        return config;
    }

    /** The configured ad id, else the given default. */
    public String getAdId(String defaultId) {
        return TextUtils.isEmpty(adId) ? defaultId : adId;
    }

    public String getCodeId(String defaultId) {
        return getAdId(defaultId);
    }
}
