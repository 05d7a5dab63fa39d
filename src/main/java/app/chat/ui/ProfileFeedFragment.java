/*
 * Shows a profile screen with a vertical post feed and a horizontal story strip, each with its own
 * adapter and PagerScrollListener. K inflates the layout and wires both lists, swipe refresh and
 * the profile photo. R requests feed data and story page 0 only when the matching adapter is
 * empty, while P (when hidden) and Q close the comment snackbar and mention popup. Feed actions
 * arrive in onItemAction, keyed by an int kind. Request calls are kept in fields, and an already
 * executed call blocks a repeat of the same request.
 */
package app.chat.ui;

import clipboard.ClipboardHelper;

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
import androidx.fragment.app.l_2;
import androidx.fragment.app.r_2;
import androidx.fragment.app.u_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import app.compat.PermissionHelper;
import decoration.SpacingDecoration;
import app.network.ApiClient;
import listeners.ActionListener;
import snackbar.SnackbarHelper;
import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;
import app.chat.api.GlideRequests;
import app.chat.handlers.FocusLossListener;
import app.chat.handlers.SubmitClickListener;
import app.chat.list.ChatListAdapter;
import app.chat.list.ResultDispatcher;
import app.chat.list.StoryAdapter;
import app.callbacks.MultiCallback;
import app.measurement.ActionDispatcher;
import app.media.MediaUtils;
import app.story.StoryDialog;
import app.ui.ClickHandler;
import consent.ump.ConsentManager;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.Temp.StateLayout;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Models.Placeholder;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.SendMessages;

public class ProfileFeedFragment extends r_2 implements View.OnClickListener, ActionListener {

    public SwipeRefreshLayout swipeRefresh;
    public ConstraintLayout composeBar;
    public ConstraintLayout headerContainer;
    public RecyclerView feedList;
    public RecyclerView storiesList;
    public ImageView profileImage;
    public Toolbar toolbar;
    public StateLayout stateLayout;
    public StoryDialog imageRequest;
    public SnackbarHelper snackbar;
    public ConsentManager mentionPopup;
    public SocialAutoCompleteTextView commentInput;

    /**
     * Holds the latest story page call; loadPage checks it before sending another.
     */
    public Call moreRequest;
    /**
     * Holds the feed request made by requestProfiles, checked the same way.
     */
    public Call profileRequest;
    public Call pendingRequest;
    public ArrayList pendingItems;
    public ChatListAdapter feedAdapter;
    public StoryAdapter storyAdapter;
    public PagerScrollListener verticalScrollListener;
    public String pendingUrl;
    public String pendingName;
    /**
     * Set to 1 by the kind 1 action and to 0 by kind 7. R shows an interstitial when it finds 1,
     * then clears it.
     */
    public int pendingAction;
    /**
     * The bitmap, URL and title are stored before any permission request, so they are still
     * available after this method returns.
     */
    public Bitmap pendingBitmap;

    public final ArrayList feedItems = new ArrayList();
    public final ArrayList storyItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();

    public String searchText = "";
    /**
     * Used by the kind 1 action when storage permission must be requested; its result goes to
     * AdResultListener with mode 0.
     */
    public final l_2 shareStoragePermission = (l_2) Z(new C_2(3),
            new AdResultListener(this, 0)
    );

    /**
     * Used by the kind 7 action in the same way, with AdResultListener mode 1.
     */
    public final l_2 saveStoragePermission = (l_2) Z(
            new C_2(3),
            new AdResultListener(this, 1));

    // Inserts a placeholder entry before every item whose index leaves remainder 1 when divided by 15.
    public static ArrayList withAdSlots(ProfileFeedFragment fragment, List items) {
        // Dereferences fragment, so a null argument fails here with NullPointerException.
        fragment.getClass();
        // One Placeholder instance is shared by every inserted slot.
        Placeholder placeholder = new Placeholder();
        ArrayList result = new ArrayList();
        // For example, 20 items give placeholders before items 1 and 16, for 22 entries in all.
        // Zero or one item gives no placeholder.
        for (int i = 0; i < items.size(); i++) {
            if (i % 15 == 1) {
                result.add(placeholder);
            }
            result.add(items.get(i));
        }
        return result;
    }

