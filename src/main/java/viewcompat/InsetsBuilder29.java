/*
 * Builds CompatInsets through the platform WindowInsets.Builder, seeded from existing insets so
 * that only what is set changes.
 */
package viewcompat;

import android.view.WindowInsets;

import graphics.EdgeInsets;

/** Insets builder from level 29: the platform's WindowInsets.Builder. */
public class InsetsBuilder29 extends InsetsBuilderImpl {
    private final WindowInsets.Builder platformBuilder;

    public InsetsBuilder29(CompatInsets insets) {
        WindowInsets platformInsets = insets.toWindowInsets();
        // Insets that wrap no platform insets start from an empty builder instead of a copy.
        platformBuilder = platformInsets != null ? new WindowInsets.Builder(platformInsets) : new WindowInsets.Builder();
    }

    @Override
    public void setSystemWindowInsets(EdgeInsets insets) {
        platformBuilder.setSystemWindowInsets(insets.toPlatformInsets());
    }

    @Override
    public CompatInsets build() {
        return CompatInsets.fromWindowInsets(platformBuilder.build(), null);
    }
}
