/*
 * Lets the user share one picked image or video as a status, choosing between two audiences. The
 * view shows the media from the Uri passed in the arguments, and the share button picks a path by
 * MIME type. For a video, the file is copied into the app's external "cash" folder, and a
 * background worker is enqueued with a JSON UploadRequest; then the host activity finishes. For an
 * image, the picture is scaled to fit 1300x1700, rotated by its orientation, saved as WEBP and
 * uploaded at once through ChatService. The audience in status and the pending uploadCall are
 * shared between the click handler and the other methods.
 */
package app.anim;

import B7.b_2;

import okhttp3.RequestBody;
import retrofit2.Call;

import D5.f_2;
import D5.q_2;

import O1.d_2;

import P1.p_2;

import W5.j;

import com.google.gson.Gson;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.r_2;

import com.bumptech.glide.c_2;
import com.bumptech.glide.l_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Store.Add_Status.Add_Status;
import prisavan.msgatiplus.Web_Service_Folder.My_Worker.VideoTranscodeUploadWorker;

import app.chat.api.ChatService;

import callback.RequestCallback;

import imageinfo.ImageInfo;

import app.data.ImageInfoReader;

import holders.UriHolder;

import app.media.upload.UploadRequest;

import app.media.MediaUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;

import kotlin.jvm.internal.Intrinsics;

import app.network.ApiClient;

public final class ShareStatusFragment extends r_2 implements View.OnClickListener {
    /**
     * Set only by the image path in onClick and cancelled in M, so it stays null for video shares.
     */
    public Call uploadCall;
    public Button share_public_;
    public Button share_friends;
    public Button share;
    public ImageView photo;
    public ProgressBar progressBar;
    /**
     * Filled in K from the "MyUri" UriHolder in the arguments; read through getMyUri, which throws
     * while it is still null.
     */
    public Uri myUri;
    /**
     * Audience choice: 0 after tapping share_public, 1 after share_friends, 0 by default. It is
     * sent as shareType for videos and as the last sendStore argument for images.
     */
    public int status = 0;


