// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog under its obfuscated name:
// the sheet dialog with R cancelable, S cancel on touch outside, T whether S was read.
package b4;

import android.content.Context;

public class i_2 extends dialogs.BaseDialog {
    public boolean R = true, S = true, T;

    public i_2(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        R = cancelable;
    }
}
