package app.framework.ad.listener;

/** Hears a shown ad's life: shown, clicked, dismissed. */
public interface AdListener {
    void onAdShow();

    void onAdClicked();

    void onAdDismiss();
}
