/*
 * Each check throws with a message naming the bad key, value or argument; checkNonnegative hands
 * its value back so it can be checked inline.
 */
package collect;

/** Argument checks of the collection builders. */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * The key is tested first, so an entry whose key and value are both null reports the null key.
     */
    public static void checkEntryNotNull(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
