/*
 * Throws NullPointerException with a message naming the missing parameter or expression when a
 * value is null, and returns quietly otherwise.
 */
package checks;

/** Null checks with the messages of the Kotlin runtime. */
public final class Checks {
    private Checks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // Index 1 of a fresh Throwable's stack is the method that called
            // checkNotNullParameter, so the message names that caller rather than this helper.
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw new NullPointerException("Parameter specified as non-null is null: method " + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + name);
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
