/*
 * Holds the start-up config of app functions. init creates the low-importance notification channel
 * for notification clean when a config is set.
 */
package app.framework.function;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.framework.function.notification.clean.NotificationCleanChannelConfig;
import sdk.GlobalContext;

/** Start-up settings of the app's functions; init sets up the notification-clean channel. */
public final class SdkInitConfig {
    public NotificationCleanChannelConfig notificationCleanChannelConfig;

    public void init() {
        NotificationCleanChannelConfig config = notificationCleanChannelConfig;
        // Notification channels exist only from Android O; below that, or with no config, init
        // does nothing.
        if (config == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Context context = GlobalContext.context;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel name is asked of the provider at init time with the global context, so
        // GlobalContext.context must already be set.
        manager.createNotificationChannel(new NotificationChannel(config.channelId,
                config.nameProvider.getName(context), NotificationManager.IMPORTANCE_LOW));
    }
}
