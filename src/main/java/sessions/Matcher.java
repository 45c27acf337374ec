package sessions;

/** The marker that closes each unit of a session's text. */
public class Matcher {
    /**
     * Fixed per matcher; changing the marker means setting a new Matcher.
     */
    public final String marker;

    public Matcher(String marker) {
        this.marker = marker;
    }
}
