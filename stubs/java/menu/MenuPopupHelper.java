// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper (obfuscated name): shows its popup menu at the anchor.
package menu;

import android.view.View;
import android.widget.PopupMenu;

public class MenuPopupHelper {
    final PopupMenu popup;
    public final View e;
    public final View anchorView;
    boolean showing;

    public MenuPopupHelper(PopupMenu popup, View anchor) {
        this.popup = popup;
        e = anchor;
        anchorView = anchor;
        popup.setOnDismissListener(m -> showing = false);
    }

    public boolean b() {
        return showing;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Offsets and title flag are ignored; appcompat places the popup by them.
     */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        showing = true;
        popup.show();
    }

    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        d(x, y, useOffsets, showTitle);
    }
}
