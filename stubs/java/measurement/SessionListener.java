// Stand-in for the measurement event listener.
package measurement;

import android.os.Bundle;

public interface SessionListener {
    void logEvent(String origin, String name, Bundle params);
}
