/*
 * Reports as a Boolean whether the device is charging, reading the sticky battery broadcast on
 * each call.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Whether the device is charging (or full), from the last battery broadcast. */
public class BatteryChargingTracker extends Tracker {
    public BatteryChargingTracker(Context context) {
        super(context);
    }

    @Override
    public Object getState() {
        // Passing a null receiver registers nothing and returns only the current sticky
        // ACTION_BATTERY_CHANGED intent. With no such intent, the state is false.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return false;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
