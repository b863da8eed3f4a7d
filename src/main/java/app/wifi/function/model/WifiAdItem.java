/*
 * List row that wraps one native ad, with view type 113 for the adapter.
 */
package app.wifi.function.model;

import common.ad.feed.NativeAd;

public final class WifiAdItem extends WifiListItem {
    public final NativeAd ad;

    public WifiAdItem(NativeAd nativeAd) {
        this.ad = nativeAd;
    }

    @Override
    public int getViewType() {
        return 113;
    }
}
