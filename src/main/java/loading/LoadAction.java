package loading;

/** What a loader does after a load error: the action type and the delay before a retry. */
public class LoadAction {
    /**
     * A type of 2 means give up, as in Loader.DONT_RETRY.
     */
    public final int type;
    public final long retryDelayMillis;

    public LoadAction(int type, long retryDelayMillis) {
        this.type = type;
        this.retryDelayMillis = retryDelayMillis;
    }
}
