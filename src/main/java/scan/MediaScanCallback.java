package scan;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** The saved video's media scan needs no answer: the file is already in the public folder. */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
