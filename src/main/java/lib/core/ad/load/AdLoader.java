/*
 * Loads ads for a request through AdStandIn. The slot is built from the request's source, id, size
 * and count. On success each returned view is wrapped in a NativeAd carrying the request's source,
 * id and dislike setting, and the list goes to the listener; an error is passed on unchanged.
 */
package lib.core.ad.load;

import android.content.Context;
import android.view.View;

import base.ads.config.AdRequestConfig;
import common.ad.feed.NativeAd;
import lib.core.ad.listener.AdLoadListener;
import lib.core.ad.request.AdRequest;
import lib.core.ad.view.base.AdView;
import lib.media.content.core.common.util.AppGlobal;
import standin.ads.AdStandIn;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a request to the ad SDK of its source (here the stand-in) and wraps each ad view the SDK
 * gives in the app's ad object.
 */
public final class AdLoader {
    public static final AdLoader INSTANCE = new AdLoader();

    public void load(final AdRequest request, final AdLoadListener listener) {
        // A request without its own context falls back to the app context, which must be set
        // before the first load.
        final Context context = request.context != null ? request.context : AppGlobal.context;
        AdStandIn.Slot slot = new AdStandIn.Slot(request.adSource, request.adId);
        AdRequestConfig sized = request instanceof AdRequestConfig ? (AdRequestConfig) request : null;
        // A hook's width/height replace the express size.
        slot.width = sized != null && sized.width != 0 ? sized.width : request.expressWidth;
        // Zero counts as unset: a hook height of 0 with expressHeight 250 gives 250.
        slot.height = sized != null && sized.height != 0 ? sized.height : request.expressHeight;
        slot.count = request.adCount;
        AdStandIn.load(context, slot, new AdStandIn.Callback() {
            @Override
            public void onLoaded(List<View> views) {
                List<AdView> ads = new ArrayList<>();
                for (View view : views) {
                    NativeAd ad = new NativeAd(context);
                    ad.adSource = request.adSource;
                    ad.source = request.adSource;
                    ad.adId = request.adId;
                    ad.content = view;
                    // The dislike setting decides whether render adds the close control.
                    ad.closeable = request.showDislike;
                    ads.add(ad);
                }
                // A result with no views still reports success, with an empty list.
                listener.onLoadSuccess(ads);
            }

            @Override
            public void onError(int code, String message) {
                listener.onLoadFail(code, message);
            }
        });
    }
}
