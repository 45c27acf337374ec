package util;

import android.util.Log;

/** Logging helpers. */
public final class Logs {
    private Logs() {
    }

    /** Logs a warning with the throwable's stack trace. */
    public static void warn(String tag, String message, Throwable throwable) {
        // Log.w prints the throwable's stack trace after the message.
        Log.w(tag, message, throwable);
    }
}
