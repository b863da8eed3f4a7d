/*
 * Loads one interstitial for a place by trying its configured sources in order, where each failure
 * or empty result moves on to the next, until one succeeds or the list runs out. The loaded ad is
 * kept in ad until show takes it and shows it in a full-screen dialog, setting the interstitial
 * flags that keep popups closed. Ad events reach the caller's AdListener. A show failure or close
 * dismisses the dialog, and the dismissal clears the flags and reports onAdDismiss.
 */
package app.framework.ad.loader.core;

import android.app.Activity;
import android.app.Dialog;

import com.talrobex.business.ad.AdsConfig;

import app.framework.ad.listener.AdListener;
import lib.core.ad.listener.AdActiveListener;
import lib.core.ad.listener.AdLoadListener;
import lib.core.ad.request.AdRequest;
import lib.core.ad.view.base.AdView;
import lib.core.config.remote.data.AdConfigStore;

import java.util.List;

/**
 * Loads the interstitial of an ad place (its sources from AdConfigStore, tried in turn) and shows
 * it in a full-screen dialog over an activity; closing it dismisses the ad.
 */
public final class AdLoader {
    /** Told when the ad is ready or every source failed; both optional. */
    public interface Callback {
        default void onAdLoaded() {
        }

        default void onAdFailed(String message) {
        }
    }

    public final String placeId;
    public AdView ad;

    public AdLoader(String placeId) {
        this.placeId = placeId;
    }

    public void load(Activity activity, Callback callback) {
        // The config list is consumed by remove(0) during the attempts; it is used as getConfigs
        // returns it.
        load(activity, AdConfigStore.INSTANCE.getConfigs(placeId), callback);
    }

    private void load(Activity activity, List<AdsConfig> configs, Callback callback) {
        // Example: with two sources that both fail, the first failure retries with one left and
        // the second with none, and only then is onAdFailed called, once.
        if (configs.isEmpty()) {
            callback.onAdFailed("no ad for " + placeId);
            return;
        }
        // Removing the head both picks this attempt's source and shortens the list for the retry
        // in onLoadFail.
        AdsConfig config = configs.remove(0);
        AdRequest request = new AdRequest();
        request.context = activity;
        request.adSource = config.adSource;
        request.adId = config.getAdId(placeId);
        // Only one ad is asked for, and only the first of the returned list is kept.
        request.adCount = 1;
        request.showDislike = true;
        request.fullScreen = true;
        lib.core.ad.load.AdLoader.INSTANCE.load(request, new AdLoadListener() {
            @Override
            public void onLoadFail(int errorCode, String message) {
                load(activity, configs, callback);
            }

            @Override
            public void onLoadSuccess(List<AdView> adList) {
                if (adList.isEmpty()) {
                    // An empty success is treated as a failure so the next source is tried.
                    onLoadFail(0, "empty");
                    return;
                }
                // A later successful load replaces an ad that was loaded but not yet shown.
                ad = adList.get(0);
                callback.onAdLoaded();
            }
        });
    }

    /** Shows the loaded ad; false when none is loaded. */
    public boolean show(Activity activity, AdListener listener) {
        AdView shown = ad;
        if (shown == null) {
            return false;
        }
        // Clearing ad before showing means an ad is shown at most once; a second show returns
        // false until another load succeeds.
        ad = null;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(d -> {
            // Both flag copies are cleared together, whatever dismissed the dialog.
            app.AppGlobals.isShowingInterstitial = app.AppState.isShowingInterstitial = false;
            listener.onAdDismiss();
        });
        shown.setActiveListener(new AdActiveListener() {
            @Override
            public void onAdShow(AdView ad) {
                listener.onAdShow();
            }

            @Override
            public void onAdShowFail(AdView ad, int error, String message) {
                // A failed show dismisses the dialog, which then reports onAdDismiss to the
                // caller.
                dialog.dismiss();
            }

            @Override
            public void onAdClick(AdView ad) {
                listener.onAdClicked();
            }

            @Override
            public void onAdClose(AdView ad) {
                dialog.dismiss();
            }

            @Override
            public void onAdAdded(AdView ad) {
            }

            @Override
            public void onAdRemoved(AdView ad) {
            }
        });
        dialog.setContentView(shown);
        dialog.show();
        // The popups stay closed while an interstitial is on screen.
        app.AppGlobals.isShowingInterstitial = app.AppState.isShowingInterstitial = true;
        // render runs after the dialog is shown and the listener is set, so its show and failure
        // events find both in place.
        shown.render();
        return true;
    }
}
