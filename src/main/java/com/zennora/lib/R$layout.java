package com.zennora.lib;

/** Forwards com.zennora.lib's R.layout names to the app's generated ids. */
public final class R$layout {
}
