package audio;

import work.Slot;

/** One audio event, delivered to the dispatcher's listener when run. Kind 4 is an audio sink error. */
public class Event implements Runnable {
    private final Slot slot;
    private final Exception error;
    private final int kind;

    public Event(Slot slot, Exception error, int kind) {
        this.slot = slot;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 4 reaches the listener; other kinds do nothing when run.
        if (kind == 4) {
            slot.listener.onAudioSinkError(error);
        }
    }
}
