/*
 * Looks up a place's ad source configs from the config store and optionally narrows them with a
 * caller-supplied filter.
 */
package business.ad;

import com.talrobex.business.ad.AdsConfig;

import framework.function.Func;
import lib.core.config.remote.data.AdConfigStore;

import java.util.List;

public final class AdsConfigManager {
    /**
     * Holder idiom: the instance is created when Holder is first used.
     */
    public static final class Holder {
        public static final AdsConfigManager INSTANCE = new AdsConfigManager();
    }

    /** The place's sources in config order, keeping those the filter answers Boolean.TRUE for. */
    public List<AdsConfig> getAdsConfigByOrder(String key, Func filter) {
        List<AdsConfig> list = AdConfigStore.INSTANCE.getConfigs(key);
        if (filter != null) {
            // Filters the returned list in place, so that list must support removal. Any answer
            // other than Boolean.TRUE, null included, drops the source.
            list.removeIf(config -> !Boolean.TRUE.equals(filter.apply(config)));
        }
        return list;
    }
}
