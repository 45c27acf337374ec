package collectionutil;

import java.util.Arrays;
import java.util.List;

/** Making lists. */
public final class Lists {
    private Lists() {
    }

    /** A fixed-size list of the elements, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // The list is backed by the array: set writes through, while add and remove throw.
        return Arrays.asList(elements);
    }
}
