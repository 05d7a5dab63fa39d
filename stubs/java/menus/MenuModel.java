// Stand-in for androidx.appcompat.view.menu.MenuBuilder (obfuscated): a Menu.
package menus;

import android.view.Menu;

public abstract class MenuModel implements Menu {
}
