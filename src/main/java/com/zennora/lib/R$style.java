package com.zennora.lib;

/** Forwards com.zennora.lib's R.style names to the app's generated ids. */
public final class R$style {
}
