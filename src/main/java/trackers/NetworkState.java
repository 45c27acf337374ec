package trackers;

/** The active network: connected, validated (it reaches the internet), metered, not roaming. */
public class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    /**
     * Like connected, false when there is no active network.
     */
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }
}
