package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

/** A list child's margins plus the insets its item decorations add around it. */
public class LayoutParams extends ViewGroup.MarginLayoutParams {
    /**
     * Starts all zero. Neither constructor copies insets, even from another LayoutParams.
     */
    public final Rect decorInsets = new Rect();

    public LayoutParams(int width, int height) {
        super(width, height);
    }

    public LayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
