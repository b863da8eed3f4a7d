package app.wifi.free.exit;

/** Leaves the app: runs the exit task the main screen set (sending its task to the back). */
public final class ExitHelper {
    private static final ExitHelper INSTANCE = new ExitHelper();

    public Runnable exitTask;

    public static ExitHelper getInstance() {
        return INSTANCE;
    }

    public void exit() {
        if (exitTask != null) {
            exitTask.run();
        }
    }
}
