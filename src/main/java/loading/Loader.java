package loading;

/** Loads a Loadable and reports to a LoadCallback. */
public final class Loader {
    /** Give up and report the error: action type 2, no retry delay (unset time). */
    public static final LoadAction DONT_RETRY = new LoadAction(2, Long.MIN_VALUE + 1);

    /**
     * This class only holds constants, so it has no instances.
     */
    private Loader() {
    }
}
