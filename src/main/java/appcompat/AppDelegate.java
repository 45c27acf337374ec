package appcompat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/** The app compat delegate's state that the status guard and the action-mode margins use. */
public class AppDelegate {
    /** The action-mode view whose margins follow the insets. */
    public View modeView;
    /** Scratch rectangles for the insets and the local insets. */
    public Rect insetsRect;
    /**
     * A second scratch rectangle, so both inset sets can be held at once without allocating.
     */
    public Rect localRect;
    /** The decor content that the status guard is added to. */
    public ViewGroup subDecor;
    public Context context;
    /** The view painted behind the status bar, made on first need. */
    public View statusGuard;
    /** Whether the action mode overlays the content (then the top inset is not consumed). */
    public boolean overlayMode;
}
