package app.wifi.free.business.main.home.clean.model.item;

/**
 * One entry of the home clean list; the type picks its view and its click.
 */
public class HomeItem {
    public static final int TYPE_FAST_CLEAN = 0;
    public static final int TYPE_COOLING = 1;
    public static final int TYPE_MEMORY_BOOST = 2;
    public static final int TYPE_PUSH_CLEAN = 3;
    public static final int TYPE_TRASH = 4;
    public static final int TYPE_WECHAT = 5;
    public static final int TYPE_DEEP_CLEAN = 6;
    public static final int TYPE_FRAGMENT_CHECK = 7;
    public static final int TYPE_NEWS = 8;
    public static final int TYPE_BANNER = 9;

    public final int type;

    public HomeItem(int type) {
        this.type = type;
    }
}
