/*
 * Reports screen status from system services: whether the keyguard is showing and whether the
 * device is interactive.
 */
package screen.util;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import base.holder.ApplicationHolder;

public final class ScreenUtil {

    public static boolean isScreenLocked() {
        KeyguardManager manager = (KeyguardManager) ApplicationHolder.application.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as unlocked.
        return manager != null && manager.isKeyguardLocked();
    }

    /** 1 while the screen is on, 0 when it is off. */
    public static int getScreenState() {
        PowerManager manager = (PowerManager) ApplicationHolder.application.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager is treated as screen on, so the result is 1.
        return manager == null || manager.isInteractive() ? 1 : 0;
    }
}
