package app.navigation;

import android.view.MenuItem;

public interface MenuItemSelectListener extends e_2 {
    /**
     * Called when a menu item is selected; the boolean result goes back to the caller.
     */
    boolean onMenuItemSelected(MenuItem menuItem);

    // The navigation view reports a tapped item through e(item).
    @Override
    default boolean e(MenuItem m) {
        return onMenuItemSelected(m);
    }
}
