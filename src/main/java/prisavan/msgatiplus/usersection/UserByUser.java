/*
 * Shows another user's profile and their posts, and lets the logged-in user comment, follow,
 * message, block, report, and save or share images. onCreate binds the views and reads the
 * logged-in user's id, token and name from the "cook" preferences. It reads the viewed user's id,
 * name, photo and notification id from the launching intent, then enqueues the profile request,
 * whose result goes to UserProfileCallback. Scrolling near the end calls loadMoreUsers for further
 * pages, and static helpers take the activity as a parameter to cancel its calls or rebuild
 * displayItems. Image actions park their bitmap in pending fields until the storage permission
 * prompt returns.
 */
package prisavan.msgatiplus.usersection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.m;
import androidx.appcompat.widget.X;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.TagUser.MentionHelper;
import prisavan.msgatiplus.TagUser.MentionListener;
import prisavan.msgatiplus.TagUser.MentionTextWatcher;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.TagUser.TaggedUser;
import prisavan.msgatiplus.usersection.adapter.PostAdapter;
import prisavan.msgatiplus.usersection.model.ActionResponse;
import prisavan.msgatiplus.usersection.model.AdPlaceholder;
import prisavan.msgatiplus.usersection.model.Post;
import prisavan.msgatiplus.usersection.model.UserProfileResponse;
import prisavan.msgatiplus.util.AppSettings;
import prisavan.msgatiplus.util.EndlessScrollListener;
import prisavan.msgatiplus.util.ImageSaver;
import prisavan.msgatiplus.util.SpacingDecoration;
import prisavan.msgatiplus.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for viewing another user's profile and their posts.
 * Contains a profile header with photo, name, follow controls
 * and a paginated list of the user's posts.
 */
public class UserByUser extends Base_Actvity implements MentionListener {

    ImageView backgroundImage;
    /**
     * Set to 0 in onCreate. While it is 0, taps on the heart and on the follow text do nothing,
     * because both listeners call toggleFollow only for a non-zero value.
     */
    int followState;
    ImageView heartView;
    TextView titleView;
    TextView flowView;
    TextView messageCountView;
    TextView followCountView;
    TextView moreTextView;
    TextView moreView;
    /**
     * Adapter over items, created in onCreate. Its b() value is passed as the position when the
     * scroll listener requests the next page.
     */
    PostAdapter userAdapter;
    private LinearLayout contentLayout;
    /**
     * Guards the endless scroll listener. It is set true before each load-more request, so further
     * scroll events are ignored until it is reset to false.
     */
    boolean loadingMore;
    TextView userNameView;
    TextView infoView;
    ImageView photoView;
    ImageView verifiedView;
    private RecyclerView recyclerView;
    /**
     * Items shown by the adapter.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Posts mixed with ad placeholders, rebuilt by {@link #fillItems}.
     */
    List<Object> displayItems = new ArrayList<>();
    /**
     * The load-more request currently in flight. cancelUserListCall cancels it and sets it to
     * null.
     */
    private Call<List<Post>> userListCall;

    /**
     * Profile request enqueued in onCreate with position 0. Both cancelMainCall and onDestroy
     * cancel it and clear it.
     */
    private Call<UserProfileResponse> mainCall;

    /**
     * The ID of the currently viewed user.
     */
    private int userId;
    /**
     * The session token used for authenticated purposes.
     */
    private String myToken;
    /**
     * The ID of the logged in user.
     */
    private int myId;
    /**
     * From the "id_noti" extra, defaulting to 0. Only the initial profile request sends it.
     */
    private int notificationId;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Text field of the comment sheet.
     */
    private SocialAutoCompleteTextView commentEdit;
    /**
     * Tracks the username fragment typed in the comment field to fetch
     * corresponding mention suggestions from the server.
     */
    String mentionQuery = "";
    /**
     * Name of the viewed user.
     */
    private String userName;
    /**
     * User name of the logged-in user.
     */
    private String myUserName;

    /**
     * Image waiting for the storage permission before it is saved or shared.
     */
    private Bitmap pendingBitmap;
    /**
     * File name handed to ImageSaver once the pending save or share runs.
     */
    private String pendingName;
    /**
     * Text shared with the image. Only shareImage sets it; the save path leaves it as it was.
     */
    private String pendingSubject;
    /**
     * shareImage sets 0 and onPhotoSaved sets 1. This value chooses the branch in
     * checkStoragePermission and onRequestPermissionsResult.
     */
    private int pendingMode; // 0 = share, 1 = save
    int pendingAction; // 0 = none, 1 = share started, show an ad on restart
    /**
     * While this is null, showAd asks loadAd for an ad instead of showing one.
     */
    InterstitialAd interstitialAd;
    /**
     * Created on the first mention query of at least two characters, then reused for every later
     * query, including queries from later comment sheets.
     */
    private MentionHelper mentionAdapter;
    /**
     * onMentionPicked appends to this list. The send handler matches mention names against it to
     * build the comma-separated id list.
     */
    private List<TaggedUser> mentionedUsers;
    LinearLayout chatLayout;
    /**
     * Non-null while a comment is being sent. The send button ignores taps until a callback sets
     * it back to null.
     */
    private Call<ActionResponse> commentCall;

