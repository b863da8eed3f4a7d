/*
 * Ad request settings with added cache, close, express and ad-type fields.
 */
package common.ad.load;

import base.ads.config.AdRequestConfig;

public class AdLoadConfig extends AdRequestConfig {
    public boolean cacheEnabled;
    public boolean closeEnabled;
    public boolean expressEnabled;
    public int adType;
}
