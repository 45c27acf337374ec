package viewcompat;

import android.view.View;

/** Applies window insets to a view and gives what is left. */
public interface ApplyInsetsListener {
    /**
     * The returned insets are what remains after this view applies its share.
     */
    CompatInsets onApplyWindowInsets(View view, CompatInsets insets);
}
