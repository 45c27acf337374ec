package work;

import android.content.Context;
import trackers.BatteryChargingTracker;
import trackers.BroadcastTracker;
import trackers.NetworkStateTracker;
import trackers.StorageNotLowTracker;
import trackers.Tracker;

/** The device-state trackers that constraints read. */
public class Trackers {
    /** Battery charging. */
    public final Tracker firstTracker;
    /** Battery not low. */
    public final BroadcastTracker broadcastTracker;
    /** Network state. */
    public final Tracker thirdTracker;
    /** Storage not low. */
    public final Tracker fourthTracker;

    /**
     * Each tracker keeps only the application context, so an activity passed here is not held.
     */
    public Trackers(Context context) {
        firstTracker = new BatteryChargingTracker(context);
        // The only field typed by its own class; the others are plain Tracker.
        broadcastTracker = new BroadcastTracker(context);
        thirdTracker = new NetworkStateTracker(context);
        fourthTracker = new StorageNotLowTracker(context);
    }
}
