package listeners;

/** Marks an audio sink listener. */
public interface Listener {
}
