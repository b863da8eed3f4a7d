package app.wifi.free.business.main.home.clean.model.item;

import app.framework.ad.loader.core.AdData;

/**
 * The banner entry; without ad data it takes no room.
 */
public class BannerAdItem extends HomeItem {
    public AdData adData;

    public BannerAdItem() {
        super(TYPE_BANNER);
    }
}
