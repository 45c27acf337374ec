// Stand-in for androidx RecyclerView: a ViewGroup whose children keep their view holder and decoration insets in their layout params.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    /** The view holder of a child (getChildViewHolderInt), or null when it has none. */
    public static Object I(View child) {
        // Other params give null here. RecyclerView casts them and throws instead.
        return child != null && child.getLayoutParams() instanceof LayoutParams ? ((LayoutParams) child.getLayoutParams()).viewHolder : null;
    }

    /** The stand-in lays out nothing. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** Every child carries the list's layout params. */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p instanceof MarginLayoutParams ? (MarginLayoutParams) p : new MarginLayoutParams(p));
    }

    public static class LayoutParams extends recycler.LayoutParams {
        public Object viewHolder;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }
    }
}
