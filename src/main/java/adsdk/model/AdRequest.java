package adsdk.model;

import framework.ad.params.AdParams;

/**
 * The most derived request: what BannerAdLoader creates and the reward video manager sends.
 */
public class AdRequest extends AdParams {
    public int whichSdk;
    public String codeId;
    public boolean closeable;
    public boolean supportDownload;
    public int renderType;
    public boolean expressMode;
    public boolean landscape;
    public int priority;
}
