package source;

/** What is reported about one load: here only how long it took. */
public class DataSpec {
    /** An event of no duration. */
    public static final DataSpec DEFAULT = new DataSpec(0);

    public final long loadDurationMs;

    public DataSpec(long loadDurationMs) {
        this.loadDurationMs = loadDurationMs;
    }
}
