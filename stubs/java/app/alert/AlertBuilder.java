// Stand-in for androidx.appcompat.app.AlertDialog.Builder under an obfuscated name.
package app.alert;

import android.content.Context;

public class AlertBuilder extends androidx.appcompat.app.AlertDialog.Builder {
    public AlertBuilder(Context context) {
        super(context);
    }
}
