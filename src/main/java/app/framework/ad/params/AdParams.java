/*
 * Adds a close-button flag to the ad request parameters.
 */
package app.framework.ad.params;

import ad.data.AdRequestParams;

public class AdParams extends AdRequestParams {
    public boolean showCloseButton;
}
