/*
 * Singleton predicate, usable wherever a Kotlin Function1 over list items is expected, that
 * accepts an item only when it is a WifiFunctionItem; other WifiListItem subclasses, such as
 * network or ad rows, give false.
 */
package app.wifi.function;

import app.wifi.function.model.WifiFunctionItem;
import app.wifi.function.model.WifiListItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WifiFunctionItemFilter extends Lambda<Boolean> implements Function1<WifiListItem, Boolean> {
    public static final WifiFunctionItemFilter instance = new WifiFunctionItemFilter();

    public WifiFunctionItemFilter() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }

    @Override
    public Boolean invoke(WifiListItem wifiListItem) {
        Intrinsics.checkNotNullParameter(wifiListItem, "it");
        return wifiListItem instanceof WifiFunctionItem;
    }
}