    /**
     * Loads the interstitial ad if none is loaded yet.
     */
    private void loadAd() {
        // The null check stops a new load while an ad is already held; AdCallback receives the
        // outcome of the load.
        if (interstitialAd == null) {
            InterstitialAd.load(this,
                    "ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build(),
                    new AdCallback(this));
        }
    }

    /**
     * Obtains the logged-in user's user name.
     */
    static String resolveUserName(UserByUser activity) {
        // The value is cached in myUserName, so preferences are read only while the field is null
        // or empty. A missing "uname" key yields the literal string "null". onCreate normally
        // fills the field already.
        if (activity.myUserName == null || activity.myUserName.isEmpty()) {
            activity.myUserName = activity.getSharedPreferences("cook", MODE_PRIVATE)
                    .getString("uname", "null");
        }
        return activity.myUserName;
    }

    /**
     * Rebuilds {@code displayItems} from the user posts, inserting an ad
     * placeholder before posts 1, 16, 31 and so on.
     *
     * @param activity the profile activity instance
     * @param data the user posts
     */
    static void fillItems(UserByUser activity, List<Post> data) {
        // Clearing first keeps repeated calls from duplicating entries. The same AdPlaceholder
        // instance is inserted at every ad slot.
        activity.displayItems.clear();
        AdPlaceholder ad = new AdPlaceholder();
        // Example with 20 posts: i=1 and i=16 match i % 15 == 1, so the result is post0, ad, post1
        // through post14, ad, post15 through post19, which is 22 entries. One post gives no ad,
        // and an empty list leaves displayItems empty.
        for (int i = 0; i < data.size(); i++) {
            if (i % 15 == 1) activity.displayItems.add(ad);
            activity.displayItems.add(data.get(i));
        }
    }

    /**
     * Nulling the field after cancel lets later null checks treat the list as idle.
     */
    static void cancelUserListCall(UserByUser activity) {
        if (activity.userListCall != null) {
            activity.userListCall.cancel();
            activity.userListCall = null;
        }
    }

    /**
     * Stops any active animation on the swipe refresh layout.
     */
    static void hideRefresh(UserByUser activity) {
        // The null check lets this run before onCreate has bound the layout.
        if (activity.swipeRefresh != null && activity.swipeRefresh.e()) {
            activity.swipeRefresh.r(false);
        }
    }

    /**
     * Cancels the initial profile and post load call if it is active.
     */
    static void cancelMainCall(UserByUser activity) {
        // Clearing the field lets onDestroy skip an already cancelled call.
        if (activity.mainCall != null) {
            activity.mainCall.cancel();
            activity.mainCall = null;
        }
    }

    /**
     * Loads more posts of the viewed user.
     *
     * @param pageIndex position sent to the server
     */
    static void loadMoreUsers(UserByUser activity, int pageIndex) {
        // This call matters only for its side effect: it may run finishAffinity. Its return value
        // is ignored.
        activity.loadSessionToken();
        // Sends the own id, the R.string.pasealow resource, the token, the viewed user's id, the
        // position, the package name and the SDK level.
        Call<List<Post>> call = ApiClient.getInstance().getService().user_by_user_main_mory(
                        activity.myId, activity.getString(R.string.pasealow), activity.myToken, activity.userId, pageIndex,
                        activity.getPackageName(), Build.VERSION.SDK_INT);
        // Stored so cancelUserListCall can cancel this request. Each new load overwrites the
        // previous reference.
        activity.userListCall = call;
        call.enqueue(new UserListCallback(activity));
    }


