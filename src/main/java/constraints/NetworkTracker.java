package constraints;

import android.os.Build;
import trackers.NetworkState;
import trackers.Tracker;
import work.NetworkType;
import work.WorkSpec;

/** The not-roaming network constraint, read from the network tracker. */
public class NetworkTracker extends ConstraintController {
    public NetworkTracker(Tracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        // Only a spec that asks for NOT_ROAMING is held back by this controller.
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    /** Before API 24 roaming cannot be told, so only the connection counts. */
    @Override
    public boolean isConstrained(Object state) {
        // The tracker must give a NetworkState; any other state throws ClassCastException.
        NetworkState network = (NetworkState) state;
        return !network.connected || (Build.VERSION.SDK_INT >= 24 && !network.notRoaming);
    }
}
