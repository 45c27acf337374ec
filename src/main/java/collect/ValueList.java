package collect;

/** Collects the values of a list. */
public class ValueList extends ValueCollection {
    public ValueList(int expectedSize) {
        // Adds nothing to ValueCollection; values keep arrival order.
        super(expectedSize);
    }
}
