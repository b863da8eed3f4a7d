package util.network;

/** What the device is connected through. */
public enum NetworkState {
    NETWORK_NO, NETWORK_WIFI
}
