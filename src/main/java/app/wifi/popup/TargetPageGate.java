package app.wifi.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zennora.lib.ui.result.FeedContentActivity;

import app.AppGlobals;
import app.AppState;
import core.device.DeviceUtil;

/** The in-app popups' last check: the page on top holds the window focus (no dialog covers it). */
public final class TargetPageGate implements AppGlobals.PopupGate, AppState.Callback {

    @Override
    public boolean canShow() {
        Activity top = DeviceUtil.getTopActivity();
        return top != null && top.hasWindowFocus();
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
