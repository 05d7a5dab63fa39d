// Stand-in for Media3 Util.SDK_INT.
package media;

import android.os.Build;

public final class PlatformInfo {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
}
