/*
 * Function row whose action code defaults to 303; its view type is 112.
 */
package app.wifi.function.model;

public final class WifiFunctionItem extends WifiListItem {
    public int action = 303;

    @Override
    public int getViewType() {
        return 112;
    }
}
