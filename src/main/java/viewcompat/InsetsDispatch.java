package viewcompat;

import android.view.View;
import android.view.WindowInsets;

/** Runs a view's own handling of window insets. */
public final class InsetsDispatch {
    private InsetsDispatch() {
    }

    public static WindowInsets dispatchApply(View view, WindowInsets insets) {
        // Runs only the view's own handling, not a listener set on it.
        return view.onApplyWindowInsets(insets);
    }
}
