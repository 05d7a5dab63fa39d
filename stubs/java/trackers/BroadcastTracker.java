// Stand-in for a Play services internal broadcast consumer (onBroadcast gets the intent).
package trackers;

import android.content.Intent;

public interface BroadcastTracker {
    void onBroadcast(Intent intent);
}
