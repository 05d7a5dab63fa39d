// Stand-in for androidx.appcompat.view.menu.MenuBuilder under a second obfuscated name.
package menus;

public abstract class MenuBuilder extends MenuModel {
}
