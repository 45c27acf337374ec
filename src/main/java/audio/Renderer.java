package audio;

import work.Slot;

/** An audio renderer; its events go out through the event dispatcher. */
public class Renderer {
    /**
     * Final, so every event of this renderer goes through the same dispatcher.
     */
    public final Slot eventDispatcher;

    public Renderer(Slot eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
