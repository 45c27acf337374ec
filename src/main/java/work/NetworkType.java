package work;

/** The kind of network a piece of work needs. */
public enum NetworkType {
    /**
     * Ordinals follow this order; reordering changes them.
     */
    NOT_REQUIRED,
    CONNECTED,
    UNMETERED,
    NOT_ROAMING,
    METERED,
    TEMPORARILY_UNMETERED
}
