package checks;

/** A class that values are checked and cast against. */
public class Callback {
    public final Class<?> type;

    public Callback(Class<?> type) {
        this.type = type;
    }

    /** The value as this class; ClassCastException when it is another. */
    public Object cast(Object value) {
        // A null value passes through as null.
        return type.cast(value);
    }
}
