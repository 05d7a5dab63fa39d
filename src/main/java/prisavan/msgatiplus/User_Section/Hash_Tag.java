/*
 * Shows the posts for the hashtag passed in the "hash_tag" intent extra as a vertical list and
 * handles actions on them. onCreate builds the list, the adapter and swipe-to-refresh, then asks
 * loadPosts for the first page; responses go to a TypedWrapper bound to this activity. Item taps
 * arrive in onItemAction, which chooses by action type between a reusable comment box, copying a
 * post's title, or saving a post's bitmap, with a storage permission check below API 33. onStop
 * and onDestroy cancel requests still running, and onPause releases the held consent task.
 */
package prisavan.msgatiplus.User_Section;

import retrofit2.Call;

import permissions.PermissionChecker;

import consent.ump.ConsentManager;

import app.adapter.DispatchListener;

import rationale.PermissionHelper;

import app.chat.handlers.HashTagResultCallback;
import app.chat.handlers.HashTagClickListener;

import app.chat.list.ChatListAdapter;

import app.network.ApiClient;

import listeners.ActionListener;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.C_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import launcher.PushPayload;

import java.util.ArrayList;

import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Post;

import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;
import app.data.MediaCompletionListener;
import app.media.MediaUtils;
import app.version.TypedWrapper;
import app.chat.handlers.FocusLossListener;
import app.chat.handlers.SubmitClickListener;
import clipboard.ClipboardHelper;
import decoration.SpacingDecoration;
import com.bumptech.glide.c_2;
import snackbar.SnackbarHelper;

public class Hash_Tag extends Base_Actvity implements ActionListener {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Image and post data from the last save or download action, written in onItemAction before
     * the permission check. mediaName holds the post's image URL and mediaUrl holds its title.
     */
    public Bitmap bitmap;
    public String mediaName, mediaUrl;


    // Storage permission launchers: one for downloading (type 1), one for saving (type 7)
    public final PushPayload downloadImageLauncher =
            (PushPayload) z(new C_2(3), new HashTagResultCallback(this, 1));

    public final PushPayload saveImageLauncher =
            (PushPayload) z(new C_2(3), new HashTagResultCallback(this, 0));


    public SwipeRefreshLayout swipeRefreshLayout;

    public RecyclerView recyclerView;
    public ChatListAdapter adapter;
    public ArrayList hashTagItems;
    public final ArrayList selectedItems = new ArrayList<>();


    public String currentQuery = "";

    public ArrayList<Object> loadedItems;

    public ArrayList<Object> pendingItems;

    /**
     * Handle of the latest page request. Each loadPosts call replaces it, and onStop and onDestroy
     * cancel and clear it.
     */
    public Call loadCall;

    /**
     * Cancelled and cleared in onStop when set.
     */
    public Call refreshCall;

    public SnackbarHelper snackbar;

    public SocialAutoCompleteTextView mentionTextView;

