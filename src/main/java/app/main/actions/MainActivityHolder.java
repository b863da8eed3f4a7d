/*
 * Keeps a reference to the main activity and implements the ad loader callback, with no methods of
 * its own.
 */
package app.main.actions;

import com.zennora.free.business.main.MainActivity;

import app.framework.ad.loader.core.AdLoader;

public final class MainActivityHolder implements AdLoader.Callback {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
