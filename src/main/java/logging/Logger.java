package logging;

import android.util.Log;

/** The work library's logger: writes to the platform log. */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        // Every call returns the same logger.
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
