package common;

import android.os.Build;

/** The platform level the app runs on. */
public final class SdkInfo {
    /**
     * This is read once, when the class loads.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
