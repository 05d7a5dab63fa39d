// Stand-in for androidx.appcompat's menu callbacks (MenuBuilder.Callback, MenuPresenter.Callback; obfuscated).
package menus;

import android.view.MenuItem;

public interface MenuCallback {
    default boolean onMenuItemClick(MenuModel menu, MenuItem item) {
        return false;
    }

    default void onMenuPrepared(MenuModel menu) {
    }

    default void onMenuModeChanged(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    default boolean onMenuOpened(MenuBuilder menu) {
        return false;
    }
}
