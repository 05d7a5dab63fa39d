// Stand-in for the measurement upload client: drops results.
package app.broadcast;

import java.io.IOException;
import java.util.Map;

public class MeasurementClient {
    public void onDownloadResult(String method, int status, IOException error, byte[] data, Map headers) {}
}
