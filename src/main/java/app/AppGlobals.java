package app;

/** Start-up values and the gate the in-app popups ask before showing. */
public final class AppGlobals {
    public static long launchTime;
    public static boolean isShowingInterstitial;
    public static PopupGate popupGate;

    public interface PopupGate {
        boolean canShow();
    }
}
