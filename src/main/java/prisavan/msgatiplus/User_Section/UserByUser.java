/*
 * Shows another user's profile and a paged list of their posts. onCreate sets the layout.
 * initViews then finds the views and attaches an adapter over items, and loadDb_Data reads a
 * UserInfo extra into userId, numberId and userTag, loads the header photo and sends the first
 * request. onItemAction handles each post by code: 3 opens a reply bar, 6 copies the title, and 7
 * and 1 save the post bitmap, first asking for storage permission below API 33. The static helpers
 * take the activity as an argument, and the lifecycle methods cancel requests still in flight.
 */
package prisavan.msgatiplus.User_Section;

import retrofit2.Call;
import common.PopupMenu;

import content.PermissionChecker;

import compat.PermissionHelper;

import consent.ump.ConsentManager;

import app.adapter.DispatchListener;

import app.chat.handlers.FocusLossListener;
import app.chat.handlers.ScrollPagingListener;
import app.chat.handlers.SubmitClickListener;
import app.chat.handlers.UserByUserCallback;
import app.chat.handlers.UserByUserLoadCallback;
import app.chat.handlers.UserByUserNavListener;

import app.data.MediaCompletionListener;

import listeners.ActionListener;

import clipboard.ClipboardHelper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.C_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import result.ActivityResultLauncher;

import app.story.StoryDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.media.MediaUtils;

import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;

import app.chat.list.ChatListAdapter;

import app.messages.MiscUtils;

import com.bumptech.glide.c_2;

import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Placeholder;
import prisavan.msgatiplus.User_Section.Models.Post;

import menu.MenuPopupHelper;

import notifications.UserInfo;

import decoration.SpacingDecoration;

import snackbar.SnackbarHelper;

import app.network.ApiClient;

/**
 * The activity passes itself to ChatListAdapter and implements ActionListener, whose onItemAction
 * receives the per-post action codes.
 */
public class UserByUser extends Base_Actvity implements ActionListener {

    public static final int DEFAULT_ACTION = 0;

    public RecyclerView recyclerView;
    public TextView followersText;
    public TextView titleText;
    public TextView followingText;
    public TextView postsText;
    public TextView bioText;
    public ImageView badgeIcon;

    public ArrayList selectedItems;
    public ImageView secondaryIcon;
    public ImageView profileImage;
    public ImageView coverImage;
    /**
     * Both ids are parsed from strings in the intent extra and stay 0 when the extra or the string
     * is missing.
     */
    public int userId;
    public int numberId;
    /**
     * Set only when the incoming name starts with "@"; otherwise it stays null and is sent as null
     * with the first request.
     */
    public String userTag;

    public boolean isLoading;

    public ChatListAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView menuIcon;

    /**
     * loadCall holds the first request. Requests kept here are cancelled from onStop or onDestroy:
     * loadCall in both, moreCall only in onDestroy, and refreshCall through cancelRefresh.
     */
    public Call loadCall;
    public Call moreCall;
    public Call followCall;
    public Call refreshCall;

    /**
     * The adapter is built over this same list, so it grows with every page appended by
     * populateItems.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Filled only by populateItems: the page with placeholders mixed in, then appended to items.
     */
    public final ArrayList displayItems = new ArrayList<>();
    public TextView countText;
    public LinearLayout actionLayout1;
    public LinearLayout actionLayout2;
    public LinearLayout footerLayout;
    public FrameLayout contentFrame;
    public ImageView settingsButton;

    /**
     * Reset to 0 in onCreate before any request is sent.
     */
    public int currentPage;
    // 1 once the profile answer is in; follow taps wait for it.
    public int loaded;
    public SnackbarHelper snackbar;

    public ConsentManager consentManager;
    public SocialAutoCompleteTextView mentionInput;

    public String userName;
    public StoryDialog storyDialog;
    /**
     * 0 after a save (code 7), 1 after an export (code 1). onRestart reads it to decide whether to
     * show an interstitial.
     */
    public int restartAction;