    @Override
    public final View K(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The arguments bundle N must be present, or requireNonNull throws, and it must hold a
        // non-null Serializable UriHolder under "MyUri". Only that holder's uri is used to set
        // myUri, which is then handed to the request builder bound to photo.
        View inflate = layoutInflater.inflate(R.layout.fragment_share, viewGroup, false);
        View findViewById = inflate.findViewById(R.id.import_image_image);
        photo = (ImageView) findViewById;
        share = (Button) inflate.findViewById(R.id.share);
        share_public_ = (Button) inflate.findViewById(R.id.share_public);
        share_friends = (Button) inflate.findViewById(R.id.share_friends);
        progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar_share);
        Bundle bundle2 = this.N;
        Objects.requireNonNull(bundle2);
        String string = bundle2.getString("uri");
        String string2 = bundle2.getString("path");
        UriHolder my = (UriHolder) Objects.requireNonNull(bundle2.getSerializable("MyUri"));
        this.myUri = my.uri;
        ImageView imageView = this.photo;
        l_2 requestBuilder = (l_2) c_2.g(imageView).s(this.getMyUri()).m();
        requestBuilder.T(imageView);
        return inflate;
    }

    @Override
    public final void M() {
        // Cancels an image upload still in flight before k0 is set. A null call, as after a video
        // share or no share at all, is skipped.
        if (uploadCall != null) uploadCall.cancel();
        this.k0 = true;
    }

    @Override
    public final void W(View view) {
        // All three buttons share this fragment's onClick, which tells them apart by view id.
        this.share.setOnClickListener(this);
        this.share_public_.setOnClickListener(this);
        this.share_friends.setOnClickListener(this);

    }

    public final String getMimeType(Uri uri) {
        try {
            if (Objects.equals(uri.getScheme(), "content")) {
                ContentResolver contentResolver = a0().getContentResolver();
                Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
                return contentResolver.getType(uri);
            }
            String obj = uri.toString();
            Intrinsics.checkNotNullExpressionValue(obj, "toString(...)");
            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(obj);
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            Intrinsics.checkNotNull(fileExtensionFromUrl);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            String lowerCase = fileExtensionFromUrl.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            return singleton.getMimeTypeFromExtension(lowerCase);
        } catch (Exception e) {
            e.fillInStackTrace();
            return "image/jpg";
        }
    }

    public final Uri getMyUri() {
        Uri uri = myUri;
        if (uri != null) {
            return uri;
        }
        // This call always throws, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("myUriyy");
        return null;
    }

    /**
     * The second visibility and animate pair replaces the first. The bar ends VISIBLE (0) and
     * fades to alpha 1 when show is true, and it ends GONE (8) and fades to alpha 0 when false.
     */
    public final void showProgress(final boolean show) {
        int shortAnimTime = this.A().getInteger(android.R.integer.config_shortAnimTime);
        this.progressBar.setVisibility(show ? 8 : 0);
        this.progressBar.animate().setDuration(shortAnimTime).alpha(!show ? 1 : 0).setListener(new VisibilityAnimListener(this, show, 0));
        progressBar.setVisibility(!show ? 8 : 0);
        progressBar.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new VisibilityAnimListener(this, show, 1));
    }

    @Override
    public void onClick(View view) {
        Account_Status profile_settings;
        Context context;
        if (view.getId() == share.getId()) {
            // String.valueOf turns a null type into the text "null", which does not start with
            // "video/". So unknown types take the image path.
            String valueOf = String.valueOf(getMimeType(getMyUri()));
            Intrinsics.checkNotNull(valueOf);
            if (valueOf.startsWith("video/")) {
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                Set contentUriTriggers = Build.VERSION.SDK_INT >= 24 ? f_2.F(linkedHashSet) : q_2.I;

                d_2 bV_Con = new d_2(2, false, false, false, false, -1, -1, contentUriTriggers);
                UploadRequest uploadRequest = new UploadRequest();
                Gson bV_JSON = new Gson();
                uploadRequest.videoUri = getMyUri().toString();
                uploadRequest.shareType = status;

                // Milliseconds cut down to the low 32 bits, so the value can be negative. It names
                // both cache files and serves as the notification id, so two shares in the same
                // millisecond would share names.
                int currentTime2 = (int) new Date().getTime();


                // Path recorded as videoPathInPhone. The copy of the picked video goes to the
                // second path below.
                String file_name = new File(a0().getExternalFilesDir("/cash/"), new StringBuilder().append(currentTime2).append(".mp4").toString()).getPath();
                Intrinsics.checkNotNullExpressionValue(file_name, "getPath(...)");


                String strFirstImage = new File(a0().getExternalFilesDir("/cash/"), "orgenal_copy_" + currentTime2 + ".mp4").getPath();
                Intrinsics.checkNotNullExpressionValue(strFirstImage, "getPath(...)");


                UUID randomUUID = UUID.randomUUID();
                uploadRequest.shareType = status;
                uploadRequest.videoPathInPhone = file_name;
                uploadRequest.notificationId = currentTime2;
                uploadRequest.workId = randomUUID.toString();
                uploadRequest.accountId = String.valueOf(Account_Status.getProfile_settings(a0()).getId_user());
                // Replaces the picked uri set earlier with the local copy's path, so the worker
                // reads the copy and not the original uri.
                uploadRequest.videoUri = strFirstImage;

                // A uri whose path is a readable file is copied directly. Anything else is read
                // through the content resolver. A failed copy is logged, and no worker is
                // enqueued.
                File file222= new File(getMyUri().getPath());
                // getPath can be null for some uris, and then new File throws a
                // NullPointerException before this check.
                if (file222.exists()){
                    MediaUtils.saveStreamToFile(file222, "cash", strFirstImage.substring(j.E(strFirstImage, "/", 6) + 1), this.x());
                }else{
                    ContentResolver contentResolver = a0().getContentResolver();
                    try {
                        ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(getMyUri(), "r");
                        if (openFileDescriptor != null) {
                            try {
                                if (openFileDescriptor.getFileDescriptor() != null) {
                                    MediaUtils.saveStreamToFile(openFileDescriptor.getFileDescriptor(), "cash", strFirstImage.substring(j.E(strFirstImage, "/", 6) + 1), this.x());
                                }
                            } catch (Throwable throwable) {
                                b_2.f(openFileDescriptor, throwable);
                                throw throwable;
                            }
                        }
                        b_2.f(openFileDescriptor, null);

                    }catch (IOException e2) {
                        // On an IOException the copy is abandoned and onClick returns before any
                        // work is enqueued or the activity finishes.
                        Log.e("here_crash", "Custom Crash Log:", e2);
                        e2.fillInStackTrace();
                        return;
                    }
                }
                // The whole UploadRequest travels to the worker as one JSON string under the key
                // "data".
                String outputTostring = bV_JSON.toJson(uploadRequest);

                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("data", outputTostring);
                O1.h_2 inputData = new O1.h_2(stringMap);
                O1.h_2.c(inputData);

                H3.e_2 requestBuilder = new H3.e_2(VideoTranscodeUploadWorker.class);
                ((X1.n_2) requestBuilder.K).j = bV_Con;
                ((X1.n_2) requestBuilder.K).e= inputData;
                // The same random UUID stored in workId is parsed back and passed to the builder,
                // so the request's id matches the one inside its JSON.
                UUID fromString = UUID.fromString(uploadRequest.workId);
                Intrinsics.checkNotNullExpressionValue(fromString, "fromString(...)");
                requestBuilder.R(fromString);
                O1.u_2 workRequest = requestBuilder.z();

                Context v2 = v();
                if (v2 != null) {
                    // The work is enqueued only when a context is attached.
                    p_2.P(v2.getApplicationContext()).k(workRequest);
                }
                ((Add_Status) v()).finish();
                share.setEnabled(false);
            } else {
                profile_settings = Account_Status.getProfile_settings(v());
                String my_Uri = getMyUri().toString();
                context = v();
                Uri parse = Uri.parse(my_Uri);
                // Width, height and orientation come from this metadata. They decide both whether
                // a full decode happens and the target size below.
                ImageInfo imageInfo = ImageInfoReader.readImageInfo(context.getApplicationContext(), parse);
                Bitmap decodeStream;
                try {
                    InputStream openInputStream = context.getApplicationContext().getContentResolver().openInputStream(parse);
                    try {
                        // Decoded at full size only when the metadata lacks a size; otherwise it is
                        // decoded sampled below.
                        decodeStream = imageInfo.width > 0 && imageInfo.height > 0 ? null : BitmapFactory.decodeStream(openInputStream);
                    } catch (Throwable throwable) {
                        b_2.f(openInputStream, throwable);
                        throw throwable;
                    }
                    b_2.f(openInputStream, null);
                } catch (IOException e5) {
                    Log.e("here_crash", "Custom Crash Log:166", e5);
                    // rethrowUnchecked always throws by itself. The throw keyword only tells the
                    // compiler this branch ends.
                    throw rethrowUnchecked(e5);
                }

                String file_name;
                int size = imageInfo.width;
                // A width of 0 means the image info could not be read. No file is written and
                // nothing is uploaded.
                if (size != 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    int height = imageInfo.height;
                    int width = imageInfo.width;
                    // outWidth and outHeight are filled from the metadata, so
                    // calculateInSampleSize sees the real size without a separate bounds decode.
                    options.outWidth = width;
                    options.outHeight = height;
                    // The aspect ratio, compared against 1300/1700.
                    float ratio = (float) width / height;
                    // Scale down to fit within 1300x1700
                    if (((float) height) > 1700.0f || ((float) width) > 1300.0f) {
                        if (ratio < 0.7647059f) {
                            // Worked example: 2000x4000 portrait gives ratio 0.5, so width becomes
                            // 1700/4000*2000 = 850 and height becomes 1700.
                            width = (int) ((1700.0f / ((float) height)) * width);
                            height = 1700;
                        } else if (ratio > 0.7647059f) {
                            // Worked example: 4000x3000 landscape gives ratio 1.33, so height becomes
                            // 1300/4000*3000 = 975 and width becomes 1300.
                            height = (int) ((1300.0f / ((float) width)) * height);
                            width = 1300;
                        } else {
                            width = 1300;
                            height = 1700;
                        }
                    }
                    // Computed from the metadata size against the fitted target. For images
                    // already within 1300x1700, the target equals the source size.
                    options.inSampleSize = MediaUtils.calculateInSampleSize(options, width, height);
                    options.inJustDecodeBounds = false;
                    options.inPurgeable = true;
                    options.inInputShareable = true;
                    // A 16 KiB scratch buffer for the decoder.
                    options.inTempStorage = new byte[16384];
                    // A bitmap already decoded at full size above is kept, so the sample size
                    // applies only to this second stream.
                    if (decodeStream == null) {
                        try (InputStream sampledStream = context.getApplicationContext().getContentResolver().openInputStream(parse)) {
                            decodeStream = BitmapFactory.decodeStream(sampledStream, null, options);
                        } catch (IOException e) {
                            throw rethrowUnchecked(e);
                        }
                    }
                    Bitmap createBitmap;
                    try {
                        // An out-of-memory failure leaves createBitmap null. Drawing, rotating and
                        // compressing are then all skipped.
                        createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError e2) {
                        e2.fillInStackTrace();
                        createBitmap = null;
                    }
                    // After the sampled decode, outWidth and outHeight hold the decoded size, so
                    // these are shrink factors. For 4000x3000, decoded at 2000x1500, to 1300x975,
                    // both are 0.65.
                    float scaleX = ((float) width) / ((float) options.outWidth);
                    float scaleY = ((float) height) / ((float) options.outHeight);
                    float middleX = ((float) width) / 2.0f;
                    float middleY = ((float) height) / 2.0f;
                    Matrix matrix = new Matrix();
                    matrix.setScale(scaleX, scaleY, middleX, middleY);
                    // The matrix is set on the canvas before drawing, so it applies to the
                    // drawBitmap call below.
                    Canvas canvas = createBitmap != null ? new Canvas(createBitmap) : null;
                    if (canvas != null) {
                        canvas.setMatrix(matrix);
                    }
                    if (canvas != null) {
                        // The full-size bitmap is drawn centred on the target, then scaled about
                        // the target centre. In the 2000-wide example, x runs from -350 to 1650
                        // and maps to 0 to 1300, filling the target. Paint flag 2 is
                        // FILTER_BITMAP_FLAG, for smoother scaling.
                        canvas.drawBitmap(decodeStream, middleX - ((float) (decodeStream.getWidth() / 2)), middleY - ((float) (decodeStream.getHeight() / 2)), new Paint(2));
                    }
                    // Apply the image orientation (EXIF codes or degrees)
                    int orientation = imageInfo.orientation;
                    Matrix rotationMatrix = new Matrix();
                    // Codes 6, 3 and 8 map to 90, 180 and 270 degrees. Any other nonzero value is
                    // taken as degrees. A value of 0 leaves the matrix unrotated.
                    if (!(orientation == 0 || orientation == 6 || orientation == 3 || orientation == 8)) {
                        rotationMatrix.postRotate((float) orientation);
                    } else if (orientation == 6) {
                        rotationMatrix.postRotate(90.0f);
                    } else if (orientation == 3) {
                        rotationMatrix.postRotate(180.0f);
                    } else if (orientation == 8) {
                        rotationMatrix.postRotate(270.0f);
                    }
                    // The filtered copy is rotated as a whole. For 90 or 270 degrees, the saved
                    // width and height swap, as with 1300x975 becoming 975x1300.
                    if (createBitmap != null) {
                        createBitmap = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), rotationMatrix, true);
                    }
                    // The output path comes from MediaUtils. The stream is closed by
                    // try-with-resources even when no bitmap is written.
                    file_name = MediaUtils.getDocumentsFilePath(context);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file_name)) {
                        if (createBitmap != null) {
                            // WEBP at quality 75, matching the "image/webp" type declared for the
                            // upload part.
                            createBitmap.compress(Bitmap.CompressFormat.WEBP, 75, fileOutputStream);
                        }
                    } catch (IOException e3) {
                        // A failed write returns before the progress bar is shown or any upload
                        // starts.
                        e3.fillInStackTrace();
                        return;
                    }
                } else {
                    return;
                }

                showProgress(true);
                File file = new File(file_name);
                MediaType mediaType = MediaType.parse("image/webp");
                RequestBody body = RequestBody.create(file, mediaType);
                // The server receives the file in the multipart field "file", under the output
                // file's own name.
                MultipartBody.Part body_image = MultipartBody.Part.createFormData("file", file.getName(), body);
                ChatService apiInterface = (ChatService) ApiClient.getInstance().apiService;
                // The account settings, the image part and the chosen audience are passed along
                // with fixed extra arguments. The call is kept in uploadCall so M can cancel it.
                uploadCall = apiInterface.sendStore(profile_settings, 1, null, 0, body_image,status);
                // The callback receives this fragment, so it can reach the fragment when the
                // upload finishes.
                uploadCall.enqueue(new RequestCallback(16, this));
                // Share stays disabled after one send, so another tap cannot start a second upload
                // from this view.
                share.setEnabled(false);
            }
        } else if (view.getId() == share_friends.getId()) {
            // The chosen audience button is shown at full alpha and the other is dimmed to half.
            share_friends.setAlpha(1);
            share_public_.setAlpha(0.5f);
            status = 1;
        } else if (view.getId() == share_public_.getId()) {
            share_public_.setAlpha(1);
            share_friends.setAlpha(0.5f);
            status = 0;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
