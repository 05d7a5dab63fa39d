// Stand-in for the measurement event logger: drops events.
package app.broadcast;

import android.os.Bundle;

public class EventLogger {
    public Object host = new MeasurementService();

    public void logEvent(String origin, String name, Bundle params, boolean a, boolean b, long time) {}
}
