// Stand-in for the measurement service callbacks.
package app.broadcast;

import android.content.Intent;

public interface ServiceCallbacks {
    boolean stopSelfResult(int startId);

    void completeIntent(Intent intent);
}
