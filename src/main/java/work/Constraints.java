/*
 * Holds the device requirements for one piece of work, set once at construction: a required
 * network type and three flags for charging, battery not low and storage not low.
 */
package work;

/** What the device must offer before a piece of work runs. */
public class Constraints {
    public final NetworkType requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresStorageNotLow;

    public Constraints(NetworkType requiredNetworkType, boolean requiresCharging, boolean requiresBatteryNotLow, boolean requiresStorageNotLow) {
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
    }
}
