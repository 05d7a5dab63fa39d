/*
 * Lets the user pick an image or video through a system chooser and previews the pick.
 * onSelectClicked launches the chooser. onActivityResult saves the returned URI string to the
 * activity's preferences, tries to turn a content URI into a file-system path, then grabs the
 * first frame for the thumbnail and shows a name and the preview container. The view fields are
 * filled in onCreate and must be set before a result arrives.
 */
package prisavan.msgatiplus.Temp;

import app.media.MediaUtils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;
import prisavan.msgatiplus.R;

public class VideoMain extends Activity {

    public LinearLayout videoPreviewContainer;
    public Uri selectedVideoUri;
    public ImageView videoThumbnail;
    public TextView videoTitleTextView;
    public final int SELECT_VIDEO_REQUEST_CODE = 100;

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries a data URI is handled, whatever its request or result code; one
        // without data changes nothing.
        Uri data2 = data != null ? data.getData() : null;
        if (data2 != null) {
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor edit = preferences.edit();
            // The picked URI is stored before any path conversion, so the preference keeps the
            // content URI rather than the derived path.
            edit.putString("RECENT_VIDEO_KEY", data2.toString());
            edit.apply();

            selectedVideoUri = data2;
            // Only content URIs are converted; other schemes go straight to the thumbnail step.
            if (selectedVideoUri.getScheme().equals("content")) {
                Uri uri = selectedVideoUri;
                String authority = uri.getAuthority();
                String scheme = uri.getScheme();
                String str = null;
                if (DocumentsContract.isDocumentUri(this, uri)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    // Document ids are split at colons into a type and a rest; with no colon the
                    // rest is empty, and anything after a second colon is dropped.
                    String[] split = documentId.split(":");
                    String str2 = split[0];
                    String str3 = split.length > 1 ? split[1] : "";
                    if (authority.equalsIgnoreCase("com.android.externalstorage.documents")) {
                        if (str2.equalsIgnoreCase("primary")) {
                            // Only the primary volume is resolved: for example
                            // primary:Movies/clip.mp4 becomes the external storage directory
                            // followed by /Movies/clip.mp4, while other volumes leave the path
                            // null.
                            str = String.format(Locale.US, "%s/%s", Environment.getExternalStorageDirectory(), str3);
                        }
                    } else if (authority.equalsIgnoreCase("com.android.providers.downloads.documents")) {
                        try {
                            // The whole document id must be a number, appended to the public
                            // downloads URI; a non-numeric id throws NumberFormatException and
                            // leaves the path null.
                            str = MediaUtils.getDataColumn(this, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId)), null, null);
                        } catch (NumberFormatException e) {
                            str = null;
                        }
                    } else if (authority.equalsIgnoreCase("com.android.providers.media.documents")) {
                        String[] strArr = {str3};
                        // The type prefix picks the MediaStore collection and the rest is the row
                        // id; for example video:42 queries the video collection with _id = 42.
                        Uri uri2 = str2.equalsIgnoreCase("audio") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : str2.equalsIgnoreCase("image") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : str2.equalsIgnoreCase("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : null;
                        str = MediaUtils.getDataColumn(this, uri2, "_id=?", strArr);
                    }
                } else if (scheme.equalsIgnoreCase("content")) {
                    str = MediaUtils.getDataColumn(this, uri, null, null);
                } else if (scheme.equalsIgnoreCase("file")) {
                    str = uri.getPath();
                }
                // When no path was found the content URI is kept; otherwise the path is parsed
                // into a URI with no scheme.
                if (str != null) {
                    selectedVideoUri = Uri.parse(str);
                }
            }

            Uri uri3 = selectedVideoUri;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(this, uri3);
                // The frame requested at time 0 microseconds serves as the thumbnail.
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L);
                videoThumbnail.setImageBitmap(frameAtTime);
            } catch (RuntimeException e) {
                videoThumbnail.setImageBitmap(null);
            } finally {
                try {
                    // Release always runs, and its own errors are ignored so they cannot stop the
                    // preview update below.
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                }
            }

            // File.getName keeps the text after the last slash, so
            // /storage/emulated/0/Movies/clip.mp4 shows as clip.mp4, and an unresolved content URI
            // shows its last segment.
            File file = new File(selectedVideoUri.toString());
            videoTitleTextView.setText(file.getName());
            // The preview is revealed only after a result that carries data.
            videoPreviewContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_main);
        videoPreviewContainer = (LinearLayout) findViewById(R.id.pick_layout);
        videoThumbnail = (ImageView) findViewById(R.id.pick_image);
        videoTitleTextView = (TextView) findViewById(R.id.pick_text);
    }

    public void onJoinClicked(View view) {
    }

    public void onRenderClicked(View view) {
    }

    public void onSelectClicked(View view) {
        // The PICK action set here is replaced by GET_CONTENT below, so GET_CONTENT is the action
        // actually sent.
        Intent intent = new Intent("android.intent.action.PICK");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        String[] strArr = {"image/*", "video/*"};
        intent.setAction("android.intent.action.GET_CONTENT");
        intent.putExtra("android.intent.extra.MIME_TYPES", strArr);
        // The chooser title comes from choose_video, and the pick comes back through
        // onActivityResult.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_video)), SELECT_VIDEO_REQUEST_CODE);
    }
}