    // pending operation
    public Bitmap pendingBitmap;
    public String pendingImageUrl;
    public String pendingTitle;
    public String pendingQuery = "";
    /**
     * The two launchers differ only in the UserByUserCallback variant, 0 or 1. onItemAction uses
     * the first for code 7 and the second for code 1.
     */
    public final ActivityResultLauncher<String> saveStorageLauncher =
            (ActivityResultLauncher<String>) z(new C_2(3), new UserByUserCallback(this, 0));
    public final ActivityResultLauncher<String> exportStorageLauncher =
            (ActivityResultLauncher<String>) z(new C_2(3), new UserByUserCallback(this, 1));

    /**
     * Counting restarts at 0 on every call, so the placeholder positions depend only on the page
     * being added, not on how many items came before.
     */
    public static void populateItems(UserByUser userByUser, List list) {
        userByUser.displayItems.clear();
        Placeholder placeholder = new Placeholder();
        for (int i = 0; i < list.size(); i++) {
            // With a page of 31 posts, i % 15 == 1 holds at i = 1 and i = 16, so the same
            // Placeholder object goes before the second and the seventeenth post, giving 33
            // entries. A one-post page gets no placeholder, and an empty page adds nothing.
            if (i % 15 == 1) {
                userByUser.displayItems.add(placeholder);
            }
            userByUser.displayItems.add(list.get(i));
        }
        // The adapter shows items: each page is appended there.
        userByUser.items.addAll(userByUser.displayItems);
    }

