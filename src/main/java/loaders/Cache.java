package loaders;

/** A cache of models, kept to at most maxSize entries. */
public class Cache {
    public final long maxSize;

    public Cache(long maxSize) {
        // The limit is fixed at construction.
        this.maxSize = maxSize;
    }
}
