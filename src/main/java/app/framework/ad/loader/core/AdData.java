package app.framework.ad.loader.core;

import android.content.Context;

/**
 * A loaded ad as the clean tab's banner item holds it (destroy() when dropped).
 */
public class AdData extends base.ads.model.AdData {
    public AdData(Context context) {
        super(context);
    }
}
