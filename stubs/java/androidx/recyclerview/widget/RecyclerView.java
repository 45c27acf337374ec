// Stand-in for androidx RecyclerView: a ViewGroup whose children keep their view holder in their layout params.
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
        return child != null && child.getLayoutParams() instanceof LayoutParams ? ((LayoutParams) child.getLayoutParams()).viewHolder : null;
    }

    /** The stand-in lays out nothing. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public Object viewHolder;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
