package windowcallbacks;

/** Takes each value a window layout listener receives. */
public interface Listener {
    /**
     * The value arrives already cast to the class the proxy expects.
     */
    void invoke(Object value);
}
