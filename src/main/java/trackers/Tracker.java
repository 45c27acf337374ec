package trackers;

import android.content.Context;

/** Reads one part of the device's state that work may wait for. */
public abstract class Tracker {
    protected final Context context;

    protected Tracker(Context context) {
        // Application context, so a tracker keeps no activity or service alive.
        this.context = context.getApplicationContext();
    }

    /** The state now, read from the system at each call. */
    public abstract Object getState();
}
