// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback (obfuscated), as the navigation menu uses it.
package menus;

import android.view.MenuItem;

public interface MenuSelectionCallback {
    default boolean onNavigationItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    default void onMenuClosed(MenuBuilder menu) {
    }
}
