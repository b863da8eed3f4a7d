package base.holder;

import android.app.Application;

/** The Application, set once by it at start. */
public final class ApplicationHolder {
    public static Application application;
}
