// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup.CascadingMenuInfo (obfuscated).
package menu;

public class CascadingItem {
    public widget.ListPopup window;
}
