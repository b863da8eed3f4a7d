/*
 * Render listener that keeps a banner ad as the last entry of the clean fragment's home item list.
 * On a successful render, it drops the previous last item and appends a new BannerAdItem. On
 * removal, it drops the last item. In both cases a dropped banner has its ad data destroyed and
 * cleared. adItemCount is then set to 1 or 0, and the fragment refreshes its data.
 */
package app.main.actions.clean;

import com.clean.sdk.BaseActivity;
import com.zennora.free.business.main.home.clean.CleanFragment;
import com.zennora.lib.m.BannerAdLoader;

import app.framework.ad.loader.core.AdData;
import app.framework.common.util.log.LogUtil;
import app.wifi.free.business.main.home.clean.model.HomeCleanData;
import app.wifi.free.business.main.home.clean.model.item.BannerAdItem;
import app.wifi.free.business.main.home.clean.model.item.HomeItem;

import java.util.List;

public class CleanNativeAdListener implements BannerAdLoader.AdRenderListener {
    public final CleanFragment fragment;

    public CleanNativeAdListener(CleanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemoved(final AdData ad) {
        LogUtil.d("home_clean", "ad onRemoved");
        HomeCleanData homeData = CleanFragment.getHomeData(this.fragment);
        //remove广告
        List<HomeItem> data = homeData.items;
        int size = data.size();
        // With one item or none, onRemoved leaves the list, the count and the view unchanged, so
        // it never removes the first item.
        if (size <= 1) {
            return;
        }
        // The last entry is removed whatever its type. Only a BannerAdItem has ad data that needs
        // destroying.
        HomeItem last = data.remove(homeData.items.size() - 1);
        if (last instanceof BannerAdItem) {
            BannerAdItem banner = (BannerAdItem) last;
            if (banner.adData != null) {
                banner.adData.destroy();
                banner.adData = null;
            }
        }
        homeData.adItemCount = 0;
        CleanFragment.refreshData(this.fragment);
    }

    @Override
    public void onRenderSuccess(final AdData ad) {
        // A null ad marks loading as finished without touching the list.
        if (ad == null) {
            this.fragment.adLoadFinished = true;
            return;
        }

        // Nothing is added when the fragment has no activity or its activity is destroyed. For the
        // SDK base activity, its own destroyed flag is checked instead of isDestroyed.
        if (this.fragment.activity == null) {
            return;
        } else {
            if (this.fragment.activity instanceof BaseActivity) {
                if (((BaseActivity) this.fragment.activity).destroyed) {
                    return;
                }
            } else {
                if (this.fragment.activity.isDestroyed()) {
                    return;
                }
            }
        }

        LogUtil.d("home_clean", "ad onRenderSuccess");
        BannerAdItem bannerAdHolder = new BannerAdItem();
        bannerAdHolder.adData = ad;
        HomeCleanData homeData = CleanFragment.getHomeData(this.fragment);
        List<HomeItem> items = homeData.items;
        // Replace the previous last entry with the new banner
        if (items.size() != 1) {
            HomeItem last = items.remove(items.size() - 1);
            if (last instanceof BannerAdItem) {
                BannerAdItem oldBanner = (BannerAdItem) last;
                AdData oldAd = oldBanner.adData;
                if (oldAd != null) {
                    oldAd.destroy();
                    oldBanner.adData = null;
                }
            }
        }
        items.add(bannerAdHolder);
        // The count is set to 1 whatever it was before.
        homeData.adItemCount = 1;
        CleanFragment.refreshData(this.fragment);
    }
}
