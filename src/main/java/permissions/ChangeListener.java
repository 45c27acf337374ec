package permissions;

import java.util.List;

/** Told when the app's permissions may have changed. */
public interface ChangeListener {
    /**
     * Both lists are raw, so their elements are unchecked at compile time.
     */
    void onPermissionsChanged(int event, List granted, List previous);
}