    // stops the refresh indicator if it is currently showing
    public static void stopRefreshing(UserByUser userByUser) {
        // The null check lets this be called before initViews has assigned swipeRefresh.
        SwipeRefreshLayout swipeRefresh = userByUser.swipeRefresh;
        if (swipeRefresh != null && swipeRefresh.K) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Must run after setContentView, since every field here comes from findViewById on that
     * layout. It returns the layout manager so that loadDb_Data can give the paging listener the
     * same one the list uses.
     */
    private LinearLayoutManager initViews() {
        // toolbar / header
        ImageView backButton = findViewById(R.id.mainBack2);
        recyclerView = findViewById(R.id.my_recycler_view);
        followersText = findViewById(R.id.follwers);
        titleText = findViewById(R.id.titleName);
        followingText = findViewById(R.id.following_title);
        postsText = findViewById(R.id.posts_txt);
        bioText = findViewById(R.id.bio);
        badgeIcon = findViewById(R.id.vip_icon);

        // content area
        countText = findViewById(R.id.count_txt);
        footerLayout = findViewById(R.id.footer_companies);
        contentFrame = findViewById(R.id.mainSelector);
        selectedItems = new ArrayList<>();

        // other header elements
        secondaryIcon = findViewById(R.id.sub_name);
        profileImage = findViewById(R.id.userImage);
        coverImage = findViewById(R.id.profile_header_cover);

        // layout manager + spacing decoration + adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.addItemDecoration(new SpacingDecoration(10));
        recyclerView.setLayoutManager(layoutManager);

        swipeRefresh = findViewById(R.id.recyclerView_refresh);
        menuIcon = findViewById(R.id.mainSearch);
        actionLayout1 = findViewById(R.id.action_layout1);
        actionLayout2 = findViewById(R.id.action_layout2);
        settingsButton = findViewById(R.id.more);

        Integer.valueOf(Build.VERSION.RELEASE.substring(0, 1));
        adapter = new ChatListAdapter(
                items,
                (GlideRequestManager) c_2.c(this).e(this),
                this
        );
        recyclerView.setAdapter(adapter);
        adapter.d();

        // navigation: only back logic
        backButton.setOnClickListener(new UserByUserNavListener(this, 0));
        return layoutManager;
    }

    /**
     * Depends on initViews having assigned swipeRefresh, profileImage and recyclerView, and on the
     * layout manager it returned.
     */
    private void loadDb_Data(LinearLayoutManager layoutManager) {

        Serializable internal = getIntent().getSerializableExtra("data");
        String urlProfile_Img = null;


        // If the extra is missing or of another type, the ids stay 0, userTag stays null and the
        // photo URL passed to the image loader is null.
        if (internal instanceof UserInfo) {

            UserInfo chatProfile = (UserInfo) internal;

            if (chatProfile.getUserId() != null
                    && !chatProfile.getUserId().isEmpty()) {
                // parseInt throws NumberFormatException for a non-numeric id, and that exception
                // is not caught here.
                userId = Integer.parseInt(chatProfile.getUserId());
            }


            if (chatProfile.getNumberId() != null
                    && !chatProfile.getNumberId().isEmpty()) {
                numberId = Integer.parseInt(chatProfile.getNumberId());
            }

            if (chatProfile.getName() != null && chatProfile.getName() != null) {

                if (chatProfile.getName().startsWith("@")) {

                    userTag = chatProfile.getName();

                }

            }

            userName = chatProfile.getName();
            urlProfile_Img = chatProfile.getPhoto();

        }

        // header content
        Ads_InterstitialAd.Load_Ads_InterstitialAd(this);
        // The indicator is switched on before the first request goes out. Pull-to-refresh uses the
        // same callback class as that request, with variant 1 instead of 0.
        swipeRefresh.setRefreshing(true);
        swipeRefresh.setOnRefreshListener(new UserByUserLoadCallback(this, 1));
        // When MiscUtils.maxLength is 0, the photo URL from the intent is loaded; any other value
        // shows the bundled blank_profile drawable instead.
        if (MiscUtils.maxLength == 0) {
            ((GlideRequestManager) c_2
                    .c(this)
                    .e(this))
                    .D(urlProfile_Img)
                    .v(300, 300)
                    .i0(R.mipmap.action_profile)
                    .i0(R.mipmap.action_profile)
                    .h0()
                    .T(profileImage);
        } else {
            ((GlideRequestManager) c_2
                    .c(this)
                    .e(this))
                    .u(R.drawable.blank_profile)
                    .v(300, 300)
                    .i0(R.mipmap.action_profile)
                    .h0()
                    .T(profileImage);
        }

        // initial load
        isLoading = false;
        Account_Status accounts_settings = Account_Status.getProfile_settings(this);
        // The first request carries the stored account settings together with the userId, numberId
        // and userTag gathered above, and its answer goes to variant 0 of UserByUserLoadCallback.
        loadCall = ((ChatService) ApiClient.getInstance().service).getUserByUser(
                accounts_settings, userId, 0, numberId, userTag
        );
        loadCall.enqueue(new UserByUserLoadCallback(this, 0));

        //pagination scroll listener
        recyclerView.h(new ScrollPagingListener(this, layoutManager, 2));
    }

    /**
     * Nulling the field after cancel makes a second call do nothing until a new refresh request is
     * stored.
     */
    public final void cancelRefresh() {
        if (refreshCall != null) {
            refreshCall.cancel();
            refreshCall = null;
        }
    }

    public void addmore(View view) {
        // The account settings are read each time the menu opens and handed to the menu's item
        // listener.
        Account_Status accounts_settings = Account_Status.getProfile_settings(this);
        // Initializing the popup menu and giving the reference as current context
        PopupMenu popupMenu = new PopupMenu(UserByUser.this, view);
        // Inflating popup menu from the menu resource
        popupMenu.n(R.menu.user_by);
        popupMenu.N = new MediaCompletionListener(this, accounts_settings);
        MenuPopupHelper helper = (MenuPopupHelper) popupMenu.M;
        // already showing
        if (helper.b()) {
            return;
        }
        // Past the already-showing check, a helper without an anchor view throws instead of
        // showing.
        if (helper.e == null) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }

        int x = 0, y = 0;

        helper.d(x, y, false, false);
    }

