package app.wifi.main;

/** A page over which the in-app Wi-Fi popup may show. */
public interface PopupTargetPage {
}
