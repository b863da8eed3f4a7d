/*
 * Func1 that ignores its argument, starts the in-app browser activity from the splash activity on
 * the privacy policy page, and returns null.
 */
package app.main.actions;

import com.zennora.free.business.main.SplashActivity;
import com.zennora.lib.ui.BrowserActivity;

import app.framework.common.util.func.Func1;

public final class PrivacyPolicyOpener implements Func1 {
    public final SplashActivity activity;

    public PrivacyPolicyOpener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object input) {
        activity.startActivity(BrowserActivity.createIntent("http://api.example/cms/clear/wifimianfeishangwang/page/yszc.html"));
        return null;
    }
}
