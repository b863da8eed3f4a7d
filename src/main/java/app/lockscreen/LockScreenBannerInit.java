/*
 * When run, builds the lock screen's banner loader: a BannerAdLoader tagged "lock_screen_banner"
 * gets LockScreenAdConfigurer for its request params and LockScreenAdLoadCallback for results. It
 * is added as an observer of the activity's lifecycle and stored in activity.bannerAdLoader.
 */
package app.lockscreen;

import com.zennora.free.business.lockscreen.BaseLockActivity;
import com.zennora.lib.m.BannerAdLoader;

public final class LockScreenBannerInit implements Runnable {

    public final BaseLockActivity activity;

    public LockScreenBannerInit(BaseLockActivity activity) {this.activity = activity;}

    @Override
    public final void run() {
        BaseLockActivity activity = this.activity;

        String tag = "lock_screen_banner";
        BannerAdLoader loader = new BannerAdLoader(activity, tag, 6, null);
        loader.paramsBuilder = new LockScreenAdConfigurer(activity);
        loader.loadListener = new LockScreenAdLoadCallback(activity);
        activity.getLifecycle().addObserver(loader);
        activity.bannerAdLoader = loader;
    }
}
