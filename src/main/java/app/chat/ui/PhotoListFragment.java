/*
 * Shows a list of posts and a row of stories fetched through ChatService, and handles the per-post
 * actions that reach onItemAction. onCreateView wires both lists, their adapters, paging scroll
 * listeners and swipe refresh; R reloads whichever adapter is still empty. The Retrofit calls
 * deliver their results to ActionDispatcher and MultiCallback objects built with this fragment. A
 * post action opens a reusable comment snackbar, copies a title or saves a post image, and below
 * API 33 a save first needs storage permission. The pending fields keep the image, path, title and
 * ad flag on the fragment after onItemAction returns, and R reads pendingAction.
 */
package app.chat.ui;

import clipboard.ClipboardHelper;

import permission.PermissionChecker;

import rationale.PermissionHelper;

import listeners.ActionListener;

import retrofit2.Call;

import app.network.ApiClient;

import app.callbacks.MultiCallback;

import app.chat.handlers.FocusLossListener;

import app.chat.handlers.SubmitClickListener;

import app.chat.list.ChatListAdapter;

import app.chat.list.StoryAdapter;

import app.media.MediaUtils;

import app.measurement.ActionDispatcher;

import app.story.StoryDialog;

import app.ui.ClickHandler;

import consent.ump.ConsentManager;

import app.chat.api.ChatService;

import app.chat.api.GlideRequestManager;

import app.chat.api.GlideRequests;

import decoration.SpacingDecoration;

import snackbar.SnackbarHelper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.C_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.l_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.Temp.StateLayout;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Models.Placeholder;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.SendMessages;
import prisavan.msgatiplus.R;

public class PhotoListFragment extends Fragment implements View.OnClickListener, ActionListener {

    public RecyclerView photoList;
    public SwipeRefreshLayout refreshLayout;
    public ConstraintLayout messageButton;
    public StateLayout stateLayout;
    public PagingScrollListener scrollListener;
    public ChatListAdapter photoAdapter;
    public StoryAdapter storyAdapter;
    public RecyclerView storyList;
    public ConstraintLayout emptyLayout;
    public ImageView profileImage;
    public Toolbar toolbar;
    public SnackbarHelper snackbar;
    public SocialAutoCompleteTextView commentInput;
    public StoryDialog unusedLoader;
    public ConsentManager progressDialog;
    public Call statusCall;
    public Call pageCall;
    public Call unusedCall;
    /**
     * Backing list handed to the post adapter in onCreateView.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList storyItems = new ArrayList();
    public final ArrayList pendingItems = new ArrayList();
    public String searchText = "";
    public ArrayList selectedItems;
    public String pendingTitle;
    /**
     * Set to 1 by the save-and-scan action and to 0 by the download action; when it is 1, R resets
     * it and shows an interstitial ad.
     */
    public int pendingAction;
    public Bitmap pendingBitmap;
    public String pendingPath;
    /**
     * Both launchers are created during field initialization: action 1 in onItemAction uses this
     * one (callback 0), and action 7 uses the one below (callback 1).
     */
    public final l_2 storagePermissionLauncher = (l_2) Z(new C_2(3),
            new StorageGrantCallback(this, 0));
    public final l_2 storagePermissionLauncherForDownload = (l_2) Z(new C_2(3),
            new StorageGrantCallback(this, 1));

