package base.ads.listener;

/**
 * Hears a screen ad's show, click and dismiss.
 */
public interface AdEventListener {
    void onAdShow();

    void onAdClicked();

    void onAdDismiss();
}
