package delegate;

import android.view.Menu;
import android.view.Window;

/** Runs an activity's menu panels on its window and tells the window's callback about them. */
public class DelegateImpl {
    public final Window window;
    /** Whether the activity has an action bar. */
    public boolean featureActionBar;
    public boolean destroyed;
    /** The panels by feature id; null until one is made. */
    public PanelState[] panels;

    public DelegateImpl(Window window) {
        this.window = window;
    }

    /** Tells the window's callback that the panel closed, if it was open and this is not destroyed. */
    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        // A null panel does not return here, so the callback is still told.
        if (panel != null && !panel.isOpen) {
            return;
        }
        // Once destroyed, the window's callback is no longer called.
        if (!destroyed) {
            window.getCallback().onPanelClosed(featureId, menu);
        }
    }

    /** Closes an open panel, telling the window's callback when doCallback is set. */
    public void closePanel(PanelState panel, boolean doCallback) {
        // This runs before isOpen is cleared, because callOnPanelClosed returns early for a panel
        // that is not open.
        if (panel.isOpen && doCallback) {
            callOnPanelClosed(panel.featureId, panel, panel.menu);
        }
        // The panel is marked closed even when no callback is made.
        panel.isOpen = false;
    }
}
