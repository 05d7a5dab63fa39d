// Stand-in for the measurement event listener.
package app.broadcast;

import android.os.Bundle;

public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params);
}
