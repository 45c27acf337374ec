package work;

import android.os.Handler;

/** Where an audio renderer's events go: the listener, and the handler to post them on. */
public class Slot {
    /** Null when nobody listens. */
    public Handler handler;
    /**
     * While handler is null, nobody listens, whatever is set here.
     */
    public Listener listener;

    public interface Listener {
        void onAudioSinkError(Exception error);
    }
}
