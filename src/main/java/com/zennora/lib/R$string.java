package com.zennora.lib;

public final class R$string {
    public static final int something_went_wrong = com.zennora.mfsw.R.string.something_went_wrong;
}
