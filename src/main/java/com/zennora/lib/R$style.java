package com.zennora.lib;

/** Forwards com.zennora.lib's R.style names to the app's generated ids. */
public final class R$style {
    public static final int common_dialog = com.zennora.mfsw.R.style.common_dialog;
}
