package loading;

/** The load error actions. */
public final class Actions {
    /** Give up and report the error, as Loader.DONT_RETRY. */
    public static final LoadErrorAction DEFAULT_ACTION = new LoadErrorAction(Loader.DONT_RETRY.type, Loader.DONT_RETRY.retryDelayMillis);

    private Actions() {
    }
}