    // Inserts a placeholder item before each entry whose index is 1 modulo 15.
    public static ArrayList withPlaceholders(PhotoListFragment fragment, List list) {
        // One Placeholder instance goes into every slot, so all placeholder entries are the same
        // object.
        Placeholder placeholder = new Placeholder();
        ArrayList result = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            // With 20 entries, placeholders go before indices 1 and 16, giving 22 items: entry 0,
            // placeholder, entries 1 to 15, placeholder, entries 16 to 19.
            if (i % 15 == 1) {
                result.add(placeholder);
            }
            result.add(list.get(i));
        }
        return result;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_photo_list, container, false);
        this.photoList = (RecyclerView) view.findViewById(R.id.photo_list);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.photo_refresh);
        this.messageButton = (ConstraintLayout) view.findViewById(R.id.photo_bottom_bar);
        this.toolbar = (Toolbar) view.findViewById(R.id.main_toolbar);
        this.stateLayout = (StateLayout) view.findViewById(R.id.photo_state);
        this.storyList = (RecyclerView) view.findViewById(R.id.photo_stories);
        this.emptyLayout = (ConstraintLayout) view.findViewById(R.id.photo_top_info);
        ImageView backButton = (ImageView) view.findViewById(R.id.avatar_img);
        this.profileImage = (ImageView) view.findViewById(R.id.photo_search_icon);
        AppBarLayout appBar = (AppBarLayout) view.findViewById(R.id.photo_app_bar);
        this.selectedItems = new ArrayList();
        FragmentActivity activity = v();
        // The toolbar title is set and handed to setupToolbar only when the host is Mainusercaty;
        // other hosts leave the toolbar untouched.
        if (activity instanceof Mainusercaty) {
            Mainusercaty main = (Mainusercaty) activity;
            String title = this.A().getString(R.string.photos_title);
            this.toolbar.setTitle(title);
            main.setupToolbar(this.toolbar, null);
        }
        this.stateLayout.showLoading();
        LinearLayoutManager photoLayout = new LinearLayoutManager(1);
        int storySpacing = this.A().getDimensionPixelSize(R.dimen.story_spacing);
        // The post list gets half the story spacing, so a story_spacing of 16 gives
        // SpacingDecoration 8 for posts and 16 for stories.
        this.photoList.addItemDecoration(new SpacingDecoration(storySpacing / 2));
        // A null item animator turns off add, remove and change animations for the post list.
        this.photoList.setItemAnimator(null);
        this.photoList.setLayoutManager(photoLayout);
        // The adapter gets this fragment's items list and the fragment itself, which implements
        // ActionListener.
        this.photoAdapter = new ChatListAdapter(this.items, GlideRequests.with(this), this);
        // The refresh indicator starts on before any request is made; stopRefreshing turns it off.
        this.refreshLayout.setRefreshing(true);
        this.photoList.setAdapter(this.photoAdapter);
        LinearLayoutManager storyLayout =
                new LinearLayoutManager(0);
        this.storyList.addItemDecoration(new SpacingDecoration(storySpacing));
        this.storyList.setLayoutManager(storyLayout);
        this.storyAdapter = new StoryAdapter(this.storyItems,
                (GlideRequestManager) com.bumptech.glide.c_2.f(this.x()),
                new CallbackDispatcher(2, this));
        this.storyList.setAdapter(this.storyAdapter);
        // Each list gets its own PagingScrollListener on its own layout manager, tagged 0 for
        // posts and 1 for stories.
        this.scrollListener =
                new PagingScrollListener(this, photoLayout, 0);
        PagingScrollListener storyScrollListener =
                new PagingScrollListener(this, storyLayout, 1);
        this.storyList.h(storyScrollListener);
        this.photoList.h(this.scrollListener);
        this.refreshLayout.setOnRefreshListener(new MentionTextWatcher(this));

        // The account's profile photo is loaded circle-cropped at 300 by 300 pixels, and
        // action_profile shows until it arrives.
        String profileUrl = Account_Status.getProfile_settings(this.v()).getPhoto_user_profile();
        GlideRequests.with(this).load(profileUrl).placeholder(R.mipmap.action_profile)
                .circleCrop().override(300, 300).into(this.profileImage);
        return view;
    }

    @Override
    public final void P(boolean visible) {
        // Dismisses the snackbar and progress dialog only when the flag is true.
        if (visible) {
            this.dismissDialogs();
        }

    }

    @Override
    public final void Q() {
        this.dismissDialogs();
        this.k0 = true;
    }

    @Override
    public final void R() {
        this.k0 = true;
        // Loads only when the post adapter is empty, so returning with posts already shown does
        // not fetch them again.
        if (this.photoAdapter != null && this.photoAdapter.items.size() == 0) {
            this.loadTokenStatus();
        }

        if (this.storyAdapter != null) {
            // An empty story row starts again from page 0; a filled one is only refreshed.
            if (this.storyAdapter.items.size() == 0) {
                this.loadStories(0);
            } else {
                this.storyAdapter.refresh();
            }
        }

        // The flag is reset before the ad is shown, so the ad runs once for each save-and-scan
        // action.
        if (this.pendingAction == 1) {
            this.pendingAction = 0;
            Ads_InterstitialAd.show_ads(this.v(), null);
        }

    }

    @Override
    public final void W(View view) {
        // messageButton is assigned in onCreateView, so this must run after it.
        this.messageButton.setOnClickListener(this);
    }

    public final void loadTokenStatus() {
        Account_Status linked = Account_Status.getProfile_settings(this.v());
        // Once the stored call has been executed, no new request is made; the first request goes
        // through because statusCall starts null.
        if (this.statusCall != null && this.statusCall.isExecuted()) {
            return;
        }
        Token_Status tokenStatus =
                DB_Manager_User.DB_Manager(this.v()).token_do().get_token_status();
        // Falls back to the string "0" when no token row or no token value is stored.
        String token = tokenStatus != null && tokenStatus.getToken() != null ? tokenStatus.getToken() : "0";
        this.statusCall = ((ChatService) ApiClient.getInstance().chatService).getPublicPosts(linked, 0, token);
        this.statusCall.enqueue(new ActionDispatcher(28, this));
    }

    public final void loadStories(int page) {
        Account_Status linked = Account_Status.getProfile_settings(this.v());
        // Page 0 restarts the row: with 5 stories shown, the adapter list is cleared and 5
        // removals are reported, then the account is added to storyItems as the first entry and
        // the loading state is shown.
        if (page == 0) {
            StoryAdapter adapter = this.storyAdapter;
            ArrayList adapterItems = adapter.items;
            int size = adapterItems.size();
            adapterItems.clear();
            adapter.notifyItemsRemoved(size);
            this.storyItems.add(linked);
            this.storyAdapter.refresh();
            this.stateLayout.showLoading();
        }

        // Same guard as in loadTokenStatus, applied to pageCall.
        if (this.pageCall != null && this.pageCall.isExecuted()) {
            return;
        }
        this.pageCall = ((ChatService) ApiClient.getInstance().chatService).getPublicStatuses(linked, page);
        this.pageCall.enqueue(new MultiCallback(this, page, 8));
    }

    public final void dismissDialogs() {
        if (this.snackbar != null && this.snackbar.isShown()) {
            this.snackbar.dismiss(3);
        }

        // The dialog is released and nulled, so a later call does not release it a second time.
        if (this.progressDialog != null) {
            this.progressDialog.dismissPopup();
            this.progressDialog.release();
            this.progressDialog = null;
        }
    }

    public final void stopRefreshing() {
        SwipeRefreshLayout swipeLayout = this.refreshLayout;
        if (swipeLayout.K) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onItemAction(Object item, int position, int action, Bitmap bitmap) {
        // The comment bar is built once and then reused. Each action-3 call binds its send
        // handler to this post and position and clears the input text.
        if (action == 3) {
            Post post = (Post) item;
            // The snackbar and its comment view are built only on the first action-3 call; later
            // calls reuse commentInput and the layout.
            if (this.snackbar == null) {
                this.snackbar = SnackbarHelper.make(this.photoList, "", -2);
                View content = View.inflate(this.v(), R.layout.snackbar_comment, null);
                ImageView send = (ImageView) content.findViewById(R.id.snack_send);
                this.commentInput = (SocialAutoCompleteTextView) content.findViewById(R.id.snack_input);
                this.commentInput.setMentionTextChangedListener(new MentionTextWatcher(this));
                send.setOnClickListener(new ClickHandler(13, this));
                this.commentInput
                        .setOnFocusChangeListener(new FocusLossListener(4, this));
                Snackbar.SnackbarLayout snackbarLayout =
                        (Snackbar.SnackbarLayout) this.snackbar.layout;
                // Padding and background are removed, so only the inflated comment layout shows.
                snackbarLayout.setPadding(0, 0, 0, 0);
                this.snackbar.layout.setBackground(null);
                ((ViewGroup) snackbarLayout).addView(content);
            }
            // A new SubmitClickListener carrying this post and position replaces the previous one
            // on snack_cancel.
            this.snackbar.layout.findViewById(R.id.snack_cancel).setOnClickListener(new SubmitClickListener(this,
                    post, position, 4));

            this.commentInput.setText("");
            this.snackbar.show();
        } else if (action == 6) {
            Post post = (Post) item;
            // Action 6 copies the post title to the clipboard and then shows an interstitial ad.
            ClipboardHelper.copyText(this.v(), post.getTitle());
            Ads_InterstitialAd.show_ads(this.v(), null);
        } else if (action == 7) {
            Post post = (Post) item;
            // Action 7 stores the image data on the fragment before any permission request;
            // pendingAction 0 stops R from showing an ad for it.
            this.pendingBitmap = bitmap;
            this.pendingPath = post.getImageUrl();
            this.pendingTitle = post.getTitle();
            this.pendingAction = 0;
            if (this.v() != null) {
                // Below API 33, WRITE_EXTERNAL_STORAGE must be granted (a result of 0). Otherwise
                // the download launcher starts and this call saves nothing. API 33 and above skip
                // the check.
                if (Build.VERSION.SDK_INT < 33) {
                    if (PermissionChecker.checkPermission(this.v(),
                            "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        if (PermissionHelper.shouldShowRationale(this.v(),
                                "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            this.storagePermissionLauncherForDownload
                                    .a("android.permission.WRITE_EXTERNAL_STORAGE");
                        } else {
                            this.storagePermissionLauncherForDownload
                                    .a("android.permission.WRITE_EXTERNAL_STORAGE");
                        }

                        return;
                    }

                    // Saving needs a live activity, so a null or destroyed one ends the action
                    // with no message.
                    if (this.v() == null || this.v().isDestroyed()) {
                        return;
                    }

                    MediaUtils.saveBitmapToPictures(this.pendingBitmap, this.pendingPath,
                            this.v());
                    // On this path the ad follows the save directly, unlike action 1.
                    Ads_InterstitialAd.show_ads(this.v(), null);
                } else {
                    if (this.v() == null || this.v().isDestroyed()) {
                        return;
                    }

                    MediaUtils.saveBitmapToPictures(this.pendingBitmap, this.pendingPath,
                            this.v());
                    Ads_InterstitialAd.show_ads(this.v(), null);
                }
            }
        } else if (action == 0) {
        } else if (action == 1) {
            // Action 1 sets pendingAction before any permission request, so R shows the ad on its
            // next run.
            this.pendingAction = 1;
            Post post = (Post) item;
            this.pendingBitmap = bitmap;
            this.pendingPath = post.getImageUrl();
            this.pendingTitle = post.getTitle();
            if (this.v() != null) {
                if (Build.VERSION.SDK_INT < 33) {
                    if (PermissionChecker.checkPermission(this.v(),
                            "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        if (PermissionHelper.shouldShowRationale(this.v(),
                                "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            this.storagePermissionLauncher
                                    .a("android.permission.WRITE_EXTERNAL_STORAGE");
                        } else {
                            this.storagePermissionLauncher
                                    .a("android.permission.WRITE_EXTERNAL_STORAGE");
                        }

                        return;
                    }

                    if (this.v() == null || this.v().isDestroyed()) {
                        return;
                    }

                    // Unlike action 7, this path passes the title as well and uses
                    // saveBitmapAndScan.
                    MediaUtils.saveBitmapAndScan(this.pendingBitmap, this.pendingPath,
                            this.pendingTitle, this.v());
                } else if (this.v() != null && !this.v().isDestroyed()) {
                    MediaUtils.saveBitmapAndScan(this.pendingBitmap,
                            this.pendingPath, this.pendingTitle, this.v());
                }
            }
        }

    }

    @Override
    public final void onClick(View v) {
        v.getId();
        // Only clicks on the message button are handled; clicks on any other view are ignored.
        if (v.getId() == this.messageButton.getId()) {
            if (!com.bumptech.glide.e_2.d(this.v())) {
                // SendMessages starts only when the check above returns false.
                Intent intent = new Intent(this.x(), SendMessages.class);
                this.startActivity(intent);
            }
        }
    }
}
