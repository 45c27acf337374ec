package loading;

/** What a loader does after a chunk load error. */
public class LoadErrorAction extends LoadAction {
    public LoadErrorAction(int type, long retryDelayMillis) {
        // Same fields as LoadAction; only the type differs, for chunk loads.
        super(type, retryDelayMillis);
    }
}
