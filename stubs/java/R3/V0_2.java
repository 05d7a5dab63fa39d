// Stand-in for the measurement event logger (obfuscated R3.V0_2): drops events.
package R3;

import android.os.Bundle;

public class V0_2 {
    public void N(long time, Object value, String origin, String name) {}

    public void K(long time, Bundle params, String origin, String name) {}

    public void H() {}
}
