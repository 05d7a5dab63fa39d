// Stand-in for androidx.appcompat.widget.PopupMenu on the framework PopupMenu; the app reaches its helper and
// listener through fields (M / popupHelper, N / menuItemClickListener).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import menu.MenuPopupHelper;
import menu.ViewHolderListener;

public class PopupMenu {
    final android.widget.PopupMenu popup;
    public final MenuPopupHelper M;
    public final MenuPopupHelper popupHelper;
    public ViewHolderListener N;
    public ViewHolderListener menuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        popup = new android.widget.PopupMenu(context, anchor);
        M = popupHelper = new MenuPopupHelper(popup, anchor);
        popup.setOnMenuItemClickListener(item -> {
            ViewHolderListener l = N != null ? N : menuItemClickListener;
            return l != null && l.onMenuItemClick(item);
        });
    }

    public void n(int menuRes) {
        popup.inflate(menuRes);
    }

    public void inflate(int menuRes) {
        popup.inflate(menuRes);
    }

    public Menu getMenu() {
        return popup.getMenu();
    }
}
