package util;

import android.os.Build;

/** Platform facts. */
public final class Util {
    /** The platform's API level. */
    public static final int VERSION = Build.VERSION.SDK_INT;

    private Util() {
    }
}
