package app.ui;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import prisavan.msgatiplus.Main_App.VideoPlay;

public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final VideoPlay play;
    public final File file;

    public ShareScanListener(VideoPlay play, File file) {
        this.play = play;
        this.file = file;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

        Intent shareIntent = new Intent("android.intent.action.SEND");

        Uri resolvedUri =
            Build.VERSION.SDK_INT < 24
                ? Uri.fromFile(file)
                : uri;

        shareIntent.setType("video/*");

        shareIntent.putExtra(
            "android.intent.extra.STREAM",
            resolvedUri);

        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can open the URI.
        shareIntent.addFlags(1);

        play.activity.startActivity(
            Intent.createChooser(
                shareIntent,
                null));
    }
}
