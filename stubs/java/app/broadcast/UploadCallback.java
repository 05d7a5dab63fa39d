// Stand-in for the measurement upload callback.
package app.broadcast;

import java.io.IOException;

public interface UploadCallback {
    void onResult(int id, IOException error, byte[] body);
}
