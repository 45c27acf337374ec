package menuimpl;

import menu.MenuBuilder;
import menu.MenuCallback;

/** Shows a menu (the action bar's) and passes its submenu opens and closes to the callback. */
public class MenuPresenterImpl {
    /** Set when the presenter is added to a menu. */
    public MenuBuilder menu;
    public final MenuCallback callback;

    public MenuPresenterImpl(MenuCallback callback) {
        this.callback = callback;
    }

    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // With no callback, a close is dropped without any notice.
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }
}
