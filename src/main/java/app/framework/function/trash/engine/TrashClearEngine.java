package app.framework.function.trash.engine;

import android.content.Context;

/** The trash-clean engine; init gives it the app context it scans with. */
public final class TrashClearEngine {
    public static final TrashClearEngine INSTANCE = new TrashClearEngine();

    public Context context;

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
