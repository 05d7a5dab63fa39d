// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (obfuscated): a MenuItem.
package n;

public abstract class m_2 implements android.view.MenuItem {
}
