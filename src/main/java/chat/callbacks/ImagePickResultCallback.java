/*
 * Turns an image picked from the gallery into a chat image message. onResult reads the picked
 * image's size and orientation and decodes it, sampled when the metadata gives a size. It then
 * scales the image to fit within 1300 by 1700, applies the orientation rotation and writes it as
 * WebP to a documents path. Finally it builds a Chat_Models, with any pending reply attached, for
 * Chatmessage.sendMessage. A step that yields no bitmap or cannot write the file ends the method
 * without sending.
 */
package chat.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import activityresult.ActivityResult;
import activityresult.ResultCallback;

import imageinfo.ImageInfo;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import app.data.ImageInfoReader;
import app.media.MediaUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.Models.Comment;

import dates.DateFormatHelper;
import app.security.random.RandomSupport;
import prisavan.msgatiplus.R;

public final class ImagePickResultCallback implements Callback, ResultCallback {
    public final Chatmessage activity;

    public ImagePickResultCallback(Chatmessage activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (activity.isFinishing()) return;
        if (response.body() != null) {
            Comment comment = (Comment) response.body();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }

    @Override
    public void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // resultCode -1 is Activity.RESULT_OK; a cancelled pick, or one without a data URI, sends
        // nothing.
        if (activityResult.resultCode != -1 || activityResult.data == null || activityResult.data.getData() == null) return;

        android.net.Uri imageUri = activityResult.data.getData();
        if (imageUri == null) {
            return;
        }

        // Re-parse the picked URI from its string form
        String uriString = imageUri.toString();
        imageUri = android.net.Uri.parse(uriString);

        // Read the image's size and orientation
        ImageInfo imageResult = new ImageInfo();
        ImageInfo info = ImageInfoReader.readImageInfo(activity.getApplicationContext(), imageUri);

        // Open InputStream for the image and decode it; the stream is closed afterwards
        ContentResolver resolver = activity.getApplicationContext().getContentResolver();
        Bitmap bitmap;
        try (InputStream inputStream = resolver.openInputStream(imageUri)) {
            // Decoded at full size only when the metadata lacks a size; otherwise it is decoded
            // sampled below.
            bitmap = info.width > 0 && info.height > 0 ? null : BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            Log.e("here_crash" , "Custom Crash Log:166", e);
            // throw sneakyThrow(e) rethrows the IOException unchecked, and the throw keyword tells
            // the compiler this path ends, so bitmap counts as assigned afterwards.
            throw sneakyThrow(e);
        }

        // A zero width from the metadata skips all processing, nulls imageResult and returns
        // without sending; only a non-zero width reaches the resize code.
        if (info.width != 0) {
            // Prepare for downsampling
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            // If no dimensions from metadata, get them from image
            if (info.width <= 0 || info.height <= 0) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    info.width = bitmap.getWidth();
                    info.height = bitmap.getHeight();
                }
            }

            int desiredWidth = info.width;
            int desiredHeight = info.height;
            // outWidth/outHeight hold the source size and feed calculateInSampleSize. A sampled
            // decode below replaces them with the decoded size; they are the divisors of the scale
            // factors below.
            options.outWidth = desiredWidth;
            options.outHeight = desiredHeight;

            float ratioX = 1300.0f;
            float ratioY = 1700.0f;
            float bitmapRatio = (float) desiredWidth / desiredHeight;

            // Make sure image isn't too large
            if (desiredHeight > ratioY || desiredWidth > ratioX) {
                if (bitmapRatio < ratioX / ratioY) {
                    desiredWidth = (int) (ratioY / desiredHeight * desiredWidth);
                    desiredHeight = (int) ratioY;
                } else if (bitmapRatio > ratioX / ratioY) {
                    desiredHeight = (int) (ratioX / desiredWidth * desiredHeight);
                    desiredWidth = (int) ratioX;
                } else {
                    desiredWidth = (int) ratioX;
                    desiredHeight = (int) ratioY;
                }
            }

            // The sample size is worked out from the source size held in options and the target
            // size; the 16 KB inTempStorage is scratch space for the decoder.
            options.inSampleSize = MediaUtils.calculateInSampleSize(options, desiredWidth, desiredHeight);
            options.inJustDecodeBounds = false;
            options.inTempStorage = new byte[16 * 1024];

            if (bitmap == null) {
                try (InputStream sampledStream = resolver.openInputStream(imageUri)) {
                    bitmap = BitmapFactory.decodeStream(sampledStream, null, options);
                } catch (IOException e) {
                    Log.e("here_crash" , "Custom Crash Log:166", e);
                    throw sneakyThrow(e);
                }
            }
            // An image that does not decode produces nothing, and nothing is sent.
            if (bitmap == null) {
                return;
            }

            // Non-positive targets, which come from a zero or negative dimension, fall back to the
            // metadata size.
            if (desiredWidth <= 0) desiredWidth = info.width;
            if (desiredHeight <= 0) desiredHeight = info.height;

