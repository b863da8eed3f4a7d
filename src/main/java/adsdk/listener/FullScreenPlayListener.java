/*
 * Hears a shown full-screen video being shown, clicked and dismissed.
 */
package adsdk.listener;

public interface FullScreenPlayListener {
    void onAdShow();

    void onAdClicked();

    void onAdDismiss();
}
