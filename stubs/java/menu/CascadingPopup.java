// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup (obfuscated).
package menu;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public final List<CascadingItem> showingMenus = new ArrayList<>();
    public View shownAnchorView;

    public boolean isShowing() {
        return !showingMenus.isEmpty() && showingMenus.get(0).window.isShowing();
    }

    /**
     * Unlike appcompat, dismisses front to back, then clears the list.
     */
    public void dismiss() {
        for (CascadingItem item : showingMenus) {
            item.window.dismiss();
        }
        showingMenus.clear();
    }
}
