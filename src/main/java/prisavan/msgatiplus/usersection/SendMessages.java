/*
 * Lets the user write a post, optionally pick a picture from the gallery, and upload it through
 * ApiClient's service to the target given by the "idc" intent extra. Picking goes through
 * openGallery, with a storage permission request on API 22 and up, and ends in onActivityResult,
 * which previews the image and records in mediaType whether it is a still image (1) or a GIF (3).
 * The send button calls send, which branches on mediaType and reads imageUri. Still images are
 * downscaled, rotated by their orientation tag and re-encoded as JPEG before upload, GIFs go out
 * as their original file, and any other value sends a text-only request. Both uploads carry the
 * message's hashtags joined into one comma-separated string, plus the user id and token read from
 * the "cook" preferences through small caches.
 */
package prisavan.msgatiplus.usersection;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import h.x;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.utils.AppSettings;
import prisavan.msgatiplus.utils.ImageSaver;
import prisavan.msgatiplus.webservice.ApiClient;
import prisavan.msgatiplus.webservice.GlideImageRequest;

public class SendMessages extends Base_Actvity {
    /**
     * Kind of content to send: 0 means text only, 1 a still image and 3 a GIF, as set in
     * onActivityResult. send also has a branch for 4.
     */
    private int mediaType;
    Button sendButton;
    com.google.android.gms.ads.w.a interstitialAd;
    SocialAutoCompleteTextView messageInput;
    TextInputLayout messageLabel;
    ImageView bigImageView;
    private boolean isGif = false;
    private ImageView previewImage;
    private ProgressBar progressBar;
    /**
     * Picked content URI, written by onActivityResult and read by send for both the file path and
     * the upload's media type.
     */
    private Uri imageUri;
    /**
     * Cache for getCookToken; stays null until the first send.
     */
    private String cachedCookToken;
    /**
     * Cache for getUserId; a value of zero or below means the preferences are read again.
     */
    private int cachedUserId;
    Uri pendingUri;

