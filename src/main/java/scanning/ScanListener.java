package scanning;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Told when a picture saved to Pictures has been scanned; nothing follows the plain save.
 */
public final class ScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
