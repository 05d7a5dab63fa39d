/*
 * Runs a chat screen with one other user in one conversation. It loads the newest page of messages
 * through ApiClient and prepends older pages when the list reaches position 0. It sends typed text
 * or a picked image as multipart calls, adding each sent item to the shared messages list at once
 * and handing its index to the pending Retrofit callback so that entry can be updated later.
 * Picked non-GIF images are downscaled, rotated by EXIF and re-encoded to a new file before
 * upload, while GIFs are sent from their original path. Incoming messages arrive through a
 * non-exported broadcast registered in onStart and unregistered in onStop, and every held Call is
 * cancelled in onDestroy.
 */
package prisavan.msgatiplus.usersection;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.text.format.DateUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import image.glide.helper.util.ImageLoader;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.ads.AdHelper;
import prisavan.msgatiplus.usersection.adapter.ChatAdapter;
import prisavan.msgatiplus.usersection.model.ActionResponse;
import prisavan.msgatiplus.usersection.model.MessageItem;
import prisavan.msgatiplus.util.AppSettings;
import prisavan.msgatiplus.util.ImageSaver;
import prisavan.msgatiplus.webservice.ApiClient;
import prisavan.msgatiplus.webservice.GlideImageRequest;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for a single conversation. The partner comes from the "idu" extra and the conversation
 * from "idct", while the own id, session cookie and user name are cached from the "cook"
 * preferences and reloaded lazily when empty.
 */
public class Chatmessage extends Base_Actvity {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Conversation id and partner id, read from the "idct" and "idu" extras in onCreate with fixed
     * defaults when absent. Both are sent with every request, and categoryId is also published to
     * preferences in onStart.
     */
    int categoryId, userId;
    private Uri selectedImageUri;

    /**
     * Request code shared by every image-picker launch; onActivityResult handles only results that
     * carry this value.
     */
    private final static int pic_im = 130;
    /**
     * Bounding box for re-encoded images, 612 wide by 816 high. Its 6:8 aspect is the threshold
     * used in onActivityResult to choose which side to fit.
     */
    private static final float MAX_HEIGHT = 816.0f;
    private static final float MAX_WIDTH = 612.0f;
    TextView lastSeenView;

    /**
     * Takes 1 for an image that will be re-encoded as JPEG and 3 for a GIF, and is stored in the
     * local MessageItem. It is reset to 0 when a result starts no upload.
     */
    int mediaType;
    /**
     * Pixel size of the last prepared image, stored in the placeholder MessageItem; GIFs always
     * record 500 by 500.
     */
    int imageWidth, imageHeight;
    /**
     * Session token from the "cooktock" preference; read through getCookie, which reloads it when
     * empty.
     */
    private String cookie;

    private String userName;
    /**
     * The same list object is handed to ChatAdapter. This class also mutates it directly: the
     * receiver appends and the retry callbacks replace entries by index, so stored indices refer
     * to positions in this list.
     */
    List<MessageItem> messages = new ArrayList<>();

    public SocialAutoCompleteTextView messageInput;


    private FrameLayout adContainer;
    ChatAdapter chatAdapter;


    /**
     * Own user id. getMyId refreshes it from preferences whenever it is not positive, and -1 is
     * what a missing preference yields.
     */
    int myId;

    /**
     * Guards the scroll listener so only one older-page request runs at a time; it is reset in
     * both callbacks of that request.
     */
    private boolean loadingMore;
  
    /**
     * Holds either the first-page load or an older-page load. loadImageMessages starts a new one
     * only when this is null or not yet executed.
     */
    private Call<List<MessageItem>> messagesCall;
    private Call<ActionResponse> sendCall, imageSendCall;
    /**
     * Package-visible calls, cancelled and cleared by the static cancel helpers and by onDestroy.
     */
    Call<ActionResponse> textSendCall, imageRetryCall, pendingCall;

    /**
     * When non-null, back navigation shows this ad instead of finishing the activity.
     */
    InterstitialAd interstitialAd;

