package menu;

/** A menu opened from an item of its parent menu. */
public class SubMenu extends MenuBuilder {
    public final MenuBuilder parentMenu;
    /** The parent's item that opens this menu. */
    public final Object item;

    public SubMenu(MenuBuilder parentMenu, Object item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuBuilder getRootMenu() {
        // Delegates up the chain of parents. A null parentMenu throws NullPointerException here.
        return parentMenu.getRootMenu();
    }
}
