/*
 * Shares a saved picture once the media scanner has indexed it: the content URI from the scan
 * becomes the stream of an image/jpeg ACTION_SEND, with the text if there is any, opened through a
 * chooser.
 */
package scanning;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * The export path of MediaUtils.saveBitmapAndScan: once the saved picture is scanned, it is shared
 * with its text through the system chooser.
 */
public final class SaveListener implements MediaScannerConnection.OnScanCompletedListener {
    public final File file;
    public final String text;
    public final Context context;

    public SaveListener(File file, String text, Context context) {
        this.file = file;
        this.text = text;
        this.context = context;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // A null uri means the scan gave no content URI, so no chooser opens.
        if (uri == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        if (text != null) {
            send.putExtra(Intent.EXTRA_TEXT, text);
        }
        // The read grant lets the app the user picks open the content URI.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, null);
        // NEW_TASK is set because context need not be an Activity, and starting an activity from a
        // non-activity context requires it.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
