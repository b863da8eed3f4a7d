/*
 * Base type shared by the Wi-Fi list row classes, which override getViewType.
 */
package app.wifi.function.model;

import common.core.list.BaseListItem;

public abstract class WifiListItem implements BaseListItem {
}
