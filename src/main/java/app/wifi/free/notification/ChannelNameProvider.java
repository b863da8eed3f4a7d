/*
 * Gets the notification-clean channel's display name from the app string resources through the
 * given context.
 */
package app.wifi.free.notification;

import android.content.Context;

import com.zennora.mfsw.R;

/** Names the notification-clean channel. */
public final class ChannelNameProvider {
    public String getName(Context context) {
        return context.getString(R.string.notification_clean_channel_name);
    }
}
