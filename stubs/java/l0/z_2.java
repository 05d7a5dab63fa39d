// Stand-in for Media3's MediaItem (obfuscated l0.z_2): a(uri) is fromUri; b holds the URI.
package l0;

import android.net.Uri;

public final class z_2 {
    public final w_2 b;

    public z_2(w_2 localConfiguration) {
        b = localConfiguration;
    }

    public static z_2 a(Uri uri) {
        return new z_2(new w_2(uri));
    }
}
