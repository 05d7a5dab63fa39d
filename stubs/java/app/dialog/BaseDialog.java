// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog under a second obfuscated name.
package app.dialog;

import android.content.Context;

public class BaseDialog extends dialogs.BaseDialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
