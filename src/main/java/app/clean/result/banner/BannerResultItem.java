/*
 * A list row holding one loaded banner ad and the slot it fills, 1 for top or 2 for bottom.
 */
package app.clean.result.banner;

import base.ads.model.AdData;

public class BannerResultItem extends ResultEntry {
    public AdData adData;
    public int position;

    public BannerResultItem(AdData adData, int position) {
        this.adData = adData;
        this.position = position;
    }

    @Override
    public int getItemType() {
        return 4096;
    }
}
