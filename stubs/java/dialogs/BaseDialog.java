// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog (obfuscated name): a framework Dialog
// with its sheet behavior, reached as v() or getBehavior().
package dialogs;

import android.app.Dialog;
import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BaseDialog extends Dialog {
    final BottomSheetBehavior behavior = new BottomSheetBehavior();

    public BaseDialog(Context context) {
        super(context);
    }

    public final BottomSheetBehavior v() {
        return behavior;
    }

    public final BottomSheetBehavior getBehavior() {
        return behavior;
    }
}
