package sdk;

import android.content.Context;

/**
 * The application context, set once by the Application at start.
 */
public final class GlobalContext {
    public static Context context;
}
