package com.zennora.lib;

/** Forwards com.zennora.lib's R.drawable names to the app's generated ids. */
public final class R$drawable {
}
