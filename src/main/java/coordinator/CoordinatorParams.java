package coordinator;

import android.view.ViewGroup;

/** Layout params of a coordinator layout's child: its behavior, if any. */
public class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    /**
     * This is null when the child has no behavior.
     */
    public Object behavior;

    public CoordinatorParams(int width, int height) {
        super(width, height);
    }

    public CoordinatorParams(ViewGroup.MarginLayoutParams source) {
        // Copies the size and margins; behavior starts null.
        super(source);
    }
}
