/*
 * Exposes the framework's main-thread Handler for posting work back to the UI thread.
 */
package app.framework.common.thread;

import android.os.Handler;

import framework.thread.ThreadUtils;

public final class TaskRunner {
    public static final Handler mainHandler = ThreadUtils.mainHandler;
}
