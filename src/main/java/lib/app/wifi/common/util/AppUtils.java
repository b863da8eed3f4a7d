/*
 * Holds two helpers: a Java-callable wrapper around Kotlin's lazy, and a check of whether
 * notifications are allowed for this app.
 */
package lib.app.wifi.common.util;

import androidx.core.app.NotificationManagerCompat;

import base.holder.ApplicationHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class AppUtils {

    public static <T> Lazy<T> lazy(Function0<T> initializer) {
        // The initializer runs on the first read of the value.
        return LazyKt.lazy(initializer);
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(ApplicationHolder.application).areNotificationsEnabled();
    }
}
