/*
 * Shows the lock screen above the keyguard with three buttons and a banner ad. onCreate wires the
 * cool-down, main and open-main buttons to their listeners and calls loadAd; onResume loads again
 * only while needReloadAd is true. loadAd tears down any previous BannerAdLoader and runs
 * LockScreenBannerInit, then calls load on bannerAdLoader, so the init step must leave that field
 * set.
 */
package com.zennora.free.business.lockscreen;

import android.os.Bundle;
import android.view.WindowManager;

import ad.view.AdView;
import app.lockscreen.LockScreenBannerInit;
import app.lockscreen.LockScreenCoolDownListener;
import app.lockscreen.LockScreenMainClickListener;
import app.lockscreen.LockScreenOpenMainListener;
import com.talrobex.framework.base.BaseFrameActivity;
import com.zennora.free.R;
import com.zennora.lib.m.BannerAdLoader;

/**
 * The lock screen: shown when the screen turns off, with a banner ad and buttons into the app.
 */
public class BaseLockActivity extends BaseFrameActivity {
    /**
     * Set at the start of onDestroy, before the superclass call.
     */
    public boolean destroyed;
    /**
     * Checked on each resume; while it is true, every resume runs loadAd again.
     */
    public boolean needReloadAd;
    public AdView adView;
    public BannerAdLoader bannerAdLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SHOW_WHEN_LOCKED lets this window appear above the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_lock_screen);
        findViewById(R.id.lock_cool_down).setOnClickListener(new LockScreenCoolDownListener(this));
        findViewById(R.id.lock_main).setOnClickListener(new LockScreenMainClickListener(this));
        findViewById(R.id.lock_open_main).setOnClickListener(new LockScreenOpenMainListener(this));
        loadAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needReloadAd) {
            loadAd();
        }
    }

    private void loadAd() {
        // A loader whose sources all failed loads no more, so each load takes a fresh one.
        if (bannerAdLoader != null) {
            // The old loader is detached from the lifecycle and destroyed before it is replaced,
            // so it gets no further lifecycle events.
            getLifecycle().removeObserver(bannerAdLoader);
            bannerAdLoader.onDestroy();
        }
        new LockScreenBannerInit(this).run();
        // This is the loader that LockScreenBannerInit has just put in bannerAdLoader.
        bannerAdLoader.load();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