    /**
     * Wires the views, reads identity from preferences and extras, sets the last-seen text and
     * builds the adapter around messages. It then starts the first page load and keeps the input
     * disabled until that load answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatmessage);
        Toolbar acttController = findViewById(R.id.chatusertoolbar);
        super.setSupportActionBar(acttController);
        recyclerView = findViewById(R.id.chatrecyclerview);
        swipeRefresh = findViewById(R.id.swipe_container_chat_user);
        ImageView chatusersticker = findViewById(R.id.chatusersticker);// image picker button
        LinearLayout chat_tap_user = findViewById(R.id.chat_tap_user);
        ImageView chatusersend = findViewById(R.id.chatusersend);// send button
        ImageView chatmessagesimaguser = findViewById(R.id.chatmessagesimaguser);// image user acatve
        ImageView chatuserbackimag = findViewById(R.id.chatuserbackimag);// bacak buttone toolbar
        final TextView chatusertitletoolbar = findViewById(R.id.chatusertitletoolbar);
        lastSeenView = findViewById(R.id.chectmassgeslastsee);
        final TextView moreView = findViewById(R.id.moreaoppens);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) moreView.setText("...");
        loadingMore = false;
        adContainer = findViewById(R.id.chatlayout);

        setTitle("");

        SharedPreferences prefs = getSharedPreferences("cook", MODE_PRIVATE);
        swipeRefresh.r(true);
        cookie = prefs.getString("cooktock", "null");
        userName = prefs.getString("uname", "null");
        // Seeds the shared appState so later checkSession calls compare against the stored value;
        // "defvalue" is used when the key is missing.
        AppSettings.appState = prefs.getString("a_s", "defvalue");
        myId = prefs.getInt("idumy", -1);
        final Intent intent = getIntent();
        categoryId = intent.getIntExtra("idct", 5788);
        userId = intent.getIntExtra("idu", 1953);
        final String userNameExtra = intent.getStringExtra("un");
        // A missing "imagup" extra becomes "0". The avatar below is requested for any value except
        // the literal "null".
        final String photoUrl = intent.getStringExtra("imagup") != null ? intent.getStringExtra("imagup") : "0";
        chatusertitletoolbar.setText(userNameExtra);

        layoutManager = new LinearLayoutManager(Chatmessage.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        chat_tap_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Chatmessage.this, UserByUser.class);
                intent.putExtra("idu", userId);
                intent.putExtra("nu", userNameExtra);
                intent.putExtra("photo_n", photoUrl);
                intent.putExtra("photo_p", photoUrl);
                intent.putExtra("is_noti", 0);
                startActivity(intent);
            }
        });

        layoutManager.L1(true);
        // The "time" extra is in seconds and is widened to long before multiplying, so large
        // values do not overflow int; for example 90 becomes 90000 ms. A missing extra gives 0.
        long unixtimee = (((long) intent.getIntExtra("time", 0)) * 1000);
        Date date_compare = new Date(unixtimee);
        // Shows how long ago that instant was relative to now. getTimeInMillis returns epoch
        // milliseconds, so the GMT+3 zone of the calendar does not shift the result.
        lastSeenView.setText(DateUtils.getRelativeTimeSpanString(date_compare.getTime(), new GregorianCalendar(TimeZone.getTimeZone("GMT+3")).getTimeInMillis(), DateUtils.SECOND_IN_MILLIS).toString());

        AdHelper.loadBanner(adContainer, this, "YOUR_CHAT_BANNER_AD_UNIT_ID");

        // The adapter receives the messages list itself plus the own id resolved through getMyId.
        chatAdapter = new ChatAdapter(messages, this, ImageLoader.with(this), getMyId());
        chatAdapter.setHasStableIds(true);
        recyclerView.setAdapter(chatAdapter);

        // The input is built in code with mention and hashtag colours and appended to the
        // chatusereditetext layout below, rather than inflated.
        messageInput = new SocialAutoCompleteTextView(this, null);
        messageInput.setMentionColor(getResources().getColor(R.color.blue));
        messageInput.setHashtagColor(getResources().getColor(R.color.blue));
        messageInput.setLinksClickable(true);

        // Started before the input is attached; the success callback is what enables it.
        loadImageMessages();

        LinearLayout liniar = findViewById(R.id.chatusereditetext);
        liniar.addView(messageInput);
        // Kept disabled until loadImageMessages gets a response, so nothing can be sent before the
        // first page is in place.
        messageInput.setEnabled(false);
        messageInput.setBackground(null);

        messageInput.setHint(" اكتب رسالة ");
        if (!photoUrl.equals("null")) {
            // The builder is cast to GlideImageRequest so a 150 by 150 center crop can be applied
            // before loading into the avatar view.
            RequestBuilder r = ImageLoader.with(this).m();
            r.load(photoUrl);
            ((GlideImageRequest) r).override(150, 150).centerCrop().into(chatmessagesimaguser);
        }

        chatusersticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Above Lollipop the picker goes through the storage-permission check in
                // pickImage; older versions open the gallery directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    pickImage(Chatmessage.this);
                } else {
                    Intent imagePick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(imagePick, pic_im);
                }
            }
        });

        chatusersend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean cancel = false;
                View focusView = null;

                // Only an exactly empty string is rejected with an error and focus; any other
                // text, including spaces only, goes to sendTextMessage.
                String meesageSend = messageInput.getText().toString();
                if (meesageSend.equals("")) {
                    messageInput.setError("يجب ان لا يكون فارغ");
                    focusView = messageInput;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    sendTextMessage(Chatmessage.this, categoryId, meesageSend, userId);
                }
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(Chatmessage.this, moreView);
            }
        });
        chatuserbackimag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });

        recyclerView.j(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When the layout manager reports position 0 and the list already holds messages,
                // the id of messages.get(0) is sent to getchatmessg_top as the anchor for older
                // items. An empty list never triggers this request.
                int topRowPosition = layoutManager.n1();
                if (topRowPosition == 0 && messages != null && !messages.isEmpty()) {
                    checkSession();
                    // loadingMore stays true until one of the callbacks runs, so repeated
                    // scroll-state changes do not stack requests.
                    if (!loadingMore) {
                        loadingMore = true;
                        swipeRefresh.r(true);
                        messagesCall = ApiClient.getInstance().getApi().getchatmessg_top(
                                getMyId(),
                                "sar",
                                cookie,
                                categoryId,
                                messages.get(0).getId(),
                                getPackageName(), Build.VERSION.SDK_INT);
                        messagesCall.enqueue(new Callback<List<MessageItem>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<MessageItem>> call, @NonNull Response<List<MessageItem>> response) {
                                // Callbacks arriving after the activity starts finishing do
                                // nothing, which also covers calls cancelled in onDestroy.
                                if (!isFinishing()) {
                                    // An empty or missing body leaves the list unchanged but still
                                    // clears the flag.
                                    if (response.body() != null && !response.body().isEmpty() && chatAdapter != null) {

                                        chatAdapter.addOlderMessages(response.body());

                                    }
                                    loadingMore = false;
                                    stopRefreshing(Chatmessage.this);
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<MessageItem>> call, @NonNull Throwable t) {
                                if (!isFinishing()) {
                                    stopRefreshing(Chatmessage.this);
                                    t.printStackTrace();
                                    loadingMore = false;
                                }
                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * When WRITE_EXTERNAL_STORAGE is not granted, it is requested with request code 0 and the
     * picker is launched later from onRequestPermissionsResult. When it is already granted, the
     * gallery pick intent opens at once with pic_im.
     */
    static void pickImage(Chatmessage chatmessage) {
        if (ContextCompat.checkSelfPermission(chatmessage, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale(chatmessage, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions(chatmessage, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);

        } else {
            Intent imagePick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            chatmessage.startActivityForResult(imagePick, pic_im);
        }
    }

    /**
     * Null-checked so it can be called from any network callback.
     */
    static void stopRefreshing(Chatmessage chatmessage) {
        if (chatmessage.swipeRefresh != null && chatmessage.swipeRefresh.e()) {
            chatmessage.swipeRefresh.r(false);
        }
    }

    /**
     * Each cancel helper cancels its call if present and clears the field, so a second call is a
     * no-op and later checks see null.
     */
    static void cancelTextSend(Chatmessage chatmessage) {
        if (chatmessage.textSendCall != null) {
            chatmessage.textSendCall.cancel();
            chatmessage.textSendCall = null;
        }
    }

    static void cancelImageRetry(Chatmessage chatmessage) {
        if (chatmessage.imageRetryCall != null) {
            chatmessage.imageRetryCall.cancel();
            chatmessage.imageRetryCall = null;
        }
    }

    static void cancelPending(Chatmessage chatmessage) {
        if (chatmessage.pendingCall != null) {
            chatmessage.pendingCall.cancel();
            chatmessage.pendingCall = null;
        }
    }

    static void cancelMessagesCall(Chatmessage chatmessage) {
        if (chatmessage.messagesCall != null) {
            chatmessage.messagesCall.cancel();
            chatmessage.messagesCall = null;
        }
    }

    /**
     * Adds the text to the list at once, then uploads it. The index handed to the callback is the
     * list size before the add: with 4 messages the new item gets index 4, with an empty list
     * index 0. When messages is null no local item is added and the index stays 0.
     */
    static void sendTextMessage(Chatmessage chatmessage, int categoryId, String meesageSend, int userId) {
        chatmessage.checkSession();
        int insertIndex = 0;
        final int currentMessageTime = (int) (new Date().getTime() / 1000);

        if (chatmessage.messages != null && !chatmessage.messages.isEmpty()) {
            insertIndex = chatmessage.messages.size();
            MessageItem mymessage = new MessageItem(insertIndex, chatmessage.getMyId(), meesageSend, currentMessageTime, 0, 0, "0", "0", 0, 0);
            chatmessage.chatAdapter.addMessage(mymessage);
            chatmessage.recyclerView.v0(chatmessage.chatAdapter.getItemCount() - 1);
        } else if (chatmessage.messages != null) {
            insertIndex = 0;
            MessageItem mymessage = new MessageItem(0, chatmessage.getMyId(), meesageSend, currentMessageTime, 0, 0, "0", "0", 0, 0);
            chatmessage.chatAdapter.addMessage(mymessage);
            chatmessage.recyclerView.v0(chatmessage.chatAdapter.getItemCount());
        }

        final int targetIndex = insertIndex;
        final String targetMessage = meesageSend;
        final int targetCategoryId = categoryId;
        final int targetUserId = userId;

        // The input is cleared before the request is built; the text was already captured in
        // meesageSend.
        chatmessage.messageInput.setText("");
        // Text sends pass a null file part and 0 in the argument where image sends pass 1.
        chatmessage.sendCall = ApiClient.getInstance().getApi().add_messg_chat_new_image(
                null,
                chatmessage.getMyId(),
                "sar",
                chatmessage.getCookie(),
                chatmessage.getUserName(),
                targetCategoryId,
                meesageSend,
                chatmessage.getPackageName(), targetUserId, 1, 0, Build.VERSION.SDK_INT);
        // TextMessageCallback receives the index, text and timestamp of the local item so the
        // reply can be matched to it.
        chatmessage.sendCall.enqueue(new TextMessageCallback(chatmessage, targetIndex, targetMessage, currentMessageTime));
        // Each text send also starts loading an interstitial when none is held.
        chatmessage.loadInterstitialAd();

    }

    /**
     * Runs checkSession, then builds a PopupMenu anchored to moreView, giving it the
     * menu_chat_mory resource and a ChatMenuClickListener bound to this activity.
     */
    static void showPopupMenu(Chatmessage chatmessage, TextView moreView) {

        chatmessage.checkSession();

        PopupMenu popupMenu = new PopupMenu(chatmessage, moreView);
        popupMenu.a(R.menu.menu_chat_mory);
        popupMenu.b(new ChatMenuClickListener(chatmessage));
        popupMenu.c();
    }

    /**
     * Loads only when no ad is held, so repeated sends do not start parallel loads;
     * ChatInterstitialCallback receives this activity.
     */
    private void loadInterstitialAd() {
        if (interstitialAd == null) {
            InterstitialAd.load(this, "YOUR_CHAT_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new ChatInterstitialCallback(this));
        }
    }

    /**
     * Turns a picked image into a local placeholder item plus a multipart upload. Non-GIF images
     * are resized to fit 612x816, rotated by EXIF and saved as JPEG, while GIFs are sent
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == pic_im) {
            if (resultCode == RESULT_OK) {
                // A result without a URI returns early, before mediaType is reset.
                if (data.getData() == null) {
                    return;
                }
                selectedImageUri = data.getData();
                if (null != selectedImageUri) {
                    mediaType = 1; // image default
                    String caption = messageInput.getText().toString();
                    File file;
                    String file_path;
                    final String finalFile_path;
                    final int currentMessageTime = (int) (new Date().getTime() / 1000);

                    checkSession();
                    String type = null;
                    // Content URIs ask the ContentResolver for the MIME type; other schemes derive
                    // it from the file extension. An unknown type falls back to "image/jpg" and is
                    // therefore re-encoded.
                    if (selectedImageUri.getScheme().equals("content")) {
                        ContentResolver cr = getContentResolver();
                        type = cr.getType(selectedImageUri);
                    } else {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(selectedImageUri.toString());
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                    }
                    if (type == null) {
                        type = "image/jpg";
                    }

                    // Only "image/gif" is kept as-is with mediaType 3; every other type is
                    // re-encoded.
                    if (type.equals("image/gif")) {
                        mediaType = 3;
                    } else {
                        mediaType = 1;
                    }

                    if (mediaType == 1) {
                        String imageFilePath = ImageSaver.getRealPath(selectedImageUri.toString(), this);

                        Bitmap bitmap = null;
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        // This first decode reads only the bounds into newOpts.
                        newOpts.inJustDecodeBounds = true;
                        bitmap = BitmapFactory.decodeFile(imageFilePath, newOpts);

                        int bitmapHeight = newOpts.outHeight;
                        int bitmapWidth = newOpts.outWidth;
                        // Worked cases: 2000x4000 has ratio 0.5, below 0.75, so height is fitted:
                        // width becomes 2000*816/4000 = 408 and height 816. 4000x3000 has ratio
                        // 1.33, so width is fitted: height becomes 3000*612/4000 = 459 and width
                        // 612. 3000x4000 is exactly 0.75 and becomes 612x816. Images within both
                        // limits keep their size.
                        float bitmatio = ((float) bitmapWidth / bitmapHeight);
                        if (bitmapHeight > MAX_HEIGHT || bitmapWidth > MAX_WIDTH) {
                            if (bitmatio < 6f / 8f) {
                                bitmapWidth = (int) (bitmapWidth * (MAX_HEIGHT / bitmapHeight));
                                bitmapHeight = (int) (MAX_HEIGHT);
                            } else if (bitmatio > 6f / 8f) {
                                bitmapHeight = (int) (bitmapHeight * (MAX_WIDTH / bitmapWidth));
                                bitmapWidth = (int) (MAX_WIDTH);
                            } else {
                                bitmapHeight = (int) (MAX_HEIGHT);
                                bitmapWidth = (int) (MAX_WIDTH);
                            }
                        }

                        imageWidth = bitmapWidth;
                        imageHeight = bitmapHeight;

                        // inSampleSize is computed against the target size so the second decode
                        // loads a reduced bitmap before the exact scaling below.
                        newOpts.inSampleSize = ImageSaver.calculateInSampleSize(newOpts, bitmapWidth, bitmapHeight);
                        newOpts.inJustDecodeBounds = false;
                        newOpts.inPurgeable = true;
                        newOpts.inInputShareable = true;
                        newOpts.inTempStorage = new byte[16 * 1024];

                        try {
                            bitmap = BitmapFactory.decodeFile(imageFilePath, newOpts);
                        } catch (OutOfMemoryError exception) {
                            exception.printStackTrace();

                        }
                        Bitmap newbBitmap = null;

                        try {
                            // Target bitmap at exactly the computed size. An out-of-memory error
                            // is logged, and later steps skip while it is null.
                            newbBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                        } catch (OutOfMemoryError exception) {
                            exception.printStackTrace();
                        }
                        // After the second decode, outWidth and outHeight hold the decoded size,
                        // so these ratios stretch the decoded bitmap onto the target around its
                        // center, where it is drawn.
                        float ratioX = bitmapWidth / (float) newOpts.outWidth;
                        float ratioY = bitmapHeight / (float) newOpts.outHeight;
                        float middleX = bitmapWidth / 2.0f;
                        float middleY = bitmapHeight / 2.0f;

                        Matrix scaleMatrix = new Matrix();
                        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

                        Canvas canvas = null;

                        if (newbBitmap != null) {
                            canvas = new Canvas(newbBitmap);
                        }

                        if (canvas != null) {
                            canvas.setMatrix(scaleMatrix);
                        }
                        if (canvas != null && bitmap != null) {
                            canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
                        }


                        // rotate the scaled bitmap according to the EXIF orientation
                        try {
                            // Orientation is read from the original file. EXIF codes 6, 3 and 8
                            // rotate by 90, 180 and 270 degrees, while other codes leave the
                            // matrix unrotated, though the bitmap is still copied. If EXIF cannot
                            // be read, the unrotated bitmap is kept.
                            ExifInterface exif = new ExifInterface(imageFilePath);
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                            Matrix mat = new Matrix();
                            if (orientation == 6) {
                                mat.postRotate(90);
                            } else if (orientation == 3) {
                                mat.postRotate(180);
                            } else if (orientation == 8) {
                                mat.postRotate(270);
                            }

                            if (newbBitmap != null) {
                                newbBitmap = Bitmap.createBitmap(newbBitmap, 0, 0, newbBitmap.getWidth(), newbBitmap.getHeight(), mat, true);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The result is written as JPEG at quality 80 to a new path from
                        // ImageSaver. That file is what gets uploaded and stored in the local
                        // item.
                        finalFile_path = ImageSaver.createImagePath(Chatmessage.this);

                        try {
                            FileOutputStream fos = new FileOutputStream(finalFile_path);
                            if (newbBitmap != null) {
                                newbBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                            }
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        file = new File(finalFile_path);
                    } else {

                        // GIFs skip all processing: the original file is uploaded and its real
                        // path stored, with a fixed 500 by 500 size.
                        imageWidth = 500;
                        imageHeight = 500;
                        file_path = ImageSaver.getRealPath(selectedImageUri.toString(), this);
                        file = new File(file_path);
                        finalFile_path = ImageSaver.getRealPath(selectedImageUri.toString(), this);
                    }
                    final int imageTime = currentMessageTime;
                    final String newfinal_File_path = finalFile_path;
                    // The multipart part is named "image" and carries the detected MIME type.
                    RequestBody requestFile = RequestBody.create(MediaType.d(type), file);
                    MultipartBody.Part filePart = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

                    int newMessheinsidlis = 0;
                    int newMessageIndex = 0;

                    // newMessheinsidlis is the list size before the add. newMessageIndex is the
                    // adapter count after it, minus one when the list was non-empty, so with 5
                    // messages both are 5. The caption typed in the input travels with the image
                    // and the input is then cleared.
                    if (messages != null && !messages.isEmpty()) {
                        newMessheinsidlis = messages.size();
                        chatAdapter.addMessage(new MessageItem(newMessheinsidlis,
                                getMyId(), caption, currentMessageTime, 0, mediaType, "defalt.jpg", newfinal_File_path, imageWidth, imageHeight));
                        // After an image send, the last-seen text is built from two readings of
                        // the current time, a span of about zero.
                        lastSeenView.setText(DateUtils.getRelativeTimeSpanString(new GregorianCalendar(TimeZone.getTimeZone("GMT+3")).getTimeInMillis(),
                                new GregorianCalendar(TimeZone.getTimeZone("GMT+3")).getTimeInMillis(), DateUtils.SECOND_IN_MILLIS).toString());

                        recyclerView.v0(chatAdapter.getItemCount() - 1);
                        newMessageIndex = chatAdapter.getItemCount() - 1;
                        messageInput.setText("");
                    } else if (messages != null) {
                        newMessheinsidlis = 0;
                        chatAdapter.addMessage(new MessageItem(0, getMyId(), caption, currentMessageTime, 0, mediaType, "defalt.jpg", newfinal_File_path, imageWidth, imageHeight));
                        lastSeenView.setText(DateUtils.getRelativeTimeSpanString(new GregorianCalendar(TimeZone.getTimeZone("GMT+3")).getTimeInMillis(),
                                new GregorianCalendar(TimeZone.getTimeZone("GMT+3")).getTimeInMillis(), DateUtils.SECOND_IN_MILLIS).toString());

                        recyclerView.v0(chatAdapter.getItemCount());
                        newMessageIndex = chatAdapter.getItemCount();
                        messageInput.setText("");
                    }

                    final int newMessageIndex1 = newMessheinsidlis;

                    imageSendCall = ApiClient.getInstance().getApi().add_messg_chat_new_image(
                            filePart,
                            getMyId(),
                            "sar",
                            getCookie(),
                            getUserName(),
                            categoryId, caption, getPackageName(), userId, 1, 1, Build.VERSION.SDK_INT);
                    // ImageMessageCallback receives both indices, the caption, the timestamp and
                    // the local file path.
                    imageSendCall.enqueue(new ImageMessageCallback(Chatmessage.this, newMessageIndex1, caption, imageTime, newfinal_File_path, newMessageIndex));
                    return;
                }

            }
        }
        // Reached only when no upload started: another request code, or a result that was not
        // RESULT_OK.
        mediaType = 0;
    }


    /**
     * Finishes directly when no interstitial is held; otherwise it only shows the ad.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd == null) {
            finish();
        } else {
            interstitialAd.show(this);
        }
    }

    /**
     * Removes and destroys the banner, then cancels and clears each held call. The callbacks test
     * isFinishing, so results from cancellation are ignored.
     */
    @Override
    protected void onDestroy() {
        Glide.d(this).c();
        adContainer.removeAllViews();
        AdHelper.destroyBanner(adContainer);
        if (imageSendCall != null) {
            imageSendCall.cancel();
            imageSendCall = null;
        }
        if (messagesCall != null) {
            messagesCall.cancel();
            messagesCall = null;
        }
        if (sendCall != null) {
            sendCall.cancel();
            sendCall = null;
        }
        if (textSendCall != null) {
            textSendCall.cancel();
            textSendCall = null;
        }
        if (imageRetryCall != null) {
            imageRetryCall.cancel();
            imageRetryCall = null;
        }
        if (pendingCall != null) {
            pendingCall.cancel();
            pendingCall = null;
        }
        super.onDestroy();
    }

    /**
     * Any stored state other than "defvalue" closes every activity of this task with
     * finishAffinity. A null or empty state is reloaded from "a_s" without further action, and the
     * current state string is returned.
     */
    private String checkSession() {

        if (AppSettings.appState != null && !AppSettings.appState.isEmpty()) {

            if (!AppSettings.appState.equals("defvalue")) {
                finishAffinity();
            }
        } else {
            SharedPreferences prefs = getSharedPreferences("cook", MODE_PRIVATE);
            AppSettings.appState = prefs.getString("a_s", "defvalue");
        }

        return AppSettings.appState;
    }

    /**
     * Reloads when null or empty. A missing preference yields the literal string "null", which is
     * non-empty and so is not reloaded again.
     */
    final String getCookie() {
        if (cookie != null && !cookie.isEmpty()) {

        } else {
            SharedPreferences prefs = getSharedPreferences("cook", MODE_PRIVATE);
            cookie = prefs.getString("cooktock", "null");

        }

        return cookie;
    }

    /**
     * Fetches the newest page with anchor 0. It is skipped while messagesCall has executed and not
     * yet been cleared.
     */
    private void loadImageMessages() {
        checkSession();
        if (messagesCall != null && messagesCall.isExecuted()) {
        } else {
            swipeRefresh.r(true);
            messagesCall = ApiClient.getInstance().getApi().getchatmessg_imag(
                    getMyId(),
                    "sar",
                    getCookie(),
                    categoryId,
                    0,
                    getPackageName(), Build.VERSION.SDK_INT);
            messagesCall.enqueue(new Callback<List<MessageItem>>() {
                @Override
                public void onResponse(@NonNull Call<List<MessageItem>> call, @NonNull Response<List<MessageItem>> response) {
                    if (!isFinishing()) {
                        if (response.body() != null && !response.body().isEmpty()) {
                            // Only a non-empty body replaces the adapter content.
                            chatAdapter.setMessages(response.body());
                        }
                        // Input is enabled once the first page arrives, even when the
                        // conversation has no messages yet.
                        messageInput.setEnabled(true);
                        stopRefreshing(Chatmessage.this);
                        // Clearing the field lets a later loadImageMessages call proceed.
                        cancelMessagesCall(Chatmessage.this);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<MessageItem>> call, @NonNull Throwable t) {
                    if (!isFinishing()) {
                        t.printStackTrace();
                        stopRefreshing(Chatmessage.this);
                        cancelMessagesCall(Chatmessage.this);
                        // On failure the field is cleared and the load starts again at once,
                        // repeating until a response arrives or the activity is finishing.
                        loadImageMessages();
                    }
                }
            });
        }
    }

    /**
     * Returns the cached id while it is positive; otherwise it rereads "idumy", which is -1 when
     * the preference is missing.
     */
    final int getMyId() {
        if (myId > 0) {

        } else {
            SharedPreferences prefs = getSharedPreferences("cook", MODE_PRIVATE);
            myId = prefs.getInt("idumy", -1);
        }
        return myId;
    }

    private String getUserName() {
        if (userName != null && !userName.isEmpty()) {

        } else {
            SharedPreferences prefs = getSharedPreferences("cook", MODE_PRIVATE);
            userName = prefs.getString("uname", "null");
        }
        return userName;
    }

    /**
     * A grantResults[0] of 0 equals PERMISSION_GRANTED. The grant is recorded as "pramssiomsdcard"
     * = 1 in the "all" preferences and the picker opens; any requestCode is handled the same way.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == 0) {

            SharedPreferences sharedPreferences = getSharedPreferences("all", MODE_PRIVATE);
            sharedPreferences.edit().putInt("pramssiomsdcard", 1).apply();
            Intent imagePick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(imagePick, pic_im);

        } else {
            Toast.makeText(this, this.getResources().getText(R.string.primessiom), Toast.LENGTH_LONG).show();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registers the receiver and writes "activ" true with this categoryId into "checkactiv".
     * onStop writes false and 0, and the register and unregister calls must stay paired because
     * unregisterReceiver throws for a receiver that is not registered.
     */
    @Override
    protected void onStart() {

        ContextCompat.registerReceiver(this, newMessageReceiver, new IntentFilter("Chatmessage"), ContextCompat.RECEIVER_NOT_EXPORTED);
        SharedPreferences sharedPreferences = getSharedPreferences("checkactiv", MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("activ", true).apply();
        sharedPreferences.edit().putInt("id_ct", categoryId).apply();
        super.onStart();
    }

    @Override
    protected void onStop() {
        SharedPreferences sharedPreferences = getSharedPreferences("checkactiv", MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("activ", false).apply();
        sharedPreferences.edit().putInt("id_ct", 0).apply();

        unregisterReceiver(newMessageReceiver);
        super.onStop();
    }

    /**
     * Resends the text of the message at index, cancelling any pending sendCall first. Success
     * sets status 1, an unsuccessful body sets 3 and a network failure sets 3 with a toast. The
     * entry is written back only while index is still inside messages, and a null body changes
     * nothing.
     */
    public void retryTextMessage(final MessageItem message, final int index) {
        checkSession();
        if (sendCall != null) {
            sendCall.cancel();
        }
        messageInput.setText("");
        sendCall = ApiClient.getInstance().getApi().add_messg_chat_new_image(null,
                getMyId(),
                "sar",
                getCookie(),
                getUserName(),
                categoryId,
                message.getText(),
                getPackageName(), userId, 1, 0, Build.VERSION.SDK_INT);
        sendCall.enqueue(new Callback<ActionResponse>() {
            @Override
            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                if (!isFinishing() && response.body() != null) {
                    if (response.body().success) {
                        message.setStatus(1);
                        if (messages.size() > index) {

                        } else {
                            return;
                        }

                    } else {
                        message.setStatus(3);
                        if (messages.size() > index) {

                        } else {
                            return;
                        }
                    }
                    messages.set(index, message);
                    chatAdapter.g(index);
                }
            }

            @Override
            public void onFailure(Call<ActionResponse> call, Throwable t) {
                if (isFinishing() || messages.size() <= index || chatAdapter.getItemCount() <= index)
                    return;
                t.printStackTrace();
                Toast.makeText(Chatmessage.this, Chatmessage.this.getResources().getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
                message.setStatus(3);
                messages.set(index, message);
                chatAdapter.g(index);
            }
        });
        loadInterstitialAd();
    }


    /**
     * Rebuilds the upload from the stored image path, using image/gif for mediaType 3 and
     * image/jpg otherwise. Only a successful body sets status 1. An unsuccessful or empty response
     * leaves the item unchanged, and a network failure sets 3 with a toast.
     */
    public void retryImageMessage(final MessageItem message, final int index) {

        checkSession();
        File file = new File(message.getImagePath());
        RequestBody requestFile = RequestBody.create(MediaType.d(message.getMediaType() == 3 ? "image/gif" : "image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);

        messageInput.setText("");
        imageSendCall = ApiClient.getInstance().getApi().add_messg_chat_new_image(body,
                getMyId(), "sar",
                getCookie(),
                getUserName(),
                categoryId,
                message.getText(),
                getPackageName(), userId, 1, 1, Build.VERSION.SDK_INT);
        imageSendCall.enqueue(new Callback<ActionResponse>() {

            @Override
            public void onFailure(Call<ActionResponse> call, Throwable t) // failured message
            {
                if (!isFinishing()) {
                    t.printStackTrace();
                    Toast.makeText(Chatmessage.this, Chatmessage.this.getResources().getString(R.string.check_intarnt), Toast.LENGTH_LONG).show();

                    if (index < messages.size() && index < chatAdapter.getItemCount()) {

                    } else {
                        return;
                    }
                    message.setStatus(3);
                    messages.set(index, message);
                    chatAdapter.g(index);
                }
            }

            @Override
            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                if (!isFinishing()) {
                    if (response.body() != null && response.body().success) {
                        if (index < messages.size()) {

                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    message.setStatus(1);
                    messages.set(index, message);
                    chatAdapter.g(index);
                }
            }
        });
    }

    /**
     * Adds messages delivered with action "Chatmessage" under the "msg" extra to the open
     * conversation.
     */
    private BroadcastReceiver newMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MessageItem message = intent.getParcelableExtra("msg");
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                message.setImagePath(message.getImagePath().replace("https", "http"));
            } else {
                message.setImagePath(message.getImagePath().replace("https", "http"));
                message.setImagePath(message.getImagePath().replace("http", "https"));
            }

            if (messages != null && chatAdapter != null && !messages.isEmpty() && message != null) {

                // With a non-empty list, only messages from the partner are appended, and none
                // when the partner id equals the own id.
                if (message.getSenderId() == userId && !(userId == myId)) {

                    messages.add(message);
                    chatAdapter.h(chatAdapter.getItemCount());
                    int topRowPosition = layoutManager.u1();

                    // Scrolls to the new last item only when the difference between the two
                    // layout-manager values is under 3; otherwise the current position is kept.
                    if (layoutManager.M() - topRowPosition < 3) {

                    } else {
                        return;
                    }
                    try {
                        recyclerView.v0(chatAdapter.getItemCount() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // With an empty list, the message is appended without the sender check.
                if (messages != null && chatAdapter != null && messages.isEmpty()) {

                    messages.add(message);
                    chatAdapter.h(chatAdapter.getItemCount());
                    try {
                        recyclerView.v0(chatAdapter.getItemCount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Same behaviour as onBackPressed, used by the toolbar back image: finish when no interstitial
     * is held, otherwise show it.
     */
    public void handleBack() {
        if (interstitialAd == null) {
            finish();
        } else {
            interstitialAd.show(this);
        }

    }

}
