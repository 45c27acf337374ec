package present;

/** Builds one object from the values it holds. */
public interface Presenter {
    /**
     * Returns Object, so callers cast it to the type they expect.
     */
    Object buildPaletteSet();
}