    /**
     * Sets up layout, listeners and initiates loading of profile data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_by_user);
        // Follow actions stay disabled until followState changes from this starting value.
        followState = 0;
        ImageView buttonback = findViewById(R.id.itembackmeuserbyuser);
        recyclerView = findViewById(R.id.recyclerviewuserbyuser);
        titleView = findViewById(R.id.userbyusertitleuser);
        messageCountView = findViewById(R.id.userbyusermessgtotl);
        infoView = findViewById(R.id.userbyuserinfouser);
        flowView = findViewById(R.id.flowuserbyuser);
        followCountView = findViewById(R.id.userbyuserfollowtotle);
        heartView = findViewById(R.id.followimagggg);
        userNameView = findViewById(R.id.user_name);
        contentLayout = findViewById(R.id.user_by_user_content);
        // Must exist before onMentionPicked or the comment send handler touches it, since both use
        // it without a null check.
        mentionedUsers = new ArrayList<>();
        verifiedView = findViewById(R.id.userbyuserimagviewuserico_verified);
        photoView = findViewById(R.id.userbyuserpohto);
        backgroundImage = findViewById(R.id.userbyuderlaynerbackg);

        // Vertical and not reversed. The endless scroll listener below also uses this manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.h(new SpacingDecoration(10));
        recyclerView.B0(layoutManager);
        swipeRefresh = findViewById(R.id.swipecontaineruserbyuser);
        moreView = findViewById(R.id.u_u_mory);
        moreTextView = findViewById(R.id.u_u_morytexttow);
        ImageView followButton = findViewById(R.id.u_u_follow);
        chatLayout = findViewById(R.id.user_liner_chat);
        // The "cook" file holds the session values read here: "cooktock" (token), "uname" (user
        // name) and "idumy" (user id).
        SharedPreferences preferences = getSharedPreferences("cook", MODE_PRIVATE);
        myToken = preferences.getString("cooktock", "null");

        // Copies the shown user name plus a newline. The toast is shown before the copy, so it
        // still appears if the clipboard call throws, and any such exception is swallowed.
        userNameView.setOnClickListener(v -> {
            String text = userNameView.getText().toString();
            try {
                Toast.makeText(UserByUser.this, "تم النسخ الى الحافظة", Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("تم النسخ بنجاح", text + "\n ");
                clipboard.setPrimaryClip(clip);
            } catch (Exception error) {
                // ignore
            }
        });
        myToken = preferences.getString("cooktock", "null");
        myUserName = preferences.getString("uname", "null");
        // -1 marks a missing id. getUserId re-reads preferences whenever the value is not
        // positive.
        myId = preferences.getInt("idumy", -1);
        // Major Android version, e.g. "4.4.2" -> 4, "12" -> 12
        int sdk = Integer.valueOf(Build.VERSION.RELEASE.split("\\.")[0]);
        // A major release below 5 replaces the options label with "..." at size 20. A release
        // whose first dot-separated part is not numeric makes Integer.valueOf throw
        // NumberFormatException above.
        if (sdk < 5) {
            moreView.setText("...");
            moreView.setTextSize(20);
        }
        userAdapter = new PostAdapter(items, d.b.b.c.a.B(this));
        recyclerView.x0(userAdapter);
        userAdapter.f();

        buttonback.setOnClickListener(v -> finish());

        // Extras used: "idu" (viewed user id, default 0), "nu" (name, used in the message dialog
        // title), "photo_p" (photo address) and "id_noti" (default 0).
        Intent intent = getIntent();
        userId = intent.getIntExtra("idu", 0);
        userName = intent.getStringExtra("nu");
        String photoUrl = intent.getStringExtra("photo_p");
        notificationId = intent.getIntExtra("id_noti", 0);
        // Starts fetching an interstitial early, so one may be ready the first time showAd runs.
        loadAd();
        swipeRefresh.r(true);
        swipeRefresh.n(() -> swipeRefresh.r(false));
        // This listener is empty, so tapping the follower count has no visible effect.
        followCountView.setOnClickListener(v -> {});
        // Opens MyProfile with the viewed user's id.
        followButton.setOnClickListener(v -> openMyProfile());
        chatLayout.setOnClickListener(v -> showMessageDialog());
        moreView.setOnClickListener(view -> showOptionsMenu(moreView));
        moreTextView.setOnClickListener(view -> showOptionsMenu(moreTextView));
        // The heart icon and the follow text share the same gate, so both only work once
        // followState is non-zero.
        heartView.setOnClickListener(v -> {
            if (followState != 0) toggleFollow();
        });
        flowView.setOnClickListener(v -> {
            if (followState != 0) toggleFollow();
        });
        (AppSettings.saveInternetMode == 0
                ? d.b.b.c.a.B(this).D(photoUrl)
                : d.b.b.c.a.B(this).C(Integer.valueOf(R.drawable.save_internet)))
                .Q(150, 150).d().k0(photoView);
        loadingMore = false;
        // Runs before the first request so finishAffinity can end the task before anything is
        // sent.
        loadSessionToken();
        // The first page is requested at position 0 together with the notification id.
        // loadMoreUsers uses a different endpoint that takes no notification id.
        mainCall = ApiClient.getInstance().getService().user_by_user_main(
                myId, getString(R.string.pasealow), myToken, userId, 0,
                getPackageName(), notificationId, Build.VERSION.SDK_INT);
        mainCall.enqueue(new UserProfileCallback(this));
        // onLoadMore ignores the page and totalItemsCount it receives. The position it sends comes
        // from userAdapter.b().
        recyclerView.j(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Nothing loads while items is empty, so no page is requested before the first
                // page has filled the list. The loadingMore check stops overlapping requests.
                if (items != null && !items.isEmpty() && !loadingMore) {
                    loadingMore = true;
                    swipeRefresh.r(true);
                    loadMoreUsers(UserByUser.this, userAdapter.b());
                }
            }
        });

    }

    /**
     * Cancels pending network requests and releases resources.
     */
    @Override
    protected void onDestroy() {
        // Copying the field to a local before cancelling and nulling it keeps the check and the
        // cancel on one reference. Callbacks that arrive later bail out on their isFinishing
        // checks.
        Call<UserProfileResponse> call = mainCall;
        if (call != null) {
            call.cancel();
            mainCall = null;
        }

        // The comment request is cancelled the same way, so its callbacks do not touch commentEdit
        // after teardown.
        Call<ActionResponse> replyCall = commentCall;
        if (replyCall != null) {
            replyCall.cancel();
            commentCall = null;
        }
        com.bumptech.glide.c_2.d(this).c();
        super.onDestroy();
    }

