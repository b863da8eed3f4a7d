package base.ads.model;

import android.content.Context;

import lib.core.ad.view.base.AdView;

/**
 * A loaded ad as the clean result page's banner items hold it: the ad view itself.
 */
public class AdData extends AdView {
    public AdData(Context context) {
        super(context);
    }
}
