package app.wifi.free.business.main.home.clean.model;

import app.wifi.free.business.main.home.clean.model.item.HomeItem;

/**
 * The news entry; loaded once the content widget's page is in its frame.
 */
public class NewsItem extends HomeItem {
    public boolean loaded;

    public NewsItem() {
        super(TYPE_NEWS);
    }
}
