package menu;

import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import java.util.ArrayList;
import java.util.List;
import menuimpl.MenuPresenterImpl;

/**
 * A menu in a tree of menus, with the presenters that show it. It keeps the tree and tells its
 * presenters when it closes; it holds no items, so adding one is not supported.
 */
public class MenuBuilder implements Menu {
    /**
     * Presenters are told in the order they were added.
     */
    private final List<MenuPresenterImpl> presenters = new ArrayList<>();
    private boolean closing;

    /** Shows this menu through the presenter, which is told when the menu closes. */
    public void addMenuPresenter(MenuPresenterImpl presenter) {
        presenters.add(presenter);
        // The presenter keeps a link back to this menu.
        presenter.menu = this;
    }

    /** The top menu of the tree: this one for a root menu. */
    public MenuBuilder getRootMenu() {
        // This builder has no parent, so it is always its own root.
        return this;
    }

    /** Tells each presenter that the menu closed; closeAllMenus says whether the whole tree closes. */
    public void close(boolean closeAllMenus) {
        // A presenter that closes the menu again from onCloseMenu returns here instead of
        // recursing.
        if (closing) {
            return;
        }
        closing = true;
        for (MenuPresenterImpl presenter : presenters) {
            presenter.onCloseMenu(this, closeAllMenus);
        }
        // The flag is cleared so that a later close tells the presenters again.
        closing = false;
    }

    @Override
    public void close() {
        // A plain close closes the whole tree.
        close(true);
    }

    @Override
    public MenuItem add(CharSequence title) {
        // This menu holds no items, so every add and addSubMenu throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem add(int titleRes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public android.view.SubMenu addSubMenu(CharSequence title) {
        throw new UnsupportedOperationException();
    }

    @Override
    public android.view.SubMenu addSubMenu(int titleRes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public android.view.SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException();
    }

    @Override
    public android.view.SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        throw new UnsupportedOperationException();
    }

    /**
     * There are no items or groups, so the changes below do nothing.
     */
    @Override
    public void removeItem(int id) {
    }

    @Override
    public void removeGroup(int groupId) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
    }

    @Override
    public boolean hasVisibleItems() {
        // With no items, nothing is visible, found, or matched by a shortcut.
        return false;
    }

    @Override
    public MenuItem findItem(int id) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public MenuItem getItem(int index) {
        // The size is always 0, so every index is out of bounds.
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
    }
}
