package playback;

import android.os.SystemClock;
import android.util.Log;
import java.io.IOException;
import loading.Chunk;
import source.DataSpec;

/**
 * A live stream's media source, reduced to its clock: the offset between the server's time and
 * this device's elapsed time, and the timeline's "now" built from it.
 */
public class Controller {
    /** No offset known yet. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    public final LoadEvents events;
    public final Object errorPolicy;
    /** Server time minus elapsed real time, in milliseconds. */
    public long timeOffset = TIME_UNSET;
    /** The current time, in milliseconds since the epoch, of the timeline built by the last refresh. */
    public long nowMs;
    /** Whether the last refresh asked for the next one to be scheduled. */
    public boolean refreshScheduled;

    public Controller(LoadEvents events, Object errorPolicy) {
        this.events = events;
        this.errorPolicy = errorPolicy;
    }

    /** The server time could not be had: log it and go on with the device's clock. */
    public void handleError(IOException error) {
        Log.e("DashMediaSource", "Failed to resolve time offset.", error);
        // Still rebuilds and schedules the next refresh, so the stream goes on with the device's
        // clock.
        refresh(true);
    }

    /** Rebuilds the timeline from the offset, or from the device's clock while it is unset. */
    public void refresh(boolean scheduleRefresh) {
        // Example: an offset of 1000 and an elapsed time of 5000 give nowMs 6000. Testing against
        // TIME_UNSET rather than 0 lets an offset of 0 count as known.
        nowMs = timeOffset == TIME_UNSET ? System.currentTimeMillis() : SystemClock.elapsedRealtime() + timeOffset;
        refreshScheduled = scheduleRefresh;
    }

    public void onCanceled(Chunk chunk, long loadDurationMs) {
        // Reports the cancel to events along with the chunk's data type.
        events.loadCanceled(new DataSpec(loadDurationMs), chunk.dataType);
    }
}
