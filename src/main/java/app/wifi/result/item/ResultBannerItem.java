/*
 * Result page row holding the banner ad view it shows.
 */
package app.wifi.result.item;

import framework.ad.view.BannerAdView;

public class ResultBannerItem extends ResultItem {
    public final BannerAdView adView;

    public ResultBannerItem(BannerAdView adView) {
        this.adView = adView;
    }
}
