package app.clean.sdk.fast;

import android.content.Context;

import com.qihoo.cleandroid.sdk.BaseClearHelper;

import app.framework.common.thread.TaskRunner;

/**
 * Fast clean over the clean SDK. States: 0 idle, 1 scanning, 2 scanned (ready to clean), 3 cleaned.
 */
public class FastCleanHelper {
    public interface ScanListener {
        void onScanFinished(long size);
    }

    public int state;
    public BaseClearHelper clearHelper;
    private final Context context;

    public FastCleanHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public int getState() {
        return state;
    }

    /** Scans off the main thread; the listener hears the junk size on the main thread. */
    public void scan(final ScanListener listener) {
        final BaseClearHelper helper = new BaseClearHelper(context);
        clearHelper = helper;
        state = 1;
        new Thread(() -> {
            final long size = helper.scan();
            TaskRunner.mainHandler.post(() -> {
                if (clearHelper == helper) {
                    state = 2;
                    listener.onScanFinished(size);
                }
            });
        }, "fast-clean-scan").start();
    }

    public void stopScan() {
        if (clearHelper != null) {
            clearHelper.cancel();
            clearHelper = null;
        }
    }
}
