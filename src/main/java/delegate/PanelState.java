package delegate;

import menu.MenuBuilder;

/** One window panel (such as the options menu): its feature id, its menu and whether it is open. */
public class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public PanelState(int featureId) {
        // menu starts null and isOpen starts false.
        this.featureId = featureId;
    }
}