    AlertDialog.Builder dialogBuilder;
    /**
     * Recipient id passed to both send requests; defaults to 1 when the launching intent has no
     * "idc" extra.
     */
    int targetId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only gallery results for request code 130 with RESULT_OK (-1) are handled; cancelled
        // picks leave the previous selection and mediaType unchanged.
        if (requestCode == 130 && resultCode == -1) {
            int selectedType = 0;
            // A successful result with no data URI resets to text-only mode and clears the small
            // preview.
            if (intent == null || intent.getData() == null) {
                mediaType = 0;
                this.previewImage.setImageURI(null);
            } else {
                imageUri = intent.getData();
                Uri uri = imageUri;
                if (uri != null) {
                    // "image/jpg" is the fallback. It survives when getScheme returns null (the
                    // equals call throws and is caught) and when neither lookup finds a type.
                    // Content URIs ask the resolver; other URIs map their lowercased file
                    // extension.
                    String mimeType = "image/jpg";
                    try {
                        if (uri.getScheme().equals("content")) {
                            mimeType = getContentResolver().getType(uri);
                        } else {
                            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
                        }
                        if (mimeType == null) {
                            mimeType = "image/jpg";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // GIFs are loaded with both sides fixed to the main_allimage_size dimension;
                    // any other type goes to the same bigImageView without a size. The branch
                    // taken sets the mode to 3 or 1.
                    if (mimeType.equals("image/gif")) {
                        d.b.b.c.a.B(this).A().Q((int) getResources().getDimension(R.dimen.main_allimage_size), (int) getResources().getDimension(R.dimen.main_allimage_size)).z0(imageUri).k0(bigImageView);
                        selectedType = 3;
                    } else {
                        d.b.b.c.a.B(this).B(imageUri).k0(bigImageView);
                        selectedType = 1;
                    }
                }
                // Assigned after the branch, so a null imageUri would leave mediaType at 0.
                mediaType = selectedType;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // When no interstitialAd object is held, back simply finishes; otherwise the activity is
        // passed to interstitialAd.d and finishing is not done here.
        if (interstitialAd == null) {
            finish();
        } else {
            interstitialAd.d(SendMessages.this);
        }
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_send_messages);
        targetId = getIntent().getIntExtra("idc", 1);
        messageLabel = (TextInputLayout) findViewById(R.id.send_messges_labal);
        sendButton = (Button) findViewById(R.id.sendmessagesbutton);

        previewImage = (ImageView) findViewById(R.id.sendmessagesimagview);
        ImageView imageView = (ImageView) findViewById(R.id.sendmessagesuser);
        TextView textView = (TextView) findViewById(R.id.sendmessagestitle);
        bigImageView = (ImageView) findViewById(R.id.send_image_big);

        TextView button_send = (TextView) findViewById(R.id.send_text_photo);
        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From API 22 the picker is reached through openGallery so the storage permission
                // is checked first; older versions launch the pick intent directly with request
                // code 130.
                if (Build.VERSION.SDK_INT >= 22) {
                    openGallery();
                } else {
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 130);
                }
            }
        });
        messageInput = Build.VERSION.SDK_INT > 21 ? new SocialAutoCompleteTextView(this, null) : new SocialAutoCompleteTextView(this, null);
        messageInput.setHashtagColor(getResources().getColor(R.color.blue));
        messageInput.setMentionColor(getResources().getColor(R.color.blue));
        messageInput.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        messageInput.setMinHeight(200);
        messageInput.setHint(getString(R.string.write_post));

        messageInput.setMentionColor(getResources().getColor(R.color.blue));
        messageInput.setHashtagColor(getResources().getColor(R.color.blue));
        messageInput.setBackground(null);
        // The input is created in code and inserted as the first child of the TextInputLayout, so
        // it sits at index 0 ahead of any children the layout already holds.
        messageLabel.addView(messageInput, 0);
        textView.setText(AppSettings.siteTitle);
        messageInput.setGravity(Gravity.TOP);
        progressBar = (ProgressBar) findViewById(R.id.sendmessagesproosssssss);
        mediaType = 0;
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= 22) {
                    openGallery();
                    return;
                }
                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 130);
            }
        });
        ImageSaver.init(this);

        d.b.b.c.a.B(this).D(AppSettings.userAvatarUrl).k0(imageView);
        setTitle("");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send(SendMessages.this);
            }
        });
        // The "theme_plus" value in the "all" preferences picks the dialog style; any value other
        // than the light or girl theme names falls back to the dark style.
        SharedPreferences sharedPreferences = getSharedPreferences("all", MODE_PRIVATE);
        String myColor = sharedPreferences.getString("theme_plus", "AppTheme_Light");
        if (myColor.equals("AppTheme_Light")) {
            dialogBuilder = new AlertDialog.Builder(this, R.style.AppTheme_Light_Dialog);
        } else if (myColor.equals("AppTheme_Girl")) {
            dialogBuilder = new AlertDialog.Builder(this, R.style.AppTheme_Girl_Dilog);

        } else {
            dialogBuilder = new AlertDialog.Builder(this, R.style.AppTheme_Dark_delog);
        }
        dialogBuilder.setTitle("تم الارسال");
        dialogBuilder.setMessage("تم نشر البوست بنجاح");
        // The dialog is only configured here. Its single positive button runs the same exit path
        // as the back key, through finishWithAd.
        dialogBuilder.setPositiveButton("شكرا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finishWithAd();
            }
        });
        // The load request is made only when no interstitialAd is held yet, and its result goes to
        // an AdLoadCallback built on this activity.
        if (interstitialAd == null) {
            com.google.android.gms.ads.w.a.a(this, "ca-app-pub-0000000000000000/0000000000", d.a.a.a.a.t(), new AdLoadCallback(this));
        }
    }

    // Loads the stored session flag, or closes the app if one other than the default is already set.
    private void checkSession() {
        if (AppSettings.sessionToken == null || AppSettings.sessionToken.isEmpty()) {
            AppSettings.sessionToken = getSharedPreferences("cook", Context.MODE_PRIVATE).getString("a_s", "defvalue");
        } else if (!AppSettings.sessionToken.equals("defvalue")) {
            finishAffinity();
        }
    }

    /**
     * Static entry point that receives the activity. checkSession runs first and may end the whole
     * task before anything is built.
     */
    static void send(SendMessages sendMessages) {
        sendMessages.checkSession();
        // Modes 1 and 3 build a multipart file; 1 re-encodes the image first, while 3 uploads the
        // file behind the URI unchanged.
        if (sendMessages.mediaType == 1 || sendMessages.mediaType == 3) {
            File from;
            if (sendMessages.mediaType == 1) {
                String imagePath = ImageSaver.getRealPath(sendMessages.imageUri.toString(), sendMessages);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decode: fills outWidth and outHeight without allocating pixels, so
                // decodeFile is normally null until the second decode below.
                options.inJustDecodeBounds = true;
                Bitmap decodeFile = BitmapFactory.decodeFile(imagePath, options);
                int height = options.outHeight;
                int width = options.outWidth;
                // Fit the image within 612x816 while keeping its aspect ratio.
                float ratio = ((float) width) / ((float) height);
                // Worked cases. A 1000x2000 image (ratio 0.5) becomes 408x816. A 2000x1000 image
                // (ratio 2) becomes 612x306. A 1200x1600 image (ratio exactly 0.75) becomes
                // 612x816. Images within both limits keep their size.
                if (height > 816 || width > 612) {
                    if (ratio < 0.75f) {
                        width = (int) (((float) width) * (816.0f / ((float) height)));
                        height = 816;
                    } else {
                        height = ratio > 0.75f ? (int) (((float) height) * (612.0f / ((float) width))) : 816;
                        width = 612;
                    }
                }
                // inSampleSize is derived from the original bounds still held in options and the
                // target size just computed.
                options.inSampleSize = ImageSaver.calculateInSampleSize(options, width, height);
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                options.inInputShareable = true;
                options.inTempStorage = new byte[16384];
                try {
                    // Real decode. If it runs out of memory the error is only logged, and
                    // decodeFile keeps its earlier value, so nothing is drawn below.
                    decodeFile = BitmapFactory.decodeFile(imagePath, options);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = null;
                try {
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
                // The scale is taken from options.outWidth and outHeight as left by the second
                // decode. Example with no sampling: a 1000x2000 bitmap drawn at (204-500,
                // 408-1000) = (-296, -592) and scaled by 0.408 about (204, 408) lands exactly on
                // the 408x816 canvas.
                float scaleX = ((float) width) / ((float) options.outWidth);
                float scaleY = ((float) height) / ((float) options.outHeight);
                float middleX = ((float) width) / 2.0f;
                float middleY = ((float) height) / 2.0f;
                Matrix matrix = new Matrix();
                matrix.setScale(scaleX, scaleY, middleX, middleY);
                Canvas canvas = null;
                if (bitmap != null) {
                    canvas = new Canvas(bitmap);
                }
                if (canvas != null) {
                    canvas.setMatrix(matrix);
                }
                if (canvas != null && decodeFile != null) {
                    canvas.drawBitmap(decodeFile, middleX - ((float) (decodeFile.getWidth() / 2)), middleY - ((float) (decodeFile.getHeight() / 2)), new Paint(2));
                }
                // Apply the rotation stored in the EXIF orientation tag.
                try {
                    int orientation = new c.k.a.a(imagePath).d("Orientation", 0);
                    Matrix rotation = new Matrix();
                    if (orientation == 6) {
                        rotation.postRotate(90.0f);
                    } else if (orientation == 3) {
                        rotation.postRotate(180.0f);
                    } else if (orientation == 8) {
                        rotation.postRotate(270.0f);
                    }
                    // The tag values 6, 3 and 8 add a rotation; any other value leaves an identity
                    // matrix, so the bitmap is copied unrotated. With a rotation, width and height
                    // swap.
                    bitmap = bitmap != null ? Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true) : bitmap;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The resized image is written as JPEG at quality 80 to a new path from
                // ImageSaver, and that file, not the original, becomes the upload source.
                String outputPath = ImageSaver.createImagePath(sendMessages);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
                    if (bitmap != null) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    }
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                from = new File(outputPath);
            } else {
                from = new File(ImageSaver.getRealPath(sendMessages.imageUri.toString(), sendMessages));
            }

            // The media type for the upload part is detected again from imageUri, in the same way
            // as in onActivityResult.
            Uri uri = sendMessages.imageUri;
            String mimeType = "image/jpg";
            try {
                if (uri.getScheme().equals("content")) {
                    mimeType = sendMessages.getContentResolver().getType(uri);
                } else {
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The multipart field is named "image" and carries the chosen file's own name.
            x.b_2 part = x.b_2.b("image", from.getName(), h.C.create(h.w.d(mimeType), from));
            sendMessages.showProgress(true);
            String hashtags = "";

            // Joins hashtags with commas and no trailing separator: ["a", "b", "c"] gives "a,b,c".
            // An empty list leaves "".
            if (sendMessages.messageInput.getHashtags().size() > 0) {
                for (int index = 0; index < sendMessages.messageInput.getHashtags().size(); index++) {
                    if (sendMessages.messageInput.getHashtags().size() - 1 == index) {
                        hashtags = hashtags + sendMessages.messageInput.getHashtags().get(index);
                    } else {
                        hashtags = hashtags + sendMessages.messageInput.getHashtags().get(index) + ",";
                    }
                }
            }
            // The session check runs a second time just before the request is enqueued.
            sendMessages.checkSession();
            ApiClient.getInstance().getService().sendmessages(sendMessages.getUserId(), sendMessages.getCookToken(), sendMessages.targetId, sendMessages.messageInput.getText().toString(), part, sendMessages.getPackageName(), 1, Build.VERSION.SDK_INT, hashtags).enqueue(new ImageSendCallback(sendMessages));

        } else if (sendMessages.mediaType == 4) {
            sendMessages.showProgress(true);
            if (sendMessages.isGif) {
                GlideImageRequest request = (GlideImageRequest) d.b.b.c.a.B(sendMessages).q().o0(null);
                request.y0(new GifLoadCallback(sendMessages)).r0();
            } else if (!sendMessages.isGif) {
                sendMessages.showProgress(true);
                ApiClient.getInstance().getService();
                sendMessages.getUserId();
                sendMessages.getCookToken();
                sendMessages.messageInput.getText().toString();
                // No request exists for this case; it ends in a NullPointerException.
                throw null;
            }
        } else {
            // Text-only path: it joins hashtags the same way, passes null instead of a file part
            // and 0 where the image request passes 1, and its result goes to TextSendCallback.
            sendMessages.showProgress(true);
            String hashtags = "";

            if (sendMessages.messageInput.getHashtags().size() > 0) {
                int index = 0;
                while (index < sendMessages.messageInput.getHashtags().size()) {
                    if (sendMessages.messageInput.getHashtags().size() - 1 == index) {
                        hashtags = hashtags + sendMessages.messageInput.getHashtags().get(index);
                    } else {
                        hashtags = hashtags + sendMessages.messageInput.getHashtags().get(index) + ",";
                    }
                    index++;
                }
            }
            ApiClient.getInstance().getService().sendmessages_text(sendMessages.getUserId(), sendMessages.getCookToken(), sendMessages.targetId, sendMessages.messageInput.getText().toString(), null, sendMessages.getPackageName(), 0, Build.VERSION.SDK_INT, hashtags).enqueue(new TextSendCallback(sendMessages));
        }
    }

    /**
     * Reads "cooktock" once and keeps it. A missing key yields the literal string "null", which is
     * non-empty and is then served from the cache on later calls.
     */
    final String getCookToken() {
        if (cachedCookToken != null && !cachedCookToken.isEmpty()) {
            return cachedCookToken;
        }
        SharedPreferences cook = getSharedPreferences("cook", Context.MODE_PRIVATE);
        cachedCookToken = cook.getString("cooktock", "null");
        return cachedCookToken;
    }

    final int getUserId() {
        // Only positive ids are cached. The -1 default for a missing "idumy" key is returned but
        // not kept, so every call re-reads the preferences until a real id is stored.
        if (cachedUserId > 0) {
            return cachedUserId;
        }
        SharedPreferences cook = getSharedPreferences("cook", Context.MODE_PRIVATE);
        cachedUserId = cook.getInt("idumy", -1);
        return cachedUserId;
    }

    public void openGallery() {

        // Without the write-storage permission, both the rationale and the no-rationale branch
        // make the same request with code 0, and the picker then opens from
        // onRequestPermissionsResult. With the permission it opens directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (shouldProvideRationale) {
                ActivityCompat.requestPermissions(this, permissions, 0);
            } else {
                ActivityCompat.requestPermissions(this, permissions, 0);
            }
        } else {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 130);
        }
    }


    public void finishWithAd() {
        if (interstitialAd == null) {
            finish();
        } else {
            interstitialAd.d(SendMessages.this);
        }
    }

    public void showProgress(final boolean show) {
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The first block starts an opposite fade; the second setVisibility and animation then
        // target the requested state. show true aims for VISIBLE at alpha 1, and false aims for
        // GONE at alpha 0.
        progressBar.setVisibility(show ? View.GONE : View.VISIBLE);
        progressBar.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {

            public void onAnimationEnd(Animator animation) {
                progressBar.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        progressBar.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {

            public void onAnimationEnd(Animator animation) {
                progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked, so any grant of the first permission opens the picker
        // with request code 130. Denial or an empty result, such as an interrupted request, shows
        // a toast instead.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 130);
        } else {
            Toast.makeText(this, "يجب السماح للوصول للذاكرة لكي تستطيع مشاركة او حفظ الصور الصور", Toast.LENGTH_SHORT).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
