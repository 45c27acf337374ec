package trackers;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Whether storage is not low, from the last storage broadcast; with none, it is not low. */
public class StorageNotLowTracker extends Tracker {
    public StorageNotLowTracker(Context context) {
        super(context);
    }

    @Override
    public Object getState() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
        filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        // Reads whichever of the two storage broadcasts is held as sticky.
        Intent intent = context.registerReceiver(null, filter);
        // No broadcast or no action means not low; only STORAGE_LOW gives false.
        return intent == null || intent.getAction() == null || Intent.ACTION_DEVICE_STORAGE_OK.equals(intent.getAction());
    }
}
