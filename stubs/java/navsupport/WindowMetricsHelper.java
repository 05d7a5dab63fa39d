// Stand-in for Material's window-metrics helper (renamed): the bounds of an activity's window.
package navsupport;

import android.app.Activity;
import android.graphics.Rect;

public final class WindowMetricsHelper {
    public static Rect getCurrentBounds(Activity activity) {
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
