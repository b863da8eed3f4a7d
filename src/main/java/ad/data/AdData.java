package ad.data;

import android.content.Context;

/**
 * A loaded ad as the lock screen reads it; source is the ad source, as adSource.
 */
public class AdData extends app.framework.ad.loader.core.AdData {
    public int source;

    public AdData(Context context) {
        super(context);
    }
}
