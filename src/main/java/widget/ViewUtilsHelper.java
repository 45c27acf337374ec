/*
 * Looks up the hidden method once, when the class is initialized, and keeps it in a static field
 * for callers to invoke.
 */
package widget;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

/** Reaches the platform's hidden View.computeFitSystemWindows, or null when it is blocked. */
public final class ViewUtilsHelper {
    public static final Method computeFitSystemWindows = findComputeFitSystemWindows();

    private ViewUtilsHelper() {
    }

    private static Method findComputeFitSystemWindows() {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any reflective or runtime failure, such as the method being absent or access being
            // refused, gives null. Callers must check for null before invoking it.
            return null;
        }
    }
}
