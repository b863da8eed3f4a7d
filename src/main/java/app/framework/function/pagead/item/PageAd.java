package app.framework.function.pagead.item;

import app.framework.ad.loader.core.AdLoader;

/** A screen's page ad: its loader, and whether it was shown (it shows once). */
public final class PageAd {
    public final AdLoader loader;
    public boolean shown;

    public PageAd(AdLoader loader) {
        this.loader = loader;
    }

    public void onShown() {
        shown = true;
    }
}
