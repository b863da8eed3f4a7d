package base.ads.config;

import lib.core.ad.request.AdRequest;

/**
 * The request with its size set by a hook; width and height, when set, replace the express size.
 */
public class AdRequestConfig extends AdRequest {
    public int sizeUnit;
    public int width;
    public int height;
    public boolean muted;
}
