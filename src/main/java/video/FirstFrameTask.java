package video;

import android.view.Surface;

import events.EventDispatcher;

/** Tells the dispatcher's listener that the first frame was rendered, with the time it was. */
public class FirstFrameTask implements Runnable {
    private final EventDispatcher dispatcher;
    private final Surface surface;
    private final long renderTimeMs;

    public FirstFrameTask(EventDispatcher dispatcher, Surface surface, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        // The listener is read when this runs, not when it was built.
        dispatcher.listener.onRenderedFirstFrame(surface, renderTimeMs);
    }
}
