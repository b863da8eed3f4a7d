package app.wifi.free.business.main.home.clean.model;

import app.wifi.free.business.main.home.clean.model.item.BannerAdItem;
import app.wifi.free.business.main.home.clean.model.item.HomeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home clean list: the fast clean card first, the function cards, the news and, last, the
 * banner place.
 */
public class HomeCleanData {
    public final List<HomeItem> items = new ArrayList<>();
    public int adItemCount;

    public HomeCleanData() {
        for (int type = HomeItem.TYPE_FAST_CLEAN; type <= HomeItem.TYPE_FRAGMENT_CHECK; type++) {
            items.add(new HomeItem(type));
        }
        items.add(new NewsItem());
        items.add(new BannerAdItem());
    }
}
