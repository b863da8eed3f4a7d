/*
 * Sends one message to Android logcat at one of four levels: each shorthand method passes its
 * level to log, which builds the text and picks the matching Log call, with the tag "App" standing
 * in for a null tag.
 */
package framework.utils.log;

import android.util.Log;

/**
 * Logs to logcat; the parts of a message are joined with spaces, and a Throwable among them adds
 * its stack trace.
 */
public final class LogUtil {
    public enum Level { DEBUG, INFO, WARN, ERROR }

    public static void debug(String tag, Object... parts) {
        log(Level.DEBUG, tag, parts);
    }

    public static void info(String tag, Object... parts) {
        log(Level.INFO, tag, parts);
    }

    public static void warn(String tag, Object... parts) {
        log(Level.WARN, tag, parts);
    }

    public static void error(String tag, Object... parts) {
        log(Level.ERROR, tag, parts);
    }

    public static void log(Level level, String tag, Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            // A null part is appended as "null", and no parts at all give an empty message.
            builder.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : part);
        }
        String name = tag == null ? "App" : tag;
        switch (level) {
            case DEBUG: Log.d(name, builder.toString()); break;
            case INFO: Log.i(name, builder.toString()); break;
            case WARN: Log.w(name, builder.toString()); break;
            // ERROR and any other level fall through to Log.e.
            default: Log.e(name, builder.toString()); break;
        }
    }
}
