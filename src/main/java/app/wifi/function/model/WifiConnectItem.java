/*
 * List row with no data of its own; its content is its view type, 110.
 */
package app.wifi.function.model;

public final class WifiConnectItem extends WifiListItem {
    @Override
    public int getViewType() {
        return 110;
    }
}
