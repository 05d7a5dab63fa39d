// Stand-in for androidx.core.content.ContextCompat as the upload worker names it.
package E;

import android.content.Context;

public class ContextPermissions {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
