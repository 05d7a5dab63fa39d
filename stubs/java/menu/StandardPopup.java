// Stand-in for androidx.appcompat.view.menu.StandardMenuPopup (obfuscated).
package menu;

import android.view.View;

public class StandardPopup {
    public widget.ListPopup popup;
    public View shownAnchorView;

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
