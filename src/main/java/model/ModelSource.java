package model;

/** Gives its data again from the start. */
public interface ModelSource {
    /**
     * Returns Object, so callers cast it to the type they expect.
     */
    Object rewindBuffer();
}
