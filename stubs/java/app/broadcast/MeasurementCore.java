// Stand-in for the measurement core: off (no flag enabled).
package app.broadcast;

import android.content.Context;

public class MeasurementCore {
    private static final MeasurementCore instance = new MeasurementCore();

    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementScheduler scheduler = new MeasurementScheduler();
    public final Config config = new Config();

    public static class Config {
        public boolean isEnabled(Object app, Object flag) {
            return false;
        }
    }

    public static void ensureInitialized(Object component) {}

    public static MeasurementCore obtain(Context context, Object a, Object b) {
        return instance;
    }
}
