// Stand-in for Media3's Util (obfuscated o0.t_2): y(context, appName) is getUserAgent.
package o0;

import android.content.Context;
import android.os.Build;

public final class t_2 {
    public static String y(Context context, String applicationName) {
        return applicationName + " (Linux; Android " + Build.VERSION.RELEASE + ") Media3Standin";
    }
}
