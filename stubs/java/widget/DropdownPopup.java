// Stand-in for androidx.appcompat.widget.AppCompatSpinner.DropdownPopup (obfuscated).
package widget;

import android.graphics.Rect;
import android.view.View;

public class DropdownPopup extends ListPopup {
    public View anchorView;
    public final Rect visibleRect = new Rect();

    /**
     * Empty here; appcompat measures the adapter's items.
     */
    public void computeContentWidth() {
    }
}
