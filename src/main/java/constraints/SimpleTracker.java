/*
 * The kind fixed at construction picks both the spec test and the state test; kinds 2 and 3 read a
 * NetworkState, while the others read a Boolean state that is true when the condition holds.
 */
package constraints;

import android.os.Build;
import trackers.BroadcastTracker;
import trackers.NetworkState;
import trackers.Tracker;
import work.NetworkType;
import work.WorkSpec;

/**
 * Five constraints in one class, by kind: 0 charging, 1 battery not low, 2 network connected,
 * 3 network unmetered, 4 storage not low.
 */
public class SimpleTracker extends ConstraintController {
    private final int kind;

    public SimpleTracker(Tracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    /**
     * A broadcast tracker on its own gives kind 1, battery not low.
     */
    public SimpleTracker(BroadcastTracker tracker) {
        this(tracker, 1);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        switch (kind) {
            case 0:
                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                return workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                NetworkType type = workSpec.constraints.requiredNetworkType;
                // TEMPORARILY_UNMETERED counts only from API 30; below that, a spec asking for it
                // has no unmetered constraint here.
                return type == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && type == NetworkType.TEMPORARILY_UNMETERED);
            // Any kind other than 0 to 3 lands here and reads the storage flag.
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override
    public boolean isConstrained(Object state) {
        switch (kind) {
            case 2:
                NetworkState network = (NetworkState) state;
                // From API 26 a connected network must also be validated; on earlier levels the
                // connection alone is enough.
                return !network.connected || (Build.VERSION.SDK_INT >= 26 && !network.validated);
            case 3:
                NetworkState unmetered = (NetworkState) state;
                return !unmetered.connected || unmetered.metered;
            default:
                // Kinds 0, 1 and 4 end here: a false state means constrained, and a null state
                // throws on unboxing.
                return !(Boolean) state;
        }
    }
}
