package viewcompat;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/** Window insets; two are equal when their platform insets are. The getters give the system-window insets. */
public class CompatInsets {
    public final InsetsImpl impl;

    CompatInsets(WindowInsets platformInsets) {
        impl = new InsetsImpl(platformInsets);
    }

    /** Wraps platform insets; the view is where they were dispatched, or null. */
    public static CompatInsets fromWindowInsets(WindowInsets insets, View view) {
        // The view is not used; equality rests only on the platform insets.
        return new CompatInsets(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.platformInsets;
    }

    public int getLeft() {
        // Null platform insets read as zero on every edge.
        return impl.platformInsets == null ? 0 : impl.platformInsets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return impl.platformInsets == null ? 0 : impl.platformInsets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return impl.platformInsets == null ? 0 : impl.platformInsets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return impl.platformInsets == null ? 0 : impl.platformInsets.getSystemWindowInsetBottom();
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers of null insets are equal; otherwise WindowInsets.equals decides.
        return other instanceof CompatInsets && Objects.equals(impl.platformInsets, ((CompatInsets) other).impl.platformInsets);
    }

    @Override
    public int hashCode() {
        // Matches equals: both look only at the platform insets.
        return Objects.hashCode(impl.platformInsets);
    }
}