    @Override
    public final View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the caller is responsible for attaching the returned view.
        View view = inflater.inflate(R.layout.profile_feed_screen, container, false);
        this.feedList = view.findViewById(R.id.profile_posts_list);
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh);
        this.composeBar = view.findViewById(R.id.bottom_bar_fundamental);
        this.toolbar = view.findViewById(R.id.toolbar_activity);
        this.stateLayout = view.findViewById(R.id.layout_state);
        this.storiesList = view.findViewById(R.id.stories_list);
        this.headerContainer = view.findViewById(R.id.profile_top_info);
        ImageView searchIcon = view.findViewById(R.id.search_icon);
        this.profileImage = view.findViewById(R.id.profile_image);
        AppBarLayout appBar = view.findViewById(R.id.app_bar_home_screen);

        // A fresh list is made each time the view is built.
        this.pendingItems = new ArrayList();
        u_2 activity = v();
        // The toolbar is only titled and installed when the host is a Mainusercaty.
        if (activity instanceof Mainusercaty) {
            Mainusercaty mainScreen = (Mainusercaty) activity;
            this.toolbar.setTitle(A().getString(R.string.profile));
            mainScreen.setupToolbar(this.toolbar, null);
        }

        this.stateLayout.showLoading();
        LinearLayoutManager verticalManager = new LinearLayoutManager(1);
        // The feed gets half this size as spacing and the stories get the full size. With integer
        // division, 11 pixels gives 5 for the feed and 11 for stories.
        int dimensionPixelSize = A().getDimensionPixelSize(R.dimen.dimen5);
        this.feedList.addItemDecoration(new SpacingDecoration(dimensionPixelSize / 2));
        // A null item animator turns off RecyclerView item animations for the feed.
        this.feedList.setItemAnimator(null);
        this.feedList.setLayoutManager(verticalManager);
        
        this.swipeRefresh.setRefreshing(true);
        this.feedAdapter = new ChatListAdapter(this.feedItems, GlideRequests.with(this), this);
        this.feedList.setAdapter(this.feedAdapter);
        
        LinearLayoutManager horizontalManager = new LinearLayoutManager(0);
        this.storiesList.addItemDecoration(new SpacingDecoration(dimensionPixelSize));
        this.storiesList.setLayoutManager(horizontalManager);
        this.storyAdapter = new StoryAdapter(this.storyItems, (GlideRequestManager) com.bumptech.glide.c_2.f(x()), new ResultDispatcher(2, this));
        this.storiesList.setAdapter(this.storyAdapter);
        // Mode 0 serves the feed and mode 1 the stories; only the feed listener is kept in a
        // field.
        this.verticalScrollListener = new PagerScrollListener(this, verticalManager, 0);
        PagerScrollListener storiesScrollListener = new PagerScrollListener(this, horizontalManager, 1);
        this.storiesList.h(storiesScrollListener);
        this.feedList.h(this.verticalScrollListener);
        
        this.swipeRefresh.setOnRefreshListener(new SearchInputListener(this));
        GlideRequests.with(this).D(Account_Status.getProfile_settings(v()).getPhoto_user_profile()).i0(R.mipmap.action_profile).h0().v(300, 300).T(this.profileImage);
        return view;
    }

    @Override
    public final void P(boolean hidden) {
        // Only hiding tears down; becoming visible does nothing here.
        if (hidden) {
            cancelPendingRequests();
        }
    }

    @Override
    public final void Q() {
        cancelPendingRequests();
        k0 = true;
    }

    @Override
    public final void R() {
        k0 = true;
        ChatListAdapter chatAdapter = this.feedAdapter;
        // The feed is requested only when the adapter is empty, so returning to a populated feed
        // keeps its items.
        if (chatAdapter != null && chatAdapter.items.size() == 0) {
            requestProfiles();
        }
        StoryAdapter adapter = this.storyAdapter;
        if (adapter != null) {
            if (adapter.items.size() == 0) {
                loadPage(0);
            } else {
                this.storyAdapter.d();
            }
        }
        
        // The flag is cleared before the ad is shown, so one share triggers at most one
        // interstitial here.
        if (this.pendingAction == 1) {
            this.pendingAction = 0;
            Ads_InterstitialAd.show_ads(v(), null);
        }
    }

    @Override
    public final void W(View view) {
        // Compose-bar taps are handled by onClick.
        this.composeBar.setOnClickListener(this);
    }

    public final void requestProfiles() {
        Account_Status profile = Account_Status.getProfile_settings(v());
        Call request = this.profileRequest;
        // A new call is made only when none is stored or the stored one has not been executed.
        if (request != null && request.isExecuted()) {
            return;
        }
        (this.profileRequest = ((ChatService) ApiClient.getInstance().service).getFollowMessages(profile, 0)).enqueue(new ActionDispatcher(26, this));
    }

    public final void loadPage(int page) {
        Account_Status profile = Account_Status.getProfile_settings(v());
        // Page 0 empties the adapter's items and puts the current account profile into storyItems
        // before requesting. This reset happens even when the guard below skips the request.
        if (page == 0) {
            StoryAdapter adapter = this.storyAdapter;
            ArrayList items = adapter.items;
            int count = items.size();
            items.clear();
            adapter.f(count);
            this.storyItems.add(profile);
            this.storyAdapter.d();
            this.stateLayout.showLoading();
        }
        
        Call request = this.moreRequest;
        // Same executed-call guard as requestProfiles, applied to story pages.
        if (request != null && request.isExecuted()) {
            return;
        }
        (this.moreRequest = ((ChatService) ApiClient.getInstance().service).getStore(profile, page)).enqueue(new MultiCallback(this, page, 7));
    }

    public final void cancelPendingRequests() {
        SnackbarHelper snackbarHelper = this.snackbar;
        if (snackbarHelper != null && snackbarHelper.isShown()) {
            this.snackbar.dismiss(3);
        }
        ConsentManager popup = this.mentionPopup;
        // The popup is dismissed, released and nulled, so any later use has to build a new one.
        if (popup != null) {
            popup.dismissPopup();
            this.mentionPopup.release();
            this.mentionPopup = null;
        }
    }

    public final void stopRefreshing() {
        SwipeRefreshLayout layout = this.swipeRefresh;
        if (layout.K) {
            layout.setRefreshing(false);
        }
    }

    @Override
    public final void onItemAction(Object item, int position, int kind, Bitmap bitmap) {
        // Kind 3 opens a comment bar in a snackbar for the post.
        if (kind == 3) {
            Post post = (Post) item;
            // The snackbar and its inflated comment layout are built only once and reused for
            // later posts.
            if (this.snackbar == null) {
                this.snackbar = SnackbarHelper.make(this.feedList, "", -2);
                View view = View.inflate(v(), R.layout.layout_comment_message_in_text_posts, null);
                View snackbarBase = this.snackbar.snackbarView;
                // The cast throws ClassCastException if the snackbar view is not a
                // Snackbar.SnackbarLayout.
                ViewGroup snackbarLayout = (Snackbar.SnackbarLayout) snackbarBase;
                // Padding and background are removed so the inflated layout supplies the bar's
                // appearance.
                this.snackbar.snackbarView.setPadding(0, 0, 0, 0);
                this.snackbar.snackbarView.setBackground(null);
                View clearButton = view.findViewById(R.id.remove_editext);
                this.commentInput = view.findViewById(R.id.get_editext_edit_text_message_in_text_posts);
                this.commentInput.setMentionTextChangedListener(new SearchInputListener(this));
                clearButton.setOnClickListener(new ClickHandler(12, this));
                this.commentInput.setOnFocusChangeListener(new FocusLossListener(3, this));
                snackbarLayout.addView(view);
            }
            // The send listener is replaced on every call, so a submit targets the current post
            // and position.
            this.snackbar.snackbarView.findViewById(R.id.post_message_in_text_posts).setOnClickListener(new SubmitClickListener(this, post, position, 3));
            // The input is cleared each time, so text typed for an earlier post does not carry
            // over.
            this.commentInput.setText("");
            this.snackbar.show();
            return;
        }

        // Kind 6 copies the post title to the clipboard, then shows an interstitial.
        if (kind == 6) {
            Post post = (Post) item;
            ClipboardHelper.copyText(v(), post.getTitle());
            Ads_InterstitialAd.show_ads(v(), null);
            return;
        }

        // Kind 7 saves the image to pictures and shows an interstitial. It sets pendingAction to 0
        // so R will not show a second ad.
        if (kind == 7) {
            Post post = (Post) item;
            this.pendingBitmap = bitmap;
            this.pendingUrl = post.getImageUrl();
            this.pendingName = post.getTitle();
            this.pendingAction = 0;
            // Without a host activity, the pending values stay stored but nothing is saved.
            if (v() == null) {
                return;
            }
            // Below API 33 the write-storage permission is checked first. On 33 and above the
            // image is saved directly.
            if (Build.VERSION.SDK_INT < 33) {
                if (E.f_2.a(v(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    boolean showRationale = PermissionHelper.shouldShowRationale(v(), "android.permission.WRITE_EXTERNAL_STORAGE");
                    l_2 launcher = this.saveStoragePermission;
                    // Both branches launch the same request, so the rationale result does not
                    // change what happens.
                    if (showRationale) {
                        launcher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    } else {
                        launcher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    }
                }
                // Saving only happens while the activity exists and is not destroyed.
                if (v() != null && !v().isDestroyed()) {
                    MediaUtils.saveBitmapToPictures(this.pendingBitmap, this.pendingUrl, v());
                    Ads_InterstitialAd.show_ads(v(), null);
                }
                return;
            }
            if (v() != null && !v().isDestroyed()) {
                MediaUtils.saveBitmapToPictures(this.pendingBitmap, this.pendingUrl, v());
                Ads_InterstitialAd.show_ads(v(), null);
            }
            return;
        }

        // Kind 0 does nothing, and kinds other than 0, 1, 3, 6 and 7 fall through with no effect.
        if (kind == 0) {
            return;
        }

        // Kind 1 saves and scans the image with its title and shows no ad here. The flag set below
        // makes R show the ad later.
        if (kind == 1) {
            this.pendingAction = 1;
            Post post = (Post) item;
            this.pendingBitmap = bitmap;
            this.pendingUrl = post.getImageUrl();
            this.pendingName = post.getTitle();
            if (v() == null) {
                return;
            }
            if (Build.VERSION.SDK_INT < 33) {
                if (E.f_2.a(v(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    boolean showRationale = PermissionHelper.shouldShowRationale(v(), "android.permission.WRITE_EXTERNAL_STORAGE");
                    l_2 launcher = this.shareStoragePermission;
                    if (showRationale) {
                        launcher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    } else {
                        launcher.a("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    }
                }
                if (v() != null && !v().isDestroyed()) {
                    MediaUtils.saveBitmapAndScan(this.pendingBitmap, this.pendingUrl, this.pendingName, v());
                }
                return;
            }
            if (v() != null && !v().isDestroyed()) {
                MediaUtils.saveBitmapAndScan(this.pendingBitmap, this.pendingUrl, this.pendingName, v());
            }
        }
    }

    @Override
    public final void onClick(View view) {
        view.getId();
        // Only the compose bar is handled; a tap opens SendMessages when the check on the host
        // returns false.
        if (view.getId() == this.composeBar.getId() && !com.bumptech.glide.e_2.d(v())) {
            g0(new Intent(x(), SendMessages.class));
        }
    }
    
}