    /**
     * Copies the provided text to the clipboard and notifies the user.
     *
     * @param finalText text to copy
     */
    public void copyToClipboard(String finalText) {
        // Copies the text in the same way as the user name tap, then always calls showAd, even if
        // copying failed.
        try {
            Toast.makeText(this, "تم النسخ الى الحافظة", Toast.LENGTH_SHORT).show();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("تم النسخ بنجاح", finalText + "\n ");
            clipboard.setPrimaryClip(clip);
        } catch (Exception error) {
            // ignore
        }
        showAd();
    }

    // Caches the stored "a_s" value; an already cached value other than the default closes the app.
    private String loadSessionToken() {
        // AppSettings.sessionToken is static and shared across screens. Example: a missing "a_s"
        // key caches "defvalue", and every later call passes. A stored "x" is cached on the first
        // call, and the next call runs finishAffinity but still returns "x".
        if (AppSettings.sessionToken == null || AppSettings.sessionToken.isEmpty()) {
            AppSettings.sessionToken = getSharedPreferences("cook", MODE_PRIVATE)
                    .getString("a_s", "defvalue");
        } else if (!AppSettings.sessionToken.equals("defvalue")) {
            finishAffinity();
        }
        return AppSettings.sessionToken;
    }

    /**
     * Lazily reloads the token. A missing "cooktock" key yields the string "null", which is then
     * sent as the token.
     */
    private String getUserToken() {
        if (myToken == null || myToken.isEmpty()) {
            myToken = getSharedPreferences("cook", MODE_PRIVATE)
                    .getString("cooktock", "null");
        }
        return myToken;
    }

    /**
     * With the -1 default, preferences are re-read on every call while "idumy" is absent.
     */
    private int getUserId() {
        if (myId <= 0) {
            myId = getSharedPreferences("cook", MODE_PRIVATE)
                    .getInt("idumy", -1);
        }
        return myId;
    }

