package adsdk.model;

/**
 * A loaded reward video: its source and the SDK's ad object.
 */
public final class RewardVideoData {
    public final int whichSdk;
    public final Object ad;

    public RewardVideoData(int whichSdk, Object ad) {
        this.whichSdk = whichSdk;
        this.ad = ad;
    }
}
