/*
 * Shows the user's favourite posts. onCreate turns on the refresh spinner, binds a ChatListAdapter
 * over items with the activity as its ActionListener, and queues ChatService.getFavoriteMessages
 * for page 0 of the stored Account_Status. onItemAction then handles the adapter's action codes: a
 * comment snackbar, copying a title, and saving an image, where older API levels first go through
 * a storage permission request. The image being saved and whether an ad is owed are kept in
 * activity fields, and the two FivertUserCallback instances receive the activity itself. The
 * pending request is cancelled in onStop, and appendWithHeaders builds itemsWithHeaders
 * separately.
 */
package prisavan.msgatiplus.User_Section;

import retrofit2.Call;

import contextsupport.PermissionUtil;

import activitysupport.PermissionHelper;

import clipboard.ClipboardHelper;

import decoration.SpacingDecoration;

import app.chat.handlers.FivertUserCallback;
import app.chat.handlers.ScrollPagingListener;
import app.chat.handlers.FocusLossListener;
import app.chat.handlers.SubmitClickListener;

import app.chat.list.ChatListAdapter;

import app.data.CallbackDispatcher;

import listeners.ActionListener;

import app.ui.ClickHandler;

import app.version.TypedWrapper;

import app.measurement.ActionDispatcher;

import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;

import app.media.MediaUtils;

import consent.ump.ConsentManager;

import snackbar.SnackbarHelper;

import app.network.ApiClient;

import results.ResultLauncher;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.C_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.R;

@SuppressWarnings("unchecked")
public class Fivert_User extends Base_Actvity implements ActionListener, View.OnClickListener
{
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public Call pendingCall;
    /**
     * Backing list handed to the adapter in onCreate.
     */
    public final ArrayList items = new ArrayList<>();
    public final ArrayList tempItems = new ArrayList<>();
    public final ArrayList itemsWithHeaders = new ArrayList<>();
    // Mentions picked from the tag popup for the comment being written.
    public final ArrayList selectedMentions = new ArrayList<>();
    /**
     * pendingBitmap, pendingUrl and pendingName are stored before any permission request, so they
     * remain on the activity after that request is launched.
     */
    public Bitmap pendingBitmap;
    public String pendingUrl, pendingName;
    /**
     * Set to 1 by action 1 so onRestart shows one interstitial and resets it; action 7 sets it to
     * 0.
     */
    public int showAdOnRestart;
    public SnackbarHelper snackbar;
    public ImageView backButton;
    public ChatListAdapter adapter;
    public ScrollPagingListener scrollListener;
    public SocialAutoCompleteTextView mentionInput;
    public ConsentManager loadingDialog;
    public int currentPage;
    public String filterText = "";
    /**
     * Both launchers are field initializers because registerForActivityResult must be called
     * before the activity reaches STARTED. They are built the same way and differ only in the
     * callback index: 0 is launched by action 7 and 1 by action 1.
     */
    public final ResultLauncher permissionLauncher = (ResultLauncher) registerForActivityResult(new C_2(3), new FivertUserCallback(this, 0));
    public final ResultLauncher permissionLauncherRetry = (ResultLauncher) registerForActivityResult(new C_2(3), new FivertUserCallback(this, 1));



