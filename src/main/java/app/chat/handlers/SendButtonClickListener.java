/*
 * Turns a tap on the SendMessages screen into either an image pick or a post upload, reading all
 * input from the activity's public fields at click time. For the image post, the picked image is
 * read through the content resolver and sized from its metadata. It is then decoded with sampling,
 * redrawn into a 1000 x 1501 box, rotated by its EXIF code and saved as WEBP. That file then goes
 * in a multipart addPost call with the text, a type part, hashtags and mentions. The text-only
 * post sends the same parts without a file, and each reply goes to a SendMessagesCallback whose
 * kind matches the post type.
 */
package app.chat.handlers;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import app.network.ApiClient;
import app.chat.api.ChatService;
import app.data.ImageInfoReader;
import app.media.MediaUtils;
import imageinfo.ImageInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mention.MentionModel;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.SendMessages;
import prisavan.msgatiplus.R;

/**
 * Click handler for {@link SendMessages}: kind 0 opens the image picker (asking for the
 * storage permission below API 33 first), any other kind sends the post, scaling and
 * compressing the chosen image first when the post has one.
 */
public final class SendButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final SendMessages activity;

    public SendButtonClickListener(SendMessages activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Every Throwable, including the IOException rethrown from the stream handling, goes
        // through sneakyThrow at the end, so onClick declares no checked exception yet still fails
        // with the original error.
        try {
            SendMessages activity = this.activity;
            switch (this.kind) {
                case 0:
                    // Below API 33, when E.f_2.a for WRITE_EXTERNAL_STORAGE returns nonzero, both
                    // branches make the same D.f_2.d call with that permission and 0 and end the
                    // click, so the picker opens only on a tap where the check returns 0. From API
                    // 33 the check is skipped.
                    if (Build.VERSION.SDK_INT < 33) {
                        if (E.f_2.a(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            if (D.f_2.e(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                                D.f_2.d(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                return;
                            } else {
                                D.f_2.d(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                                return;
                            }
                        }
                    }
                    // ACTION_PICK on the external image collection; the chosen image is handled
                    // wherever pickImageLauncher's result is received, not in this class.
                    activity.pickImageLauncher.a(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
                    return;
                default:
                    break;
            }
            int defaultFlag = SendMessages.DEFAULT_FLAG;
            Account_Status currentUser = Account_Status.getProfile_settings(activity);
            // Indexes 1 and 3 both enter this branch, so neither reaches the blank-text check;
            // only index 1 builds and sends a post.
            if (activity.selectedIndex == 1 || activity.selectedIndex == 3) {
                if (activity.selectedIndex == 1) {

                    // Set only after the image is scaled, rotated and written to disk; while it
                    // stays null the click ends before anything is uploaded.
                    ImageInfo thumb = null;

                    Uri uri = Uri.parse(activity.imageUri.toString());
                    ImageInfo bitmapHolder = new ImageInfo();

                    // Size and orientation come from the metadata. The bitmap is decoded from the
                    // full stream at its original size only when the metadata lacks a size;
                    // otherwise it is decoded sampled below.
                    ImageInfo metadata = ImageInfoReader.readImageInfo(activity.getApplicationContext(), uri);
                    Bitmap originalBitmap;
                    try {
                        InputStream bitmapStream = activity.getApplicationContext().getContentResolver().openInputStream(uri);
                        try {
                            // With a positive metadata width and height, the stream is opened and
                            // closed without decoding, leaving originalBitmap null for the sampled
                            // decode below. Example: metadata 4000 x 3000 skips this decode, while
                            // metadata 0 x 0 decodes the whole image at full size.
                            originalBitmap = metadata.width > 0 && metadata.height > 0 ? null : BitmapFactory.decodeStream(bitmapStream);
                        } catch (Throwable th2) {
                            try {
                                // On failure B7.b_2.f receives the stream and the pending
                                // Throwable before that Throwable is rethrown; on success the next
                                // step calls it with null.
                                throw th2;
                            } catch (Throwable th3) {
                                B7.b_2.f(bitmapStream, th2);
                                throw th3;
                            }
                        }
                        B7.b_2.f(bitmapStream, null);
                    } catch (IOException e) {
                        // The IOException is logged and rethrown, and reaches the caller of
                        // onClick through sneakyThrow.
                        Log.e("here_crash", "Custom Crash Log:166", e);
                        throw e;
                    }
                    // With no decoded bitmap and no positive size there is nothing to scale, so
                    // the click ends without a request and without showing progress.
                    if (originalBitmap == null && (metadata.width <= 0 || metadata.height <= 0)) {
                        return;
                    }
                    // A metadata width of exactly 0 skips all processing, so thumb stays null and
                    // the click returns at the null check even if a bitmap was decoded. Otherwise
                    // a non-positive width or height is replaced by the decoded bitmap's size.
                    if (metadata.width != 0) {
                        if (metadata.width <= 0 || metadata.height <= 0) {
                            if (originalBitmap != null && !originalBitmap.isRecycled()) {
                                metadata.width = originalBitmap.getWidth();
                                metadata.height = originalBitmap.getHeight();
                            }
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        float desiredWidth = metadata.width;
                        float desiredHeight = metadata.height;
                        int width = (int) desiredWidth;
                        int height = (int) desiredHeight;
                        // outWidth and outHeight start as the source size; a sampled decode below
                        // replaces them with the decoded size. The scale ratios divide by them.
                        options.outWidth = width;
                        options.outHeight = height;
                        // Width over height. 0.6662225 is about 1000 / 1501, the ratio of the
                        // target box; images already within 1000 x 1501 keep their size.
                        float aspectRatio = desiredWidth / desiredHeight;
                        // Fit into 1000 x 1501 keeping the aspect ratio
                        if (desiredHeight > 1501.0f || desiredWidth > 1000.0f) {
                            if (aspectRatio < 0.6662225f) {
                                // Narrower than the box: height is pinned to 1501 and width scaled
                                // to match. Example: 1200 x 3000 has ratio 0.4, giving width 1501
                                // / 3000 * 1200 = 600.
                                height = (int) 1501.0f;
                                width = (int) ((height / desiredHeight) * desiredWidth);
                            } else if (aspectRatio > 0.6662225f) {
                                // Wider than the box: width is pinned to 1000 and height scaled to
                                // match, with height2 holding the width and width2 the height
                                // until they are stored below. Example: 3000 x 2000 gives 1000 /
                                // 3000 * 2000 = 666, so 1000 x 666.
                                int height2 = (int) 1000.0f;
                                int width2 = (int) ((height2 / desiredWidth) * desiredHeight);
                                int fixedWidth = height2;
                                height = width2;
                                width = fixedWidth;
                            } else {
                                height = (int) 1501.0f;
                                width = (int) 1000.0f;
                            }
                        }
                        // MediaUtils.calculateInSampleSize gets the source size from the outWidth
                        // and outHeight set above and the fitted target size.
                        options.inSampleSize = MediaUtils.calculateInSampleSize(options, width, height);
                        options.inJustDecodeBounds = false;
                        options.inTempStorage = new byte[16384];
                        // Only the metadata path decodes here; a bitmap already decoded at full
                        // size is drawn as is, and outWidth and outHeight then keep the source
                        // size for the ratios.
                        if (originalBitmap == null) {
                            try (InputStream sampledStream = activity.getApplicationContext().getContentResolver().openInputStream(uri)) {
                                originalBitmap = BitmapFactory.decodeStream(sampledStream, null, options);
                            }
                            if (originalBitmap == null) {
                                return;
                            }
                        }
                        int desiredWidth2 = width;
                        // A fitted side that rounded down to 0 falls back to the metadata size.
                        // Example: 10000 x 2 fits to width 1000 and height 1000 / 10000 * 2 = 0.2,
                        // cast to 0, so the height becomes 2.
                        if (desiredWidth2 <= 0) {
                            desiredWidth2 = (int) metadata.width;
                        }
                        int desiredHeight2 = height;
                        if (desiredHeight2 <= 0) {
                            desiredHeight2 = (int) metadata.height;
                        }
                        Bitmap scaledBitmap = null;
                        try {
                            scaledBitmap = Bitmap.createBitmap(desiredWidth2, desiredHeight2, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError e2) {
                            e2.fillInStackTrace();
                            return;
                        }
                        // The source is drawn centred on the target and scaled about the target's
                        // centre, so it fills the target. Example: 3000x2000, decoded at 1500x1000,
                        // into 1000x666 gives ratios of about 0.667 on both axes.
                        float ratioX = (float) desiredWidth2 / options.outWidth;
                        float ratioY = (float) desiredHeight2 / options.outHeight;
                        float middleX = desiredWidth2 / 2.0f;
                        float middleY = desiredHeight2 / 2.0f;
                        Matrix scaleMatrix = new Matrix();
                        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
                        Canvas canvas = scaledBitmap != null ? new Canvas(scaledBitmap) : null;
                        if (canvas != null) {
                            canvas.setMatrix(scaleMatrix);
                        }
                        if (canvas != null) {
                            canvas.drawBitmap(originalBitmap, middleX - (originalBitmap.getWidth() / 2), middleY - (originalBitmap.getHeight() / 2), new Paint(2));
                        }
                        int orientation = metadata.orientation;
                        Matrix rotationMatrix = new Matrix();
                        // EXIF codes 6, 3 and 8 become 90, 180 and 270 degrees. The value 0 adds
                        // no rotation, and any other value is used directly as degrees.
                        if (orientation == 0 || orientation == 6 || orientation == 3 || orientation == 8) {
                            if (orientation == 6) {
                                rotationMatrix.postRotate(90.0f);
                            } else if (orientation == 3) {
                                rotationMatrix.postRotate(180.0f);
                            } else if (orientation == 8) {
                                rotationMatrix.postRotate(270.0f);
                            }
                        } else {
                            rotationMatrix.postRotate(orientation);
                        }
                        if (scaledBitmap != null) {
                            // For 90 and 270 degrees the new bitmap's width and height are
                            // swapped, which is why the sizes stored below are read from this
                            // bitmap.
                            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);
                        }
                        // The result is written as WEBP at quality 75 to this path, and that file
                        // is the one uploaded. If the file cannot be written, nothing is uploaded.
                        String file = MediaUtils.getDocumentsFilePath(activity);
                        bitmapHolder.width = scaledBitmap.getWidth();
                        bitmapHolder.height = scaledBitmap.getHeight();
                        bitmapHolder.path = file;
                        try {
                            try (FileOutputStream fos = new FileOutputStream(file)) {
                                scaledBitmap.compress(Bitmap.CompressFormat.WEBP, 75, fos);
                            }
                        } catch (IOException e3) {
                            e3.fillInStackTrace();
                            return;
                        }

                        thumb = bitmapHolder;
                    }
                    ImageInfo tn1 = thumb;
                    if (tn1 == null) {
                        return;
                    }
                    File tinyFile = new File(tn1.path);

                    Uri uri2 = Uri.parse(tn1.path);
                    // image/jpg is kept only if a lookup below throws; otherwise the lookup's
                    // result replaces it.
                    String mimeType = "image/jpg";
                    try {
                        if (uri2.getScheme() == "content") {
                            mimeType = activity.getContentResolver().getType(uri2);
                        } else {
                            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri2.toString());
                            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase(Locale.getDefault()));
                        }
                    } catch (Exception e4) {
                        e4.fillInStackTrace();
                    }
                    MediaType mediaType = MediaType.parse(mimeType);
                    RequestBody requestBody = RequestBody.create(tinyFile, mediaType);
                    MultipartBody.Part filePart1 = MultipartBody.Part.createFormData("image", tinyFile.getName(), requestBody);

                    // Progress is shown only once every early return is past, so a failed image
                    // step never leaves it visible.
                    activity.setProgressVisible(true);

                    String temp1 = "";
                    if (activity.messageInput.getHashtags().size() > 0) {
                        for (int i4 = 0; i4 < activity.messageInput.getHashtags().size(); i4++) {
                            if ((activity.messageInput.getHashtags().size() - 1) == i4)
                                temp1 += activity.messageInput.getHashtags().get(i4);
                            else
                                temp1 += activity.messageInput.getHashtags().get(i4) + ",";
                        }
                    }
                    List arrayList = new ArrayList();
                    // Keeps the id of each attached mention whose name still occurs in the text,
                    // once per id, so mentions erased from the text are not sent. Occurrence is a
                    // substring test, so the name Al also matches inside Alan. Example: names Ana
                    // (id 5) and Bo (id 7) with text naming only Ana send [5].
                    for (int i5 = 0; i5 < activity.attachments.size(); i5++) {
                        if (activity.messageInput.getText().toString().contains(((MentionModel) activity.attachments.get(i5)).getName()) && !arrayList.contains(((MentionModel) activity.attachments.get(i5)).getId())) {
                            arrayList.add(Integer.valueOf(((MentionModel) activity.attachments.get(i5)).getId()));
                        }
                    }
                    Gson gson = new Gson();
                    MediaType mediaType1 = MediaType.parse("text/plain");
                    RequestBody text10 = RequestBody.create(mediaType1, activity.messageInput.getText().toString());
                    MediaType mediaType2 = MediaType.parse("text/plain");
                    // The type part is 1 for the image post and 0 for the text-only post.
                    RequestBody type = RequestBody.create(mediaType2, String.valueOf(1));
                    MediaType mediaType3 = MediaType.parse("application/json");
                    RequestBody hashtag = RequestBody.create(mediaType3, gson.toJson(activity.messageInput.getHashtags()));
                    MediaType mediaType4 = MediaType.parse("application/json");
                    RequestBody mentions = RequestBody.create(mediaType4, gson.toJson(arrayList));

                    final Account_Status status_loaded = Account_Status.getProfile_settings(activity);
                    ((ChatService) ApiClient.getInstance().service)
                            .addPost(status_loaded, text10, filePart1, type, hashtag, mentions)
                            .enqueue(new SendMessagesCallback(activity, 0));
                }
            } else if (activity.messageInput.getText().toString().isEmpty() || isBlank(activity.messageInput.getText().toString())) {
                // Empty or whitespace-only text gets an error on the input and focus; no request
                // goes out and progress stays hidden.
                activity.messageInput.setError(activity.getResources().getString(R.string.message_empty));
                activity.messageInput.requestFocus();
            } else {
                activity.setProgressVisible(true);
                List arrayList2 = new ArrayList();
                for (int i6 = 0; i6 < activity.attachments.size(); i6++) {
                    if (activity.messageInput.getText().toString().contains(((MentionModel) activity.attachments.get(i6)).getName()) && !arrayList2.contains(((MentionModel) activity.attachments.get(i6)).getId())) {
                        arrayList2.add(Integer.valueOf(((MentionModel) activity.attachments.get(i6)).getId()));
                    }
                }
                Gson gson2 = new Gson();
                MediaType mediaType5 = MediaType.parse("text/plain");
                RequestBody text102 = RequestBody.create(mediaType5, activity.messageInput.getText().toString());
                MediaType mediaType6 = MediaType.parse("application/json");
                RequestBody hashtag2 = RequestBody.create(mediaType6, gson2.toJson(activity.messageInput.getHashtags()));
                MediaType mediaType7 = MediaType.parse("application/json");
                RequestBody mentions2 = RequestBody.create(mediaType7, gson2.toJson(arrayList2));

                MediaType mediaType8 = MediaType.parse("text/plain");
                // Text-only type 0; the file part passed to addPost is null.
                RequestBody type2 = RequestBody.create(mediaType8, String.valueOf(0));
                ((ChatService) ApiClient.getInstance().service)
                        .addPost(currentUser, text102, null, type2, hashtag2, mentions2)
                        .enqueue(new SendMessagesCallback(activity, 1));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** True when the text has no code point that is not whitespace. */
    private static boolean isBlank(String text) {
        int length = text.length();
        int codePoint;
        // Steps by code point so a surrogate pair is tested as one character; empty text returns
        // true.
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return false;
            }
        }
        return true;
    }

    /** Rethrows checked exceptions, such as the image stream's IOException, without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is tested at run time and the Throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
