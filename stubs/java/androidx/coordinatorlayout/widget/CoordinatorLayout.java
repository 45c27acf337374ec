// Stand-in for androidx CoordinatorLayout: keeps the last window insets (n) and paints the status bar area under them (o); its children carry CoordinatorParams.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import coordinator.CoordinatorParams;
import viewcompat.CompatInsets;

public class CoordinatorLayout extends ViewGroup {
    /** The last insets applied (mLastInsets). */
    public CompatInsets n;
    /** Whether the status bar background is drawn (mDrawStatusBarBackground). */
    public boolean o;
    private final Paint statusBarPaint = new Paint();

    public CoordinatorLayout(Context context) {
        super(context);
        statusBarPaint.setColor(Color.BLACK);
    }

    /** Children are measured to and fill the layout; those that do not fit system windows start below the top inset. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every child fills the layout here. CoordinatorLayout places children by gravity, anchor
        // and behavior.
        int insetTop = n == null ? 0 : n.getTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childTop = child.getFitsSystemWindows() ? 0 : insetTop;
            child.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, bottom - top - childTop), MeasureSpec.EXACTLY));
            child.layout(0, childTop, right - left, bottom - top);
        }
    }

    /** Every child carries the coordinator's layout params. */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof CoordinatorParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new CoordinatorParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new CoordinatorParams(p instanceof MarginLayoutParams ? (MarginLayoutParams) p : new MarginLayoutParams(p));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (o && n != null) {
            canvas.drawRect(0, 0, getWidth(), n.getTop(), statusBarPaint);
        }
    }
}
