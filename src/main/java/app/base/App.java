/*
 * Static shortcuts over the Application held in globalContext: context lookup, Kotlin lazy values,
 * string resources and dp-to-pixel conversion.
 */
package app.base;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The app's static helpers over the application context, which MainApplication sets at start.
 */
public final class App {
    /**
     * Null until MainApplication.onCreate sets it; getString and dp dereference it, so they fail
     * if called earlier.
     */
    public static Application globalContext;

    public static Application globalContext() {
        return globalContext;
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static String getString(int resId) {
        return globalContext.getString(resId);
    }

    public static int dp(float dp) {
        return base.framework.util.CommonUtils.dp2px(globalContext, dp);
    }
}