    /**
     * Dismissed and released in onPause when set, then nulled so the next pause does not release
     * it again.
     */
    public ConsentManager pendingTask;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hashtag_user);
        // The same hashtag becomes the title and the query. The refresh listener also gets it, so
        // refreshes ask for the same tag.
        final String value = getIntent().getStringExtra("hash_tag");
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(value);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);


        ImageView back_btn = findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new HashTagClickListener(Hash_Tag.this, 0));


        // The adapter keeps hashTagItems as its backing list, so the list must exist before the
        // adapter is built.
        pendingItems = new ArrayList<>();
        hashTagItems = new ArrayList<>();


        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingDecoration(10));

        GlideRequestManager glide = (GlideRequestManager) c_2.c(Hash_Tag.this).e(Hash_Tag.this);
        adapter = new ChatListAdapter(hashTagItems, glide, Hash_Tag.this);
        recyclerView.setAdapter(adapter);


        swipeRefreshLayout.setOnRefreshListener(new MediaCompletionListener(Hash_Tag.this, value));
        // The spinner is turned on before the first request so it shows while that request runs.
        swipeRefreshLayout.setRefreshing(true);


        loadedItems = new ArrayList<>();
        // The first page starts at offset 0.
        loadPosts(value, 0);


    }

    /**
     * Requests one page of posts for the hashtag, starting at offset, with the saved profile
     * settings. The response arrives later through TypedWrapper code 22. The call is kept in
     * loadCall so lifecycle methods can cancel it.
     */
    public final void loadPosts(String value, int offset) {
        Account_Status settings = Account_Status.getProfile_settings(this);
        ChatService apiService = (ChatService) ApiClient.getInstance().apiService;


        loadCall = apiService.getPostsByHashtag(  settings, value, offset);
        loadCall.enqueue(new TypedWrapper(22, Hash_Tag.this));
    }

    /**
     * Chooses by type. 3 opens the comment box. 6 copies the post title and shows an interstitial
     * ad. 7 saves the bitmap with saveBitmapToPictures plus an ad. 1 saves it with
     * saveBitmapAndScan. Every other type, 0 included, does nothing. Each handled case casts
     * postList to Post.
     */
    @Override
    public final void onItemAction(Object postList, int index, int type, Bitmap bitmap) {
        if (type == 3) {
            Post post = (Post) postList;
            // The comment snackbar and its view are built only on the first tap. Each tap binds
            // the send button to its post, clears the text and shows the same snackbar again.
            if (snackbar == null) {
                snackbar = SnackbarHelper.make(recyclerView, "", Snackbar.LENGTH_INDEFINITE);
                View customView = View.inflate(this, R.layout.comment_box_send, null);

                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.view;
                snackbar.view.setPadding(0, 0, 0, 0);
                snackbar.view.setBackground(null);

                ImageView btnCancel = customView.findViewById(R.id.btnCancel);
                mentionTextView = customView.findViewById(R.id.commentBar);

                mentionTextView.setMentionTextChangedListener(new DispatchListener(19, Hash_Tag.this));

                btnCancel.setOnClickListener(new HashTagClickListener(Hash_Tag.this, 1));
                mentionTextView.setOnFocusChangeListener(new FocusLossListener(1, Hash_Tag.this));

                snackbarLayout.addView(customView);
            }
            // The OK listener is replaced on every tap, so a sent comment goes to this tap's post
            // and index and not to the post from the first tap.
            snackbar.view.findViewById(R.id.btnOk).setOnClickListener(new SubmitClickListener(Hash_Tag.this, post, index, 1));
            // Clearing the text drops any draft left from an earlier post.
            mentionTextView.setText("");
            snackbar.show();
        } else {
            if (type == 6) {
                Post post = (Post) postList;
                ClipboardHelper.copyText(Hash_Tag.this, post.getTitle());
                Ads_InterstitialAd.show_ads(Hash_Tag.this, null);
            } else {
                if (type == 7) {
                    Post post = (Post) postList;

                    // Stored on the activity before the permission check. The save call below
                    // reads mediaName back from this field.
                    this.bitmap = bitmap;
                    this.mediaName = post.getImageUrl();
                    this.mediaUrl = post.getTitle();
                    // Below API 33, any check result other than 0 launches the permission request
                    // through saveImageLauncher, and nothing is saved in this call. From API 33
                    // the save runs at once.
                    if (Build.VERSION.SDK_INT < 33) {
                        if (PermissionChecker.check(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            boolean needRationale = PermissionHelper.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                            if (needRationale) {
                                this.saveImageLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                            } else {
                                this.saveImageLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                            }
                        } else if (!isDestroyed()) {
                            MediaUtils.saveBitmapToPictures(bitmap, this.mediaName, Hash_Tag.this);
                            Ads_InterstitialAd.show_ads(Hash_Tag.this, null);
                        }
                    } else if (!isDestroyed()) {
                        MediaUtils.saveBitmapToPictures(bitmap, this.mediaName, Hash_Tag.this);
                        Ads_InterstitialAd.show_ads(Hash_Tag.this, null);
                    }
                } else if (type != 0) {
                    if (type == 1) {
                        Post post = (Post) postList;

                        this.bitmap = bitmap;
                        this.mediaName = post.getImageUrl();
                        this.mediaUrl = post.getTitle();
                        // Follows the same permission flow as type 7, but uses
                        // downloadImageLauncher. The save goes through saveBitmapAndScan, which
                        // also receives the post title and shows no ad here.
                        if (Build.VERSION.SDK_INT < 33) {

                            if (PermissionChecker.check(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                                boolean needRationale = PermissionHelper.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                                if (needRationale) {
                                    this.downloadImageLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                                } else {
                                    this.downloadImageLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                                }
                            } else if (!isDestroyed()) {
                                MediaUtils.saveBitmapAndScan(bitmap, this.mediaName, this.mediaUrl, this);
                            }
                        } else if (!isDestroyed()) {
                            MediaUtils.saveBitmapAndScan(bitmap, this.mediaName, this.mediaUrl, this);
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancels both requests so no response is handled while the activity is stopped. Nulling the
     * fields makes a later cancel skip them.
     */
    @Override
    public final void onStop() {

        if (this.loadCall != null) {
            this.loadCall.cancel();
            this.loadCall = null;
        }

        if (this.refreshCall != null) {
            this.refreshCall.cancel();
            this.refreshCall = null;
        }
        super.onStop();
    }

    @Override
    public final void onPause() {

        if (this.pendingTask != null) {
            this.pendingTask.dismissPopup();
            this.pendingTask.release();
            this.pendingTask = null;
        }
        super.onPause();
    }


    /**
     * Cancels loadCall if a request is still held when the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        if (this.loadCall != null) {
            this.loadCall.cancel();
            this.loadCall = null;
        }
        super.onDestroy();
    }
}
