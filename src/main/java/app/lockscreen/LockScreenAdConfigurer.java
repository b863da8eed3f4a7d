/*
 * Fills an ad request for the lock-screen banner from the ad config and the lock activity.
 * LockScreenBannerInit installs it as the BannerAdLoader's paramsBuilder, and apply returns null
 * because only the params object is changed.
 */
package app.lockscreen;

import android.app.Activity;

import ad.data.AdRequestParams;
import com.talrobex.business.ad.AdsConfig;
import com.zennora.free.R;
import com.zennora.free.business.lockscreen.BaseLockActivity;

import framework.utils.func.BiFunc;

/**
 * paramsObject must be an AdRequestParams and configObject an AdsConfig, otherwise the casts
 * throw ClassCastException.
 */
public final class LockScreenAdConfigurer implements BiFunc {

    public final BaseLockActivity activity;

    public LockScreenAdConfigurer(BaseLockActivity activity) {this.activity = activity;}

    @Override
    public final Object apply(Object paramsObject, Object configObject) {
        Activity activity = this.activity;
        AdRequestParams params = (AdRequestParams) paramsObject;
        AdsConfig config = (AdsConfig) configObject;
        params.activity = activity;
        params.templateRender = config.renderType == 2;
        params.bannerStyle = params.style == 1;
        // The container's width is read at call time; before the first layout pass getWidth
        // returns 0.
        params.width = activity.findViewById(R.id.ad_container).getWidth();
        params.loadCount = 1;
        params.showCount = 1;
        return null;
    }
}
