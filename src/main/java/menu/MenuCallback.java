package menu;

/** Told when a submenu opens and when a menu closes. */
public interface MenuCallback {
    /**
     * The meaning of the returned flag is left to each implementer.
     */
    boolean onOpenSubMenu(MenuBuilder subMenu);

    /**
     * MenuPresenterImpl.onCloseMenu passes its allMenusAreClosing flag here unchanged.
     */
    void onMenuClosed(MenuBuilder menu, boolean closeAllMenus);
}
