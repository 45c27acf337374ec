package storage;

import android.content.Context;

/** Storage tied to the application context. */
public class ContextStore {
    public final Context context;

    /** The variant is a build-merge selector with one value used (0). */
    public ContextStore(Context context, int variant) {
        // Keeps the application context, not the one passed, so no activity is held.
        this.context = context.getApplicationContext();
    }
}
