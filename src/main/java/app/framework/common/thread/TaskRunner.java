package app.framework.common.thread;

import android.os.Handler;
import android.os.Looper;

public final class TaskRunner {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
