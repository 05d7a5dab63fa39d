// Stand-in for androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener (obfuscated name).
package menu;

import android.view.MenuItem;

public interface ViewHolderListener {
    boolean onMenuItemClick(MenuItem item);
}
