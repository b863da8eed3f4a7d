package app;

import android.content.Context;

/** Start-up values and the app's callback for popups and feed clicks. */
public final class AppState {
    public static long launchTime;
    public static boolean isShowingInterstitial;
    public static Callback callback;

    public interface Callback {
        boolean canShowWifiPopup();

        void onFeedClick(Context context, Object element);
    }
}
