package app.wifi.popup;

import android.content.Context;
import android.content.Intent;

import com.zennora.lib.ui.result.FeedContentActivity;

import app.AppGlobals;
import app.AppState;
import app.wifi.main.PopupTargetPage;
import core.device.DeviceUtil;

/** The in-app popups' last check: the page on top is the popups' target page. */
public final class TargetPageGate implements AppGlobals.PopupGate, AppState.Callback {

    @Override
    public boolean canShow() {
        return DeviceUtil.getTopActivity() instanceof PopupTargetPage;
    }

    @Override
    public boolean canShowWifiPopup() {
        return canShow();
    }

    @Override
    public void onFeedClick(Context context, Object element) {
        // The Wi-Fi result page's feed entry opens the feed content page.
        context.startActivity(new Intent(context, FeedContentActivity.class));
    }
}
