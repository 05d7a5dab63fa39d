// Stand-in for androidx.appcompat.app.AlertDialog.Builder under an obfuscated name.
package dialogs;

import android.content.Context;

public class ConfirmDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    public ConfirmDialogBuilder(Context context) {
        super(context);
    }
}
