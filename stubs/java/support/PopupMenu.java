// Stand-in for androidx.appcompat.widget.PopupMenu under an obfuscated name.
package support;

import android.content.Context;
import android.view.View;

public class PopupMenu extends androidx.appcompat.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
