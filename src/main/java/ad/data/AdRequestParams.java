/*
 * Extends the ad load config with the requesting activity, render and style flags, and load and
 * show counts.
 */
package ad.data;

import android.app.Activity;

import common.ad.load.AdLoadConfig;

public class AdRequestParams extends AdLoadConfig {
    public Activity activity;
    public boolean templateRender;
    public boolean bannerStyle;
    public int style;
    public int loadCount;
    public int showCount;
}
