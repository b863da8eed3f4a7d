/*
 * Ad listener for the main screen. When an ad shows, it tells the page ad stored under
 * exit_main_page_key that it was shown. When an ad is dismissed, it calls the exit helper's exit.
 * Clicks are ignored.
 */
package app.main.actions;

import com.zennora.free.business.main.MainActivity;

import app.framework.ad.listener.AdListener;
import app.framework.function.pagead.PageAdManager;
import app.framework.function.pagead.item.PageAd;
import app.wifi.free.exit.ExitHelper;

public final class MainAdListener implements AdListener {
    public final MainActivity activity;

    public MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        PageAd exitPageAd = PageAdManager.getInstance().adMap.get("exit_main_page_key");
        // The map may hold no page ad for this key, and then the show event is simply not passed
        // on.
        if (exitPageAd != null) {
            exitPageAd.onShown();
        }
    }

    @Override
    public void onAdClicked() {
        // No implementation, empty override
    }

    @Override
    public void onAdDismiss() {
        ExitHelper.getInstance().exit();
    }
}
