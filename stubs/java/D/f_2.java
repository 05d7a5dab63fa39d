// Stand-in for androidx.core.app.ActivityCompat under its obfuscated name: e shows a rationale, d requests.
package D;

import android.app.Activity;

public class f_2 extends androidx.core.app.ActivityCompat {
    public static boolean e(Activity activity, String permission) {
        return shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void d(Activity activity, String[] permissions, int requestCode) {
        requestPermissions(activity, permissions, requestCode);
    }
}
