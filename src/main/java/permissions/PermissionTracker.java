package permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** Keeps which of some permissions the app holds. */
public class PermissionTracker {
    private final Context context;
    private final String[] permissions;
    /** The tracked permissions that were granted at the last refresh. */
    public List<String> items = new ArrayList<>();
    /** Set when items may be stale. */
    public boolean dirty;
    /** Permission events not handled yet. */
    public int pending;

    public PermissionTracker(Context context, String... permissions) {
        this.context = context;
        // The array is kept as passed, so later changes to it change what refresh checks.
        this.permissions = permissions;
    }

    /** Reads the granted permissions again when stale, or always when forced. */
    public void refresh(boolean force) {
        if (!dirty && !force) {
            return;
        }
        // The granted list keeps the order of the constructor's permissions. With no permissions
        // it ends up empty.
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        // Replaced rather than edited, so a list obtained earlier keeps its old contents.
        items = granted;
        dirty = false;
    }
}
