package framework.core.util;

import android.app.PendingIntent;
import android.content.Intent;

import base.holder.ApplicationHolder;

/** Starts an activity while the app is in the background, through a PendingIntent. */
public final class BackgroundActivityStarter {

    public static void start(Intent intent) {
        try {
            PendingIntent.getActivity(ApplicationHolder.application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT).send();
        } catch (PendingIntent.CanceledException e) {
            ApplicationHolder.application.startActivity(intent);
        }
    }
}
