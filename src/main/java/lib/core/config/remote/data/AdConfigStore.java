package lib.core.config.remote.data;

import com.talrobex.business.ad.AdsConfig;

import common.core.config.BaseConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The ad config ("adConfig": place id -> its sources in order), fetched by MainApplication at start. A failed
 * fetch keeps what the store held.
 */
public final class AdConfigStore extends BaseConfig {
    public static final AdConfigStore INSTANCE = new AdConfigStore();

    private final Map<String, List<AdsConfig>> configs = new HashMap<>();

    @Override
    public String getConfigKey() {
        return "adConfig";
    }

    @Override
    public synchronized boolean onConfigResult(boolean success, JSONObject json) {
        if (!success || json == null) {
            return false;
        }
        configs.clear();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String placeId = keys.next();
            JSONArray sources = json.optJSONArray(placeId);
            List<AdsConfig> list = new ArrayList<>();
            for (int i = 0; sources != null && i < sources.length(); i++) {
                list.add(AdsConfig.fromJson(sources.optJSONObject(i)));
            }
            configs.put(placeId, list);
        }
        return true;
    }

    /** The place's sources in order, as a fresh list the caller may change. */
    public synchronized List<AdsConfig> getConfigs(String placeId) {
        List<AdsConfig> list = configs.get(placeId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
