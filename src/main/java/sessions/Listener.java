package sessions;

/** Takes text for a session. */
public interface Listener {
    /**
     * Called with each piece of a session's text.
     */
    void applyPrefixFilter(String text);
}
