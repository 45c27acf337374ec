/*
 * Builds CompatInsets without the platform builder by replacing the system-window insets on a
 * WindowInsets copy.
 */
package viewcompat;

import android.view.WindowInsets;

import graphics.EdgeInsets;

/** Insets builder before level 29: replaces the system-window insets of a copy. */
public class InsetsBuilderBase extends InsetsBuilderImpl {
    private WindowInsets platformInsets;

    public InsetsBuilderBase(CompatInsets insets) {
        platformInsets = insets.toWindowInsets();
    }

    @Override
    public void setSystemWindowInsets(EdgeInsets insets) {
        // With no platform insets there is nothing to replace, so the call does nothing and build
        // wraps null.
        if (platformInsets != null) {
            platformInsets = platformInsets.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
        }
    }

    @Override
    public CompatInsets build() {
        return CompatInsets.fromWindowInsets(platformInsets, null);
    }
}
