package com.zennora.lib;

/** Forwards com.zennora.lib's R.string names to the app's generated ids. */
public final class R$string {
    public static final int network_loading_error = com.zennora.mfsw.R.string.network_loading_error;
    public static final int re_load = com.zennora.mfsw.R.string.re_load;
    public static final int something_went_wrong = com.zennora.mfsw.R.string.something_went_wrong;
    public static final int ssl_error = com.zennora.mfsw.R.string.ssl_error;
    public static final int connect_now = com.zennora.mfsw.R.string.connect_now;
    public static final int smart_connection = com.zennora.mfsw.R.string.smart_connection;
}
