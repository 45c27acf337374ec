package pool;

/** A reusable parser: the data it reads and what it parsed from it; both cleared before pooling. */
public class PoolEntry {
    /**
     * These are plain mutable fields. Nothing here clears them; the pooling side has to.
     */
    public Object item;
    public Object extra;
}
