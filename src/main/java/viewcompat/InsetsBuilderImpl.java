package viewcompat;

import graphics.EdgeInsets;

/** Builds insets that copy others except for what is set. */
public abstract class InsetsBuilderImpl {
    public abstract void setSystemWindowInsets(EdgeInsets insets);

    /**
     * Call after the setters; anything not set keeps the source insets' values.
     */
    public abstract CompatInsets build();
}
