package recycler;

import android.view.View;
import android.view.ViewGroup;

/** Lays out the children of a list view; it reads the list's size, padding and children. */
public class LayoutManager {
    public final ViewGroup recyclerView;
    public int width;

    /** Follows the list's width after each layout; a null list gives width and padding 0 and no children. */
    public LayoutManager(ViewGroup recyclerView) {
        this.recyclerView = recyclerView;
        // getWidth is 0 until the first layout. After that, the listener keeps width equal to
        // right - left.
        width = recyclerView == null ? 0 : recyclerView.getWidth();
        if (recyclerView != null) {
            recyclerView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> width = right - left);
        }
    }

    public int getPaddingLeft() {
        return recyclerView == null ? 0 : recyclerView.getPaddingLeft();
    }

    public int getPaddingRight() {
        return recyclerView == null ? 0 : recyclerView.getPaddingRight();
    }

    public View getChildAt(int index) {
        // Null when there is no list. ViewGroup.getChildAt also returns null for an index out of
        // range.
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }
}
