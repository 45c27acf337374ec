package recycler;

import android.view.View;

/**
 * The horizontal bounds of a layout: a child by index, the parent's start and end, and a child's
 * start and end with its decoration and margins.
 */
public interface Host {
    View getChildView(int index);

    /** The parent's start edge: its left padding. */
    int getParentStart();

    /** The parent's end edge: its width less the right padding. */
    int getParentEnd();

    /**
     * Start and end include decoration and margins, so they bound the child's full footprint.
     */
    int getChildStart(View view);

    int getChildEnd(View view);
}
