// Stand-in for Media3's MediaItem.LocalConfiguration (obfuscated l0.w_2): a is the item's URI.
package l0;

import android.net.Uri;

public final class w_2 {
    public final Uri a;

    public w_2(Uri uri) {
        a = uri;
    }
}
