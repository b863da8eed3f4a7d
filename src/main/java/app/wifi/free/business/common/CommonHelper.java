package app.wifi.free.business.common;

import android.app.Application;

import framework.utils.log.LogUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * App-wide helpers: the Application (set by it at start), logging, and the flag set once the
 * SDKs are initialised.
 */
public final class CommonHelper {
    public static Application application;
    public static volatile boolean sdkInitFinished;

    public static Application getApplication() {
        return application;
    }

    public static void log(String tag, String message) {
        LogUtil.debug(tag, message);
    }

    /**
     * Starts block in scope; bit 1 of defaults takes the scope's own context, bit 2 the default
     * start (the rest of the arguments is unused).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults, Object unused) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static void onSdkInitFinished() {
        sdkInitFinished = true;
        log("sdk_init", "SDK init finished");
    }
}
