/*
 * Divider row in the Wi-Fi list; it holds no data and reports view type 109.
 */
package app.wifi.function.model;

public final class WifiDividerItem extends WifiListItem {
    @Override
    public int getViewType() {
        return 109;
    }
}
