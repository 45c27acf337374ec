package collectionutil;

/** Joining elements into text. */
public final class Strings {
    private Strings() {
    }

    /** Turns one element into its text. */
    public interface Transform {
        CharSequence apply(Object element);
    }

    /**
     * Joins the transformed elements. Each set bit of defaults puts a default in place of an
     * argument: 1 the separator (", "), 2 the prefix (""), 4 the postfix (""); bits 8 and 16 are
     * the limit and the truncation mark, which are always their defaults (no limit) here.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Transform transform, int defaults) {
        // With defaults 7, items [1, 2] join to "1, 2".
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        StringBuilder text = new StringBuilder((defaults & 2) != 0 ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            // The separator goes between items, never before the first; an empty iterable gives
            // only the prefix and postfix.
            if (count++ > 0) {
                text.append(separator);
            }
            // Every item goes through transform, which must not be null.
            text.append(transform.apply(item));
        }
        return text.append((defaults & 4) != 0 ? "" : postfix).toString();
    }
}
