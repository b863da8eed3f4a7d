package app.framework.function.pagead;

import app.framework.function.pagead.item.PageAd;

import java.util.HashMap;
import java.util.Map;

/** The page ads of the app's screens, by key. */
public final class PageAdManager {
    private static final PageAdManager INSTANCE = new PageAdManager();

    public final Map<String, PageAd> adMap = new HashMap<>();

    public static PageAdManager getInstance() {
        return INSTANCE;
    }
}
