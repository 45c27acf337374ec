package source;

/** What is reported about one load: here only how long it took. */
public class DataSpec {
    /**
     * Milliseconds the load took; the only fact this report carries.
     */
    public final long loadDurationMs;

    public DataSpec(long loadDurationMs) {
        this.loadDurationMs = loadDurationMs;
    }
}
