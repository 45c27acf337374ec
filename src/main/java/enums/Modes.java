package enums;

/**
 * Helpers for enums kept as ints: the constant at ordinal k is k + 1, and 0 stands for null.
 * Used for the QR data masks and error correction levels.
 */
public final class Modes {

    private Modes() {
    }

    /** A new array {1, 2, ..., count}: the unboxed values of an enum with count constants. */
    public static int[] values(int count) {
        // For example, values(3) gives {1, 2, 3}.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int unboxed) {
        if (unboxed == 0) {
            // Zero stands for null, so this throws just as unboxing null would.
            throw new NullPointerException();
        }
        return unboxed - 1;
    }
}
