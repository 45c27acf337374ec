package viewcompat;

import java.util.WeakHashMap;

/** View helpers across platform levels. */
public final class ViewCompatHelper {
    /** Animators by view, made on first use; none here. */
    public static WeakHashMap viewMap;

    private ViewCompatHelper() {
    }
}
