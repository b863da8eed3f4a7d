/*
 * Builds the ongoing status notification from scratch on each call: on Android 8.0 and above it
 * first registers the low-importance "wifi_state" channel. It then chooses the text from whether
 * the device is on Wi-Fi, naming the SSID when it is. Finally it attaches a tap intent for the
 * app's launch activity.
 */
package lib.app.wifi.common.notify;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zennora.mfsw.R;

import base.holder.ApplicationHolder;
import common.net.NetworkState;
import core.device.DeviceUtil;

/** Builds the Wi-Fi notification: the connected network or the Wi-Fi state; a tap opens the app. */
public final class NotificationFactory {
    public static final String CHANNEL_ID = "wifi_state";

    public static Notification create() {
        Application app = ApplicationHolder.application;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Registering an existing channel id again does not add a second channel, so create
            // can run on every refresh; on these versions a notification needs its channel to
            // exist before it can show.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, app.getString(R.string.wifi_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // The SSID is read only in the connected case and fills the connected string's
        // placeholder.
        String text = DeviceUtil.checkCurrentConnectWifi()
                ? app.getString(R.string.wifi_notification_connected, NetworkState.getSsid())
                : app.getString(R.string.wifi_notification_not_connected);
        PendingIntent open = PendingIntent.getActivity(app, 0, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), 0);
        // Ongoing keeps the user from swiping the notification away.
        return new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(app.getString(R.string.app_name))
                .setContentText(text)
                .setContentIntent(open)
                .setOngoing(true)
                .build();
    }
}
