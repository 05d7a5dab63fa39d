// Stand-in for the measurement upload result listener.
package app.broadcast;

import java.io.IOException;
import java.util.Map;

public interface DownloadResultListener {
    void onResult(String method, int status, IOException error, byte[] data, Map headers);
}
