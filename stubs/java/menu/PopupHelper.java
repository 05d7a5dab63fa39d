// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper's dismiss hook (obfuscated).
package menu;

public class PopupHelper {
    public void onPopupDismissed() {
    }
}
