package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Collects values in arrival order, duplicates kept. */
public abstract class ValueCollection {
    private final List<Object> values;

    protected ValueCollection(int expectedSize) {
        // expectedSize only sets the initial capacity; a negative size throws
        // IllegalArgumentException.
        values = new ArrayList<>(expectedSize);
    }

    public void append(Object value) {
        values.add(value);
    }

    /** The values so far, as an unmodifiable copy. */
    public List<Object> build() {
        // Each build is its own copy, so later appends leave earlier results unchanged.
        return Collections.unmodifiableList(new ArrayList<>(values));
    }
}
