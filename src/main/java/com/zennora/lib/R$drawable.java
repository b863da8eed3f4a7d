package com.zennora.lib;

/** Forwards com.zennora.lib's R.drawable names to the app's generated ids. */
public final class R$drawable {
    public static final int shape_white_fillet = com.zennora.mfsw.R.drawable.shape_white_fillet;
    public static final int icon_wifi_locked = com.zennora.mfsw.R.drawable.icon_wifi_locked;
    public static final int icon_wifi_no_locked = com.zennora.mfsw.R.drawable.icon_wifi_no_locked;
}
