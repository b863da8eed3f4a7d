/*
 * Shows one popup page with a title chosen by type and a full-width banner, and spends a daily
 * count once per fresh start. Types 4 and up charge a mobile-data popup by that popup's own
 * day-count key. Lower types charge a Wi-Fi scheduler by the type's key in WifiPopups.TYPE_KEYS.
 * The outer extra picks the outer variant in both cases.
 */
package com.zennora.lib.ui.pop;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.mfsw.R;

import app.wifi.function.model.BannerAdModel;
import app.wifi.popup.MobileDataPopup;
import app.wifi.popup.WifiPopupScheduler;
import app.wifi.popup.WifiPopups;

/**
 * The popup of one type (0-3 Wi-Fi, 4-5 mobile data) with a banner; showing it spends that
 * type's day count.
 */
public final class WifiPopupActivity extends Activity {
    /**
     * Indexed directly by type, so type must be 0 to 5; a larger value throws
     * ArrayIndexOutOfBoundsException in onCreate.
     */
    private static final int[] TITLES = {R.string.wifi_popup_title_protection, R.string.wifi_popup_title_speed_up,
            R.string.wifi_popup_title_node_switch, R.string.wifi_popup_title_equipment,
            R.string.wifi_popup_title_mobile_free, R.string.wifi_popup_title_mobile_save};

    private BannerAdModel bannerAdModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_popup);
        int type = getIntent().getIntExtra("key_extra_type", 0);
        boolean outer = getIntent().getBooleanExtra("key_extra_is_outer", false);
        ((TextView) findViewById(R.id.wifi_popup_title)).setText(TITLES[type]);
        findViewById(R.id.wifi_popup_close).setOnClickListener(v -> finish());
        // The banner is as wide as the screen in pixels and is shown in the wifi_popup_ad
        // container.
        bannerAdModel = new BannerAdModel(this, "wifi_popup_banner", "wifi_popup", "banner",
                getResources().getDisplayMetrics().widthPixels, (ViewGroup) findViewById(R.id.wifi_popup_ad));
        bannerAdModel.loadAd();
        // Skipped on recreation, so one showing spends the count once.
        if (savedInstanceState == null) {
            // Example: type 5 with the outer flag charges WifiPopups.mobileOuter; type 2 without
            // it charges WifiPopups.wifi under TYPE_KEYS[2].
            if (type >= 4) {
                MobileDataPopup popup = outer ? WifiPopups.mobileOuter : WifiPopups.mobile;
                popup.onDayCountUsed(popup.getDayCountKey());
            } else {
                WifiPopupScheduler popup = outer ? WifiPopups.wifiOuter : WifiPopups.wifi;
                popup.onDayCountUsed(WifiPopups.TYPE_KEYS[type]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerAdModel.onDestroy();
    }
}