    // Inserts a placeholder entry before every 15th item (starting at index 1).
    public static void appendWithHeaders(Fivert_User activity, List list) {
        // A single Placeholder instance is inserted at every header position.
        prisavan.msgatiplus.User_Section.Models.Placeholder placeholder = new prisavan.msgatiplus.User_Section.Models.Placeholder();
        for (int i = 0; i < list.size(); i++) {
            // With 20 items, placeholders go before indexes 1 and 16, giving 22 entries; an empty
            // list adds nothing and a one-item list gets no placeholder.
            if (i % 15 == 1) {
                activity.itemsWithHeaders.add(placeholder);
            }
            activity.itemsWithHeaders.add(list.get(i));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fivert_user);
        recyclerView = findViewById(R.id.fivert_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        setSupportActionBar(findViewById(R.id.main_toolbar));
        setTitle(getResources().getString(R.string.favourites_title));
        // The interstitial is loaded here; show_ads is called later from actions 6 and 7 and from
        // onRestart.
        Ads_InterstitialAd.Load_Ads_InterstitialAd(this);

        getResources().getDimensionPixelSize(R.dimen.list_spacing);
        int margin = getResources().getDimensionPixelSize(R.dimen.story_spacing);
        // Half of story_spacing is the per-item spacing; for example, 16 px becomes 8.
        recyclerView.addItemDecoration(new SpacingDecoration(margin / 2));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        // A null ItemAnimator turns off item change animations.
        recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        recyclerView.setLayoutManager(layoutManager);

        // The spinner is on before the first request is queued; stopRefreshing turns it off.
        refreshLayout.setRefreshing(true);
        adapter = new ChatListAdapter(items, (GlideRequestManager) com.bumptech.glide.c_2.c(this).e(this), this);
        recyclerView.setAdapter(adapter);
        Account_Status account_status = Account_Status.getProfile_settings(this);
        ChatService api_service = (ChatService) ApiClient.getInstance().service;
        // Page 0 is the first page; the Call is kept so onStop can cancel it.
        pendingCall = api_service.getFavoriteMessages(account_status, 0);

        pendingCall.enqueue(new ActionDispatcher(14, this));

        scrollListener = new ScrollPagingListener(this, layoutManager, 0);
        recyclerView.h(scrollListener);
        refreshLayout.setOnRefreshListener(new TypedWrapper(18, this));
    }

    @Override
    public final void onItemAction(Object obj, int position, int action, Bitmap bitmap) {
        if (action == 3) {
            Post post = (Post) obj;
            // The snackbar and its inflated view are built once and then reused. Each tap binds
            // the send button to its post, clears the input and shows it again.
            if (snackbar == null) {
                snackbar = SnackbarHelper.make(recyclerView, "", -2);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.view;
                View snackbarView = View.inflate(this, R.layout.snackbar_comment, null);
                snackbar.view.setPadding(0, 0, 0, 0);
                snackbar.view.setBackground(null);

                ImageView sent = snackbarView.findViewById(R.id.snack_send);
                mentionInput = snackbarView.findViewById(R.id.snack_input);

                mentionInput.setMentionTextChangedListener(new CallbackDispatcher(19, this));
                sent.setOnClickListener(new ClickHandler(7, this));
                mentionInput.setOnFocusChangeListener(new FocusLossListener(0, this));

                snackbarLayout.addView(snackbarView);
            }
            // This listener is replaced on every tap so it always carries the current post and its
            // adapter position.
            snackbar.view.findViewById(R.id.snack_cancel).setOnClickListener(new SubmitClickListener(this, post, position, 0));
            mentionInput.setText("");
            snackbar.show();
            return;
        }
        if (action == 6) {
            // Action 6 copies the post title and then shows an interstitial.
            ClipboardHelper.copyText(this, ((Post) obj).getTitle());
            Ads_InterstitialAd.show_ads(this, null);
            return;
        }
        if (action == 7) {
            Post post = (Post) obj;
            pendingBitmap = bitmap;
            pendingUrl = post.getImageUrl();
            pendingName = post.getTitle();
            showAdOnRestart = 0;
            // Below API 33 a storage permission check comes first; from API 33 the save runs with
            // no permission request.
            if (Build.VERSION.SDK_INT < 33) {
                // A non-zero result means not granted, since PERMISSION_GRANTED is 0; both
                // rationale outcomes launch the same request and return without saving here.
                if (PermissionUtil.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    if (PermissionHelper.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    } else {
                        permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    }
                }
                // isDestroyed guards the save and the ad against a finished activity.
                if (!isDestroyed()) {
                    // Action 7 saves through saveBitmapToPictures and shows the ad at once.
                    MediaUtils.saveBitmapToPictures(pendingBitmap, pendingUrl, this);
                    Ads_InterstitialAd.show_ads(this, null);
                    return;
                }
                return;
            }
            if (!isDestroyed()) {
                MediaUtils.saveBitmapToPictures(pendingBitmap, pendingUrl, this);
                Ads_InterstitialAd.show_ads(this, null);
                return;
            }
            return;
        }
        // Action 0 and any code not handled here do nothing.
        if (action == 0) {
            return;
        }
        // Action 1 marks an ad as owed before any permission request, so onRestart shows it when
        // this activity comes back after being stopped.
        if (action == 1) {
            showAdOnRestart = 1;
            Post post = (Post) obj;
            pendingBitmap = bitmap;
            pendingUrl = post.getImageUrl();
            pendingName = post.getTitle();
            if (Build.VERSION.SDK_INT < 33) {
                if (PermissionUtil.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    if (PermissionHelper.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        permissionLauncherRetry.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    } else {
                        permissionLauncherRetry.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    }
                }
                if (!isDestroyed()) {
                    // Unlike action 7, this path also passes pendingName and shows no ad itself.
                    MediaUtils.saveBitmapAndScan(pendingBitmap, pendingUrl, pendingName, this);
                    return;
                }
                return;
            }
            if (!isDestroyed()) {
                MediaUtils.saveBitmapAndScan(pendingBitmap, pendingUrl, pendingName, this);
                return;
            }
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == backButton.getId()) {
            finish();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (showAdOnRestart == 1) {
            showAdOnRestart = 0;
            Ads_InterstitialAd.show_ads(this, null);
        }
    }

    @Override
    public final void onStop() {
        // Cancelling on stop rather than on destroy drops the favourites request whenever the
        // screen leaves view.
        cancelPending();
        super.onStop();
    }

    public final void cancelPending() {
        if (pendingCall != null) { pendingCall.cancel(); pendingCall = null; }
    }

    public final void dismissPopups() {
        if (snackbar != null && snackbar.isShown()) snackbar.dismiss(3);
        // loadingDialog is dismissed, released and nulled, so a second call skips it.
        if (loadingDialog != null) { loadingDialog.dismissPopup(); loadingDialog.release(); loadingDialog = null; }
    }

    /**
     * Ends the spinner that onCreate turned on.
     */
    public final void stopRefreshing() {
        if (refreshLayout.K) refreshLayout.setRefreshing(false);
    }

}
