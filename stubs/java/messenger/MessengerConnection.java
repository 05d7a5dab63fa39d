// Stand-in for Play services' Messenger IPC connection, merged into the app's MessageHandlerCallback: its
// requests by id, and the idle check after one is answered.
package messenger;

import android.util.SparseArray;

public class MessengerConnection {
    public final SparseArray pendingRequests = new SparseArray();

    public void checkIdle() {
    }
}