    @Override
    public final void onItemAction(Object source, int userViewType, int bg_color, Bitmap position) {

        if (bg_color == 3) {
            Post chatMessage = (Post) source;
            // create a single reusable reply snackbar
            if (snackbar == null) {
                snackbar = SnackbarHelper.make(recyclerView, "", Snackbar.LENGTH_INDEFINITE);

                View snackView = View.inflate(this, R.layout.snackbar_reply, null);


                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.view;

                // remove padding & background
                snackbar.view.setPadding(0, 0, 0, 0);
                snackbar.view.setBackground(null);

                ImageView emoji_btn = snackView.findViewById(R.id.chat_input_emoji);
                mentionInput = snackView.findViewById(R.id.reply_edit_text);
                mentionInput.setMentionTextChangedListener(new DispatchListener(23, this));
                emoji_btn.setOnClickListener(new UserByUserNavListener(this, 1));
                mentionInput.setOnFocusChangeListener(new FocusLossListener(2, this));

                snackbarLayout.addView(snackView);
            }
            // The send listener is replaced on every call, so it carries the post just tapped and
            // its userViewType rather than an earlier one.
            snackbar.view.findViewById(R.id.reply_send).setOnClickListener(new SubmitClickListener(this, chatMessage, userViewType, 2));
            // Clears any text left from an earlier reply, since the same input is reused.
            mentionInput.setText("");
            snackbar.show();
        }
        if (bg_color == 6) {

            Post post = (Post) source;
            String title = post.getTitle();
            // The post title goes to the clipboard, then an interstitial is shown.
            ClipboardHelper.copyText(this, title);
            Ads_InterstitialAd.show_ads(UserByUser.this, null);

        }

        if (bg_color == 7) {

            Post post = (Post) source;
            // The bitmap, URL and title are stored before the permission check, so the direct save
            // below reads them from the fields.
            pendingBitmap = position;
            pendingImageUrl = post.getImageUrl();
            pendingTitle = post.getTitle();

            restartAction = 0;
            // Below API 33, WRITE_EXTERNAL_STORAGE must already be granted for the save to run at
            // once; otherwise the save launcher asks for it. From API 33 on, the save runs without
            // a check.
            if (Build.VERSION.SDK_INT < 33) {
                if (PermissionChecker.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        saveStorageLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        saveStorageLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else {
                    if (!isDestroyed()) { // Check if the activity is destroyed
                        MediaUtils.saveBitmapToPictures(pendingBitmap,
                                pendingImageUrl,
                                UserByUser.this);
                        Ads_InterstitialAd.show_ads(UserByUser.this, null);
                    }
                }
            } else {
                if (!isDestroyed()) { // Check if the activity is destroyed
                    MediaUtils.saveBitmapToPictures(pendingBitmap,
                            pendingImageUrl,
                            UserByUser.this);
                    Ads_InterstitialAd.show_ads(UserByUser.this, null);
                }
            }


        } else if (bg_color == 1) {
            restartAction = 1;
            Post post = (Post) source;
            pendingBitmap = position;
            pendingImageUrl = post.getImageUrl();
            pendingTitle = post.getTitle();

            // Same permission split as the save branch, but requests go through
            // exportStorageLauncher.
            if (Build.VERSION.SDK_INT < 33) {
                if (PermissionChecker.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        exportStorageLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        exportStorageLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else {
                    if (!isDestroyed()) { // Check if the activity is destroyed
                        MediaUtils.saveBitmapAndScan(pendingBitmap,
                                pendingImageUrl,
                                pendingTitle,
                                UserByUser.this);
                    }
                }
            } else {
                if (!isDestroyed()) { // Check if the activity is destroyed
                    MediaUtils.saveBitmapAndScan(pendingBitmap,
                            pendingImageUrl,
                            pendingTitle,
                            UserByUser.this);
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because each of its findViewById calls looks it
        // up.
        setContentView(R.layout.activity_user_viewset);

        // 1) init all views & adapter
        currentPage = 0;
        LinearLayoutManager layoutManager = initViews();

        // 2) load intent data, images, initial API call + pagination logic
        loadDb_Data(layoutManager);
    }

    @Override
    public final void onRestart() {
        // restartAction stays 1 after an export, so every later restart shows an interstitial
        // until a code-7 action sets it back to 0.
        if (restartAction == 1) {
            Ads_InterstitialAd.show_ads(this, null);
        }
        super.onRestart();
    }

    @Override
    public final void onStop() {
        // loadCall is cancelled but kept, and onDestroy cancels it again and clears it. moreCall
        // is left running here.
        if (loadCall != null) {
            loadCall.cancel();
        }
        cancelRefresh();
        super.onStop();
    }

    @Override
    public final void onPause() {
        // The consent manager is released and cleared, so a later pause skips this block until a
        // new one is assigned.
        if (consentManager != null) {
            consentManager.dismissPopup();
            consentManager.release();
            consentManager = null;
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Cancelling and clearing both calls ends any request still in flight when the activity
        // goes away.
        if (loadCall != null) {
            loadCall.cancel();
            loadCall = null;
        }
        if (moreCall != null) {
            moreCall.cancel();
            moreCall = null;
        }
        c_2.b(this).a();
        super.onDestroy();
    }

}
