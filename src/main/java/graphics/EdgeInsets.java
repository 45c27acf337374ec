/*
 * Holds four pixel insets and converts them to the platform Insets; of hands back the shared NONE
 * instance for all-zero input and makes a new object otherwise.
 */
package graphics;

import android.graphics.Insets;

/** Four edge insets, in pixels; immutable. */
public final class EdgeInsets {
    public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // For example, of(0, 0, 0, 0) returns NONE itself, while of(0, 8, 0, 0) builds a new
        // instance.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return NONE;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    /**
     * The platform Insets class exists only from API 29, so this call needs that level.
     */
    public Insets toPlatformInsets() {
        return Insets.of(left, top, right, bottom);
    }
}
