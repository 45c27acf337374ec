/*
 * Reports as a Boolean whether the battery is not low, reading the sticky battery broadcast on
 * each call.
 */
package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Whether the battery is not low (above 15%, or of unknown status), from the last battery broadcast. */
public class BroadcastTracker extends Tracker {
    public BroadcastTracker(Context context) {
        super(context);
    }

    @Override
    public Object getState() {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return false;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // This is level over scale as a float fraction. For example, 15 of 100 gives 0.15, which
        // is not above 0.15, so the battery counts as low unless its status is unknown.
        float level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) / (float) intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level > 0.15f;
    }
}
