package sessions;

import java.util.function.Consumer;

/**
 * Text arriving in units that a marker closes. Written text collects in the current unit; emit
 * hands the part not yet handed out to the text consumer, so emitting again adds nothing; flush
 * hands the whole unit to the unit consumer and starts the next. Callers hold the session's lock.
 */
public class Session {
    /** Null while the session takes no text. */
    public Matcher matcher;
    /** The marker that closed the last unit. */
    public String lastMarker;
    private final Consumer<String> textConsumer;
    private final Consumer<String> unitConsumer;
    private final StringBuilder unit = new StringBuilder();
    /**
     * How much of the unit is already handed out; stays between 0 and unit.length().
     */
    private int emitted;

    public Session(Matcher matcher, Consumer<String> textConsumer, Consumer<String> unitConsumer) {
        this.matcher = matcher;
        this.textConsumer = textConsumer;
        this.unitConsumer = unitConsumer;
    }

    /** Adds text to the current unit. Every caller passes flag true; it changes nothing here. */
    public static void write(Session session, String text, boolean flag) {
        session.unit.append(text);
    }

    /** Hands out what was written and not yet emitted; the text is already in the unit. */
    public static void emit(Session session, String text, boolean flag) {
        // With nothing new since the last emit, the text consumer is not called, never with empty
        // text.
        if (session.emitted < session.unit.length()) {
            session.textConsumer.accept(session.unit.substring(session.emitted));
            session.emitted = session.unit.length();
        }
    }

    /** Hands out the finished unit and starts an empty one. */
    public static void flush(Session session) {
        // Emits first so the text consumer gets the tail before the unit consumer gets the whole
        // unit. Example: write "ab", emit gives "ab", write "c", flush gives "c" then "abc".
        emit(session, "", true);
        session.unitConsumer.accept(session.unit.toString());
        session.unit.setLength(0);
        // Reset with the unit so it never exceeds the new, empty unit's length.
        session.emitted = 0;
    }
}
