// Stand-in for the UMP main-thread handler holder.
package consent.ump;

import android.os.Handler;
import android.os.Looper;

public final class HandlerHolder {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
