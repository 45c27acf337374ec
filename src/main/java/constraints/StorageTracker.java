package constraints;

import android.os.Build;
import trackers.NetworkState;
import trackers.Tracker;
import work.NetworkType;
import work.WorkSpec;

/** The metered network constraint (not storage, despite the name), read from the network tracker. */
public class StorageTracker extends ConstraintController {
    public StorageTracker(Tracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        // Only a spec that asks for METERED is held back by this controller.
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    /** Before API 26 metering cannot be told reliably, so only the connection counts. */
    @Override
    public boolean isConstrained(Object state) {
        NetworkState network = (NetworkState) state;
        // Holds work back when not connected, or, from API 26, when the network is not metered.
        return !network.connected || (Build.VERSION.SDK_INT >= 26 && !network.metered);
    }
}
