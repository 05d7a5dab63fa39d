// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog under a third obfuscated name.
package fragments;

import android.content.Context;

public class PopupSheetDialog extends dialogs.BaseDialog {
    public PopupSheetDialog(Context context) {
        super(context);
    }
}
