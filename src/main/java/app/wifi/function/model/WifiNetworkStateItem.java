/*
 * Row for the current network's state, view type 108, holding signal strength, security type, the
 * auto-connect and saved-password flags, a state that starts at NETWORK_NO and a name that starts
 * empty.
 */
package app.wifi.function.model;

import kotlin.jvm.internal.Intrinsics;

import util.network.NetworkState;

public final class WifiNetworkStateItem extends WifiListItem {
    public int signalStrength;
    public int securityType;
    public boolean isAutoConnect;
    public boolean isPasswordSaved;
    public NetworkState networkState = NetworkState.NETWORK_NO;
    public String networkName = "";

    @Override
    public int getViewType() {
        return 108;
    }

    /**
     * Both setters throw on null, so values set through them are never null; writing the public
     * fields directly skips that check.
     */
    public final void setNetworkState(NetworkState networkState) {
        Intrinsics.checkNotNullParameter(networkState, "<set-?>");
        this.networkState = networkState;
    }

    public final void setNetworkName(String networkName) {
        Intrinsics.checkNotNullParameter(networkName, "<set-?>");
        this.networkName = networkName;
    }
}
