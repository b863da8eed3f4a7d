package app.lockscreen;

import android.app.Activity;
import android.widget.LinearLayout;

import ad.data.AdRequestParams;
import com.talrobex.business.ad.AdsConfig;
import com.zennora.free.R;
import com.zennora.free.business.lockscreen.BaseLockActivity;

import framework.utils.func.BiFunc;

/**
 * p0 must be an AdRequestParams and p1 an AdsConfig, otherwise the casts throw ClassCastException.
 */
public final class LockScreenAdConfigurer implements BiFunc {

    public final BaseLockActivity activity;

    public LockScreenAdConfigurer(BaseLockActivity activity) {this.activity = activity;}

    @Override
    public final Object apply(Object p0, Object p1) {
        Activity activity = this.activity;
        AdRequestParams params = (AdRequestParams) p0;
        AdsConfig config = (AdsConfig) p1;
        params.activity = activity;
        params.templateRender = config.renderType == 2;
        params.bannerStyle = params.style == 1;
        // Read at call time. The width is 0 if the container has not been laid out yet.
        params.width = ((LinearLayout) activity.findViewById(R.id.ad_container)).getWidth();
        params.loadCount = 1;
        params.showCount = 1;
        return null;
    }
}
