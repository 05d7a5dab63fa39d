// Stand-in for Mobile Ads' internal utility class (obfuscated name): r opens a uri in the browser.
package b3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class G_2 {
    public static void r(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
