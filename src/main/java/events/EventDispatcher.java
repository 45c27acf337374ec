package events;

import android.os.Handler;

/** Posts a video renderer's events to its listener on the listener's handler. */
public class EventDispatcher {
    /** Null when nobody listens. */
    public Handler handler;
    public Listener listener;

    public interface Listener {
        /**
         * Called once a first frame has been rendered to output.
         */
        void onRenderedFirstFrame(Object output, long renderTimeMs);
    }
}
