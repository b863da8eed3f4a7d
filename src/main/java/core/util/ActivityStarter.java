/*
 * Starts an intent's activity from the background through BackgroundActivityStarter.
 */
package core.util;

import android.content.Intent;

import framework.core.util.BackgroundActivityStarter;

public final class ActivityStarter {

    public static void startInBackground(Intent intent) {
        BackgroundActivityStarter.start(intent);
    }
}
