package permissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/** List helpers for the permission tracker. */
public final class ListMatcher {
    private ListMatcher() {
    }

    /** Same elements in the same order; two nulls match. */
    public static boolean sameItems(List a, List b) {
        // This follows List.equals: order counts, and null does not match an empty list.
        return Objects.equals(a, b);
    }

    /** A new list of the items, in their order. */
    public static List copyOf(Collection items) {
        // Throws NullPointerException on a null collection.
        return new ArrayList(items);
    }
}
