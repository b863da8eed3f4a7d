package com.zennora.lib;

/** Forwards com.zennora.lib's R.id names to the app's generated ids. */
public final class R$id {
}
