/*
 * Builds a fresh NetworkState snapshot from the connectivity service each time the state is asked
 * for.
 */
package trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/** The active network's state, from the connectivity service. */
public class NetworkStateTracker extends Tracker {
    public NetworkStateTracker(Context context) {
        super(context);
    }

    @Override
    public Object getState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // When no capabilities come back for the active network, validated is false.
        boolean validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Without active network info, both connected and notRoaming are false. Metered is read
        // from the manager either way.
        return new NetworkState(info != null && info.isConnected(), validated, manager.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }
}
