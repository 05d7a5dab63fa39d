package app.navigation;

import android.view.MenuItem;

public interface MenuItemSelectListener {
    /**
     * Called when a menu item is selected; the boolean result goes back to the caller.
     */
    boolean onMenuItemSelected(MenuItem menuItem);
}
