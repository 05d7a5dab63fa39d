// Stand-in for Play services' Messenger IPC request, merged into the app's MessageHandlerCallback: completes with
// a Bundle or fails.
package messenger;

import android.os.Bundle;

import errors.RequestException;

public class PendingRequest {
    public int requestType;

    public void complete(Bundle data) {
    }

    public void fail(RequestException e) {
    }
}