    /**
     * Displays the interstitial ad if it has been loaded.
     */
    public void showAd() {
        // When no ad is held yet, this only starts loading one, so that call shows nothing.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            loadAd();
        }
    }

    /**
     * Shows a bottom sheet for writing a comment. A {@link Snackbar} acts as
     * the sheet container and {@link MentionHelper} fetches mention suggestions.
     *
     * @param commentId first identifier sent with the comment
     * @param postId    second identifier sent with the comment
     */
    public void showCommentPopup(final int commentId, final int postId) {
        // The sheet is a Snackbar of LENGTH_INDEFINITE whose layout receives the inflated
        // add_commend view. commentEdit is replaced each time the sheet opens.
        loadSessionToken();
        // Show a bottom sheet for adding a comment
        final Snackbar snackbar = Snackbar.D(recyclerView, "", Snackbar.LENGTH_INDEFINITE);
        // Inflate dialog layout view
        View sheetView = View.inflate(this, R.layout.add_commend, null);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.p();
        // Remove translucent padding and surrounding background in Snackbar
        snackbar.p().setPadding(0, 0, 0, 0);
        snackbar.p().setBackground(null);

        ImageView addReply = sheetView.findViewById(R.id.main_addcomend);
        ImageView closePanel = sheetView.findViewById(R.id.main_commend_close);
        commentEdit = sheetView.findViewById(R.id.main_commend_edite);
        // Whenever text changes, check for @mention usage
        commentEdit.setMentionChangeListener(new MentionTextWatcher.ChangeListener() {
            @Override
            public void onChanged(MentionTextWatcher self, CharSequence changedText) {
                // Single-character text is ignored. Two or more characters store mentionQuery,
                // which onMentionPicked later uses to find the text to replace, and fetch
                // suggestions with the own id, token, 0 and the query.
                if (changedText.length() > 1) {
                    if (mentionAdapter == null) {
                        mentionAdapter = new MentionHelper(UserByUser.this, commentEdit);
                    }
                    mentionQuery = String.valueOf(changedText);
                    mentionAdapter.fetchSuggestions(getUserId(), getUserToken(), 0, mentionQuery);
                }
            }
        });
        closePanel.setOnClickListener(v -> snackbar.A());
        commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) snackbar.A();
            }
        });

        // Send the comment to the server
        addReply.setOnClickListener(view -> {
            // The send request is started only when no comment request is pending. While
            // commentCall is set, taps do nothing.
            if (commentCall == null) {
                String replyText = commentEdit.getText().toString();
                boolean cancel = false;
                View focusView = null;
                // Example: mentions ["u1","u2"], and mentionedUsers holds u1 (id 5), u2 (id 9) and
                // u1 (id 5) again. u1 matches both u1 entries, then u2 matches, so the ids are
                // "5,5,9". With no mentions, or no matches, the value sent is "0".
                String mentionIds = "0";
                // Collect IDs of all tagged users
                for (int i = 0; i < commentEdit.getMentions().size(); i++) {
                    if (i == 0) mentionIds = "";
                    for (int j = 0; j < mentionedUsers.size(); j++) {
                        if (mentionedUsers.get(j).getUsername().equals(commentEdit.getMentions().get(i))) {
                            if (!mentionIds.isEmpty()) mentionIds = mentionIds + ",";
                            mentionIds = mentionIds + mentionedUsers.get(j).getId();
                        }
                    }
                }
                if (mentionIds.isEmpty()) mentionIds = "0";
                // Ensure text is not empty
                if (TextUtils.isEmpty(replyText)) {
                    commentEdit.setError("يجب ان لا يكون فارغ");
                    focusView = commentEdit;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    // Disabled so the text cannot change while it is being sent. onResponse and
                    // onFailure re-enable it.
                    commentEdit.setEnabled(false);
                    // Sends the own id, the pasealow string, the token, the own user name,
                    // commentId, the text, postId, the package name and the mention id list.
                    commentCall = ApiClient.getInstance().getService().addcommend_plus(
                            getUserId(), getString(R.string.pasealow),
                            getUserToken(), resolveUserName(UserByUser.this),
                            commentId, replyText, postId, getPackageName(),
                            mentionIds);
                    commentCall.enqueue(new Callback<ActionResponse>() {
                        @Override
                        public void onResponse(Call<ActionResponse> call,
                                               Response<ActionResponse> response) {
                            // The field is re-enabled and the pending call cleared before the body
                            // is checked. A rejected or empty response therefore leaves the text
                            // in place and the sheet open for another try.
                            if (!isFinishing()) {
                                commentEdit.setEnabled(true);
                                commentCall = null;
                            }
                            // Only a successful response with success set clears the text and
                            // closes the sheet.
                            if (response.body() != null && response.isSuccessful() && !isFinishing()) {
                                if (response.body().success) {
                                    commentEdit.setText("");
                                    snackbar.A();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ActionResponse> call, Throwable t) {
                            // On failure the text stays, so it can be resent. The toast appends
                            // the throwable's text to the connection error string.
                            if (!isFinishing()) {
                                commentEdit.setEnabled(true);
                                snackbar.F(0xFFFF0000); // Red
                                Toast.makeText(UserByUser.this,
                                        getString(R.string.error_connection) + t.toString(),
                                        Toast.LENGTH_SHORT).show();
                                commentCall = null;
                            }
                        }
                    });
                }
            }
        });
        snackbarLayout.addView(sheetView);
        snackbar.H();
    }
    /**
     * Opens the profile of the viewed user.
     */
    public void openMyProfile() {
        // The "idu_he_or_my" extra carries the viewed user's id, not the logged-in user's id.
        Intent i = new Intent(UserByUser.this, MyProfile.class);
        i.putExtra("idu_he_or_my", userId);
        startActivity(i);
    }

    /**
     * Saves an image, checking the storage permission first when
     * {@code apiLevel} is 6 or higher.
     *
     * @param bitmap  image to save
     * @param name  file name suggestion
     * @param apiLevel  version number deciding whether the permission is checked
     */
    public void onPhotoSaved(Bitmap bitmap, String name, final int apiLevel) {
        // The pending fields are set before the permission check, so onRequestPermissionsResult
        // can finish the save later.
        pendingBitmap = bitmap;
        pendingMode = 1;
        pendingName = name;
        // apiLevel 6 or above goes through the permission check. Below 6 the image is saved at
        // once, and an ad is shown only when ImageSaver.save returns true.
        if (apiLevel >= 6) {
            checkStoragePermission();
        } else if (ImageSaver.save(bitmap, name, this)) {
            showAd();
        }
    }
    @Override
    public void onMentionPicked(TaggedUser user) {
        // Does nothing until showCommentPopup has created commentEdit. The picked user is recorded
        // even if its name is later deleted from the text.
        if (commentEdit != null) {
            String query = commentEdit.getText().toString();
            mentionedUsers.add(user);
            // mentionQuery is used as a regular expression followed by a word boundary, so every
            // matching occurrence is replaced, and regex metacharacters in the query keep their
            // regex meaning. Example: query "sa" in "hi sa" with user "sara" gives "hi sara ".
            String replacement = mentionQuery + "\\b";
            query = query.replaceAll(replacement, user.getUsername() + " ");
            commentEdit.setText(query);
            // Moves the cursor to the end of the rewritten text.
            commentEdit.setSelection(commentEdit.getText().toString().length());
        }
    }

    /**
     * Handles runtime permission results related to image operations.
     */
    @Override
    public void onRequestPermissionsResult(int permissionRequestCode, String[] permissionId, int[] permissionResults) {
        // The request code is not checked and only the first result is read. An empty result array
        // skips straight to the super call.
        if (permissionResults.length > 0) {
            if (permissionResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A granted share sets pendingAction, so onRestart shows an ad when the user comes
                // back. A granted save shows an ad only if ImageSaver.save succeeds.
                if (pendingMode == 0) {
                    pendingAction = 1;
                    ImageSaver.share(pendingBitmap, pendingName, pendingSubject, this);
                } else if (ImageSaver.save(pendingBitmap, pendingName, this)) {
                    showAd();
                }
            } else {
                Toast.makeText(UserByUser.this, "يجب السماح للوصول للذاكرة لكي تستطيع مشاركة او حفظ الصور الصور", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(permissionRequestCode, permissionId, permissionResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Shows the ad once after a share and resets the flag, so later restarts show nothing.
        if (pendingAction == 1) {
            showAd();
            pendingAction = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        Call<UserProfileResponse> call = mainCall;
        if (call != null) call.isCanceled();
        super.onStop();
    }

    /**
     * Shows a popup menu with actions such as blocking or reporting the user.
     *
     * @param v anchor view for the popup
     */
    public void showOptionsMenu(View v) {
        loadSessionToken();
        X popup = new X(this, v);
        popup.a(R.menu.menuubu);
        // Handles the block and report items, each sending one request with the viewed user's id
        // and the SDK level. Any other item returns false, and the two handled items return true.
        popup.b(item -> {
            Call<ActionResponse> optionCall;
            if (item.getItemId() == R.id.manu_ubu_block) {
                // Block uses the lazy getters for the id and token.
                optionCall = ApiClient.getInstance().getService().addblock(getUserId(), getUserToken(), userId, Build.VERSION.SDK_INT);
                optionCall.enqueue(new Callback<ActionResponse>() {
                    @Override
                    public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                        // Success and failure bodies both produce the same themed dialog with the
                        // server's message and a thanks button.
                        if (!isFinishing() && response.body() != null) {
                            if (response.body().success) {
                                m.a dialogBuilder;
                                // Theme comes from the "all" preferences key "theme_plus",
                                // defaulting to AppTheme_Light. Any value other than Light or Girl
                                // gets the dark dialog style.
                                String preferredTheme = getSharedPreferences("all", MODE_PRIVATE).getString("theme_plus", "AppTheme_Light");
                                if (preferredTheme.equals("AppTheme_Light")) {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Light_Dialog);
                                } else if (preferredTheme.equals("AppTheme_Girl")) {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Girl_Dilog);
                                } else {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Dark_delog);
                                }

                                dialogBuilder.n("حظر");
                                dialogBuilder.g(response.body().message);
                                dialogBuilder.k("شكرا", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog3, int which) {

                                    }
                                });
                                dialogBuilder.p();

                            } else {

                                m.a dialogBuilder;
                                String preferredTheme = getSharedPreferences("all", MODE_PRIVATE).getString("theme_plus", "AppTheme_Light");
                                if (preferredTheme.equals("AppTheme_Light")) {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Light_Dialog);
                                } else if (preferredTheme.equals("AppTheme_Girl")) {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Girl_Dilog);
                                } else {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Dark_delog);
                                }

                                dialogBuilder.n("حظر");
                                dialogBuilder.g(response.body().message);
                                dialogBuilder.k("شكرا", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog3, int which) {

                                    }
                                });
                                dialogBuilder.p();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<ActionResponse> call, Throwable t) {
                        // The error Snackbar is anchored to contentLayout and shows the
                        // throwable's text after the connection error string.
                        if (!isFinishing()) {
                            Snackbar snackbar = Snackbar.D(contentLayout, getString(R.string.error_connection) + t.toString(), Snackbar.LENGTH_LONG);
                            snackbar.F(0xFFFF0000);
                            snackbar.H();
                        }
                    }
                });
            } else if (item.getItemId() == R.id.manu_ubu_report) {
                // Report reads myId and myToken directly rather than through getUserId and
                // getUserToken, so it sends whatever those fields hold.
                optionCall = ApiClient.getInstance().getService().addreportuser(myId, myToken, userId, Build.VERSION.SDK_INT);
                optionCall.enqueue(new Callback<ActionResponse>() {
                    @Override
                    public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                        // Both outcomes show a themed dialog with the server's message. A null
                        // body shows nothing.
                        if (response.body() != null && !isFinishing()) {
                            if (response.body().success) {
                                m.a dialogBuilder;
                                String preferredTheme = getSharedPreferences("all", MODE_PRIVATE).getString("theme_plus", "AppTheme_Light");
                                if (preferredTheme.equals("AppTheme_Light")) {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Light_Dialog);
                                } else if (preferredTheme.equals("AppTheme_Girl")) {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Girl_Dilog);
                                } else {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Dark_delog);
                                }

                                dialogBuilder.n("ابلاغ");
                                dialogBuilder.g(response.body().message);
                                dialogBuilder.k("شكرا", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog3, int which) {
                                    // The thanks button dismisses the dialog explicitly.
                                    dialog3.dismiss();
                                    }
                                });
                                dialogBuilder.p(); 
                            } else {

                                m.a dialogBuilder;
                                String preferredTheme = getSharedPreferences("all", MODE_PRIVATE).getString("theme_plus", "AppTheme_Light");
                                if (preferredTheme.equals("AppTheme_Light")) {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Light_Dialog);
                                } else if (preferredTheme.equals("AppTheme_Girl")) {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Girl_Dilog);
                                } else {
                                    dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Dark_delog);
                                }

                                dialogBuilder.n("حظر");
                                dialogBuilder.g(response.body().message);
                                dialogBuilder.k("شكرا", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog3, int which) {

                                    }
                                });
                                dialogBuilder.p();

                            }

                            }
                    }

                    @Override
                    public void onFailure(Call<ActionResponse> call, Throwable t) {
                        // Shows the same red connection-error Snackbar as the block failure.
                        if (!isFinishing()) {
                            Snackbar snackbar = Snackbar.D(contentLayout, getString(R.string.error_connection) + t.toString(), Snackbar.LENGTH_LONG);
                            snackbar.F(0xFFFF0000);
                            snackbar.H();
                        }
                    }
                });
            } else return false;
            return true;
        });
        popup.c();
    }

    /**
     * Checks the storage permission, then saves or shares the pending image.
     */
    public void checkStoragePermission() {
        // The result is compared with PERMISSION_GRANTED. When it is not granted, both branches
        // below send the same request with code 0, which onRequestPermissionsResult does not
        // inspect.
        int permissionResult = androidx.core.content.a.a(UserByUser.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
            boolean shouldRequest = (androidx.core.app.b_2.q(this, Manifest.permission.WRITE_EXTERNAL_STORAGE));
            if (shouldRequest) {
                androidx.core.app.b_2.p(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                androidx.core.app.b_2.p(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            }
        } else {
            // Permission already held: the pending action runs now. Sharing from here leaves
            // pendingAction unchanged, so onRestart shows no ad afterwards.
            if (pendingMode == 0) {
                ImageSaver.share(pendingBitmap, pendingName, pendingSubject, this);
            } else if (ImageSaver.save(pendingBitmap, pendingName, this)) {
                showAd();
            }
        }
    }

    /**
     * Follows or unfollows the viewed user.
     */
    public void toggleFollow() {
        // The server decides the new state. Status 0 shows the follow label with the heart-off
        // icon, and any other status shows the friends label with the heart-on icon. followState
        // itself is not changed.
        loadSessionToken();
        ApiClient.getInstance().getService().addflwo(getUserId(),
                getUserToken(), userId,
                Build.VERSION.SDK_INT)
           .enqueue(new Callback<ActionResponse>() {
               @Override
               public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                   // A null body or a finishing activity is dropped silently. A rejected request
                   // shows the server message in red.
                   if (response.body() == null || isFinishing()) return;
                   if (response.body().success) {
                       if (response.body().status == 0) {
                           flowView.setText(" متابعة");
                           Snackbar sb = Snackbar.D(contentLayout, response.body().message, Snackbar.LENGTH_SHORT);
                           sb.F(0xFF00FF00);
                           sb.H();
                           heartView.setImageResource(R.drawable.ic_heartoff);
                       } else {
                           flowView.setText("الاصدقاء");
                           Snackbar sb = Snackbar.D(contentLayout, response.body().message, Snackbar.LENGTH_SHORT);
                           sb.F(0xFF00FF00);
                           sb.H();
                           heartView.setImageResource(R.drawable.ic_heartson);
                       }
                   } else {
                       Snackbar sb = Snackbar.D(contentLayout, response.body().message, Snackbar.LENGTH_SHORT);
                       sb.F(0xFFFF0000);
                       sb.H();
                   }
               }

               @Override
               public void onFailure(Call<ActionResponse> call, Throwable t) {
                   // Network failures show the connection error string plus the throwable's text.
                   if (!isFinishing()) {
                       Snackbar sb = Snackbar.D(contentLayout, getString(R.string.error_connection) + t.toString(), Snackbar.LENGTH_LONG);
                       sb.F(0xFFFF0000);
                       sb.H();
                   }
               }
           });
    }


    /**
     * Displays a dialog allowing the user to send a direct message to the viewed user.
     */
    @SuppressLint({"ResourceAsColor", "SetTextI18n", "UseCompatLoadingForDrawables"})
    public void showMessageDialog() {
        // The message text is sent as typed, with no local check for empty input.
        loadSessionToken();
        final EditText messageEdit = new EditText(this);
        m.a dialogBuilder;
        // The theme is chosen the same way as in the block and report dialogs.
        String preferredTheme = getSharedPreferences("all", MODE_PRIVATE).getString("theme_plus", "AppTheme_Light");
        if (preferredTheme.equals("AppTheme_Light")) {
            dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Light_Dialog);
        } else if (preferredTheme.equals("AppTheme_Girl")) {
            dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Girl_Dilog);
        } else {
            dialogBuilder = new m.a(UserByUser.this, R.style.AppTheme_Dark_delog);
        }
        // The title view is local and shadows the titleView field. It shows the name taken from
        // the "nu" extra.
        TextView titleView = new TextView(this);
        titleView.setTextSize(16);
        titleView.setText("رسالة الى " + userName);
        dialogBuilder.e(titleView);
        dialogBuilder.o(messageEdit);
        dialogBuilder.l(getResources().getDrawable(R.drawable.sendmssg));
        dialogBuilder.k("ارسال", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                String messageText = messageEdit.getText().toString();
                // Uses the myToken field directly rather than getUserToken.
                String token = myToken;
                String packageName = getPackageName();
                ApiClient.getInstance()
                        .getService()
                        .send_messages_frist(myId, getString(R.string.pasealow),
                                token, messageText, userId, packageName, Build.VERSION.SDK_INT)
                        .enqueue(new Callback<ActionResponse>() {
                            @Override
                            public void onResponse(Call<ActionResponse> call,
                                                   Response<ActionResponse> response) {
                                // Success cancels the dialog and shows the server message in
                                // green. A rejected request shows the message in red and leaves
                                // the dialog alone.
                                if (!isFinishing() && response.body() != null) {
                                    if (response.body().success) {
                                        dialog.cancel();
                                        Snackbar sb = Snackbar.D(contentLayout, response.body().message, Snackbar.LENGTH_SHORT);
                                        sb.F(0xFF00FF00);
                                        sb.H();
                                    } else {
                                        Snackbar sb = Snackbar.D(contentLayout, response.body().message, Snackbar.LENGTH_SHORT);
                                        sb.F(0xFFFF0000);
                                        sb.H();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ActionResponse> call, Throwable t) {
                                if (!isFinishing()) {
                                    Snackbar sb = Snackbar.D(contentLayout, getString(R.string.error_connection) + t.toString(), Snackbar.LENGTH_LONG);
                                    sb.F(0xFFFF0000);
                                    sb.H();
                                }
                            }
                        });
            }
        });
        dialogBuilder.i(getResources().getDrawable(R.drawable.ic_close_blackdp));
        dialogBuilder.h("الغاء", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel button only closes the dialog, and nothing is sent.
                dialog.cancel();
            }
        });
        dialogBuilder.p();

    }
    /**
     * Sends text to another app through a share intent.
     *
     * @param text text to share
     */
    public void shareText(String text) {
        // Example: "hello" is sent as "hello...\n". startActivity is called without a chooser, so
        // it throws ActivityNotFoundException if no app accepts text/plain.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text + "..." + "\n");
        startActivity(share);
    }

    /**
     * Shares an image, checking the storage permission first on API 22 and above.
     *
     * @param img final image
     * @param name image name
     * @param shareText text to include with the image
     */
    public void shareImage(Bitmap img, String name, String shareText) {
        // The pending fields are set first so the permission result can complete the share.
        pendingBitmap = img;
        pendingMode = 0;
        pendingSubject = shareText;
        pendingName = name;
        // API 22 and above goes through checkStoragePermission. Below that the image is shared at
        // once and pendingAction is set, so onRestart shows an ad.
        if (Build.VERSION.SDK_INT >= 22) {
            checkStoragePermission();
        } else {
            pendingAction = 1;
            ImageSaver.share(img, name, shareText, this);
        }
    }
}