            Bitmap finalBitmap = null;
            try {
                // An OutOfMemoryError while allocating the target bitmap is swallowed; finalBitmap
                // stays null, so nothing is drawn and the method returns before saving.
                finalBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError error) {
                error.fillInStackTrace();
            }

            // The scale factors map the decoded bitmap onto the target: a decoded 2000x1500 image
            // going into 1300x975 gives 0.65 on both axes. The bitmap is drawn centred on the
            // pivot and scaled about that pivot, so it fills the target.
            float scaleX = (float) desiredWidth / options.outWidth;
            float scaleY = (float) desiredHeight / options.outHeight;
            float pivotX = desiredWidth / 2.0f;
            float pivotY = desiredHeight / 2.0f;

            Matrix matrix = new Matrix();
            matrix.setScale(scaleX, scaleY, pivotX, pivotY);

            Canvas canvas = finalBitmap != null ? new Canvas(finalBitmap) : null;
            if (canvas != null) {
                canvas.setMatrix(matrix);
            }
            if (canvas != null) {
                canvas.drawBitmap(bitmap,
                        pivotX - bitmap.getWidth() / 2,
                        pivotY - bitmap.getHeight() / 2,
                        new Paint(Paint.FILTER_BITMAP_FLAG));
            }

            // Rotate image if necessary
            int rotation = info.orientation;
            Matrix rotateMatrix = new Matrix();
            // Orientation 0 leaves the matrix unrotated, and 6, 3 and 8 map to 90, 180 and 270
            // degrees. Any other value is used directly as a rotation in degrees.
            if (rotation == 0 || rotation == 6 || rotation == 3 || rotation == 8) {
                if (rotation == 6) rotateMatrix.postRotate(90);
                else if (rotation == 3) rotateMatrix.postRotate(180);
                else if (rotation == 8) rotateMatrix.postRotate(270);
            } else {
                rotateMatrix.postRotate(rotation);
            }

            Bitmap processedBitmap = null;
            if (finalBitmap != null) {
                // Rotation is applied by building a new filtered bitmap through rotateMatrix, so
                // 90 and 270 swap width and height, and the stored size comes from this rotated
                // bitmap.
                processedBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), rotateMatrix, true);
            }
            if (processedBitmap == null) {
                return;
            }
            String filePath = MediaUtils.getDocumentsFilePath(activity);

            imageResult.width = processedBitmap.getWidth();
            imageResult.height = processedBitmap.getHeight();
            imageResult.path = filePath;

            try (FileOutputStream output = new FileOutputStream(filePath)) {
                // The image is saved as WebP at quality 75; an IOException on writing returns
                // without sending.
                processedBitmap.compress(Bitmap.CompressFormat.WEBP, 75, output);
            } catch (IOException e) {
                e.fillInStackTrace();
                return;
            }
        } else {
            imageResult = null;
        }

        if (imageResult == null) {
            return;
        }

        Chat_Models imageMessage = new Chat_Models();
        long timeInMillis = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
        // The id is built from the current UTC time plus fresh random bytes. datetime is parsed
        // back out of that id rather than taken from timeInMillis, so it is whatever the id
        // encodes.
        String messageId = DateFormatHelper.format(timeInMillis, RandomSupport.bytesSource.nextRandomBytes());
        long timeStamp = DateFormatHelper.parse(messageId);

        imageMessage.setId_ch(messageId);
        imageMessage.setReply_id_chat(activity.replyToId);
        // Whatever is in the input box goes with the image as its message text.
        imageMessage.setMessages(activity.messageInput.getText().toString());
        imageMessage.setHeight(imageResult.height);
        imageMessage.setWidth(imageResult.width);
        imageMessage.setId_account_received(activity.currentUserId);
        imageMessage.setConversation_id(activity.conversation.getId_conversation());

        // With a pending reply, the message records the replied-to author and content. The title
        // is userTitle when that author's id equals currentUserId, and the reply_title_other
        // string otherwise.
        if (activity.replyToId != null) {
            imageMessage.setReply_id_chat(activity.replyToId);
            imageMessage.setReply_id_u(activity.replyModel.getId_user());

            if (activity.replyModel.getId_user() == activity.currentUserId) {
                imageMessage.setReply_text_title(activity.userTitle);
            } else {
                imageMessage.setReply_text_title(activity.getResources().getString(R.string.reply_title_other));
            }

            imageMessage.setReply_content(activity.replyContentView.getText().toString());
        }

        imageMessage.setDatetime(timeStamp);
        imageMessage.setMessages_type(1);
        imageMessage.setFile_path(imageResult.path);
        imageMessage.setStatus(0);
        imageMessage.setId_user(Account_Status.getProfile_settings(activity).getId_user());

        // Reply state is cleared before sending, so the next message is not attached to the same
        // reply.
        activity.replyToId = null;
        activity.replyModel = null;
        activity.sendMessage(imageMessage);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked exception passes
        // through without a throws clause; the cast is erased and cannot fail.
        throw (T) thrown;
    }
}
