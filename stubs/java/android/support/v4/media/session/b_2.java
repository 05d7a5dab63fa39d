// Stand-in for the media cache holder (obfuscated android.support.v4.media.session.b_2): r(context) gives the
// one media cache, here the app's cache folder for media.
package android.support.v4.media.session;

import android.content.Context;

import java.io.File;

public final class b_2 {
    public static File r(Context context) {
        File dir = new File(context.getCacheDir(), "media");
        dir.mkdirs();
        return dir;
    }
}
