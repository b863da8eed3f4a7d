package framework.ad.view;

import android.content.Context;

import ad.view.AdView;

/**
 * A loaded banner ad as the Wi-Fi result page holds it.
 */
public class BannerAdView extends AdView {
    public BannerAdView(Context context) {
        super(context);
    }
}
