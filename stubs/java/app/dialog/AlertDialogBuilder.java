// Stand-in for androidx.appcompat.app.AlertDialog.Builder under an obfuscated name.
package app.dialog;

import android.content.Context;

public class AlertDialogBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    public AlertDialogBuilder(Context context) {
        super(context);
    }
}
