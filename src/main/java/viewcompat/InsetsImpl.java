package viewcompat;

import android.view.WindowInsets;

/** Holds the platform's window insets, or none. */
public class InsetsImpl {
    final WindowInsets platformInsets;

    InsetsImpl(WindowInsets platformInsets) {
        this.platformInsets = platformInsets;
    }

    public boolean isConsumed() {
        // Null insets are never consumed; otherwise the platform decides.
        return platformInsets != null && platformInsets.isConsumed();
    }
}
