package widget;

/** A view group whose children a helper removes. */
public interface ChildHost {
    /**
     * Takes a position among the current children, not a view.
     */
    void removeChildAt(int index);
}
