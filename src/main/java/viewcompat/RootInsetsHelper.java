package viewcompat;

import android.view.View;
import android.view.WindowInsets;

/** The insets of the window a view is attached to. */
public final class RootInsetsHelper {
    private RootInsetsHelper() {
    }

    /** Null when the view is not attached. */
    public static CompatInsets getRootInsets(View view) {
        // Null while the view is detached; that null is returned as is, not as empty insets.
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : CompatInsets.fromWindowInsets(insets, view);
    }
}
