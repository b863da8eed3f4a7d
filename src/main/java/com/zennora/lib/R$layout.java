package com.zennora.lib;

/** Forwards com.zennora.lib's R.layout names to the app's generated ids. */
public final class R$layout {
    public static final int dialog_wifi_connect_function = com.zennora.mfsw.R.layout.dialog_wifi_connect_function;
    public static final int dialog_wifi_input_pwd = com.zennora.mfsw.R.layout.dialog_wifi_input_pwd;
    public static final int dialog_wifi_open_permission = com.zennora.mfsw.R.layout.dialog_wifi_open_permission;
    public static final int dialog_wifi_switch_confirm = com.zennora.mfsw.R.layout.dialog_wifi_switch_confirm;
}
