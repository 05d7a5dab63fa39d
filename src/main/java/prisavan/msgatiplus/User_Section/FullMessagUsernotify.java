/*
 * Shows one post opened from a notification, with its comment list, reaction icon and like count.
 * onCreate reads the intent's "data" extra as a UserInfo and parses two numbers from its string
 * fields. It binds the views and enqueues getFullMessagesNotify, whose reply goes to
 * UserNotifyCallback. A tap on the like layout calls setReaction, which changes likeModel and
 * redraws through updateLikeUi before sending toggleLike. onPause releases the popup binding, and
 * onDestroy cancels the load, follow and pending calls.
 */
package prisavan.msgatiplus.User_Section;

import retrofit2.Call;

import consent.ump.ConsentManager;

import app.broadcast.ActionCallback;
import app.broadcast.MentionClickListener;

import app.chat.handlers.RequestCallback;
import app.chat.handlers.MenuClickListener;
import app.chat.handlers.UserNotifyCallback;
import app.chat.handlers.InfiniteScrollListener;

import app.data.MultiCallback;

import app.list.RecyclerAdapter;

import app.messages.MiscUtils;

import app.version.TypedWrapper;

import notifications.UserInfo;

import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;

import com.bumptech.glide.Glide;

import app.network.ApiClient;

import decoration.SpacingDecoration;

import text.SpannableHelper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.R;

public class FullMessagUsernotify extends Base_Actvity {

    public RecyclerView mRecyclerView;
    public TextView cat,loc,name,nameTextView,likeCountText;
    public ConsentManager eventBinding;
    public SocialTextView caption;
    public Call pendingRequest;
    /**
     * Number parsed from the notification's message id string and passed as the second argument of
     * both getFullMessagesNotify and toggleLike; it stays 0 when the extra has no message id.
     */
    public int userId;
    public PopupWindow popupWindowPopular;
    public View popupView;
    public ImageView like_iv,comment;
    public ImageView profileImage,authorImage,bannerImage,verifyIcon;
    public SwipeRefreshLayout swipeRefreshLayout_folow;
    public SocialAutoCompleteTextView commentEdit;
    public Call followRequest;
    public Call likeRequest;
    /**
     * Post whose reaction this screen shows and edits in place; fulluserlikelikelayout and
     * setReaction return at once while it is null.
     */
    public Post likeModel;
    public ViewGroup viewGroup;
    public LinearLayout footer;
    /**
     * Parsed from the notification's number id and sent as the last argument of
     * getFullMessagesNotify; 0 when the extra has no number id.
     */
    public int pageCount;
    public boolean isReady;
    public ArrayList cachedItems;
    /**
     * Comment load started in onCreate, kept so onDestroy can cancel it if the activity closes
     * first.
     */
    public Call loadRequest;
    public RecyclerAdapter adapter;
    /**
     * Backing list handed to the adapter in onCreate; final, so the adapter and any code that
     * fills the list share this one instance.
     */
    public final ArrayList dataList = new ArrayList<>();
    public String pendingText = "";

    public final void updateLikeUi(Post item) {
        // Returns before views are bound; like_iv, comment and cat are used without a check, so
        // they must be bound by the time likeCountText is.
        if (likeCountText == null) return;

        String likedBy = getResources().getString(R.string.liked_by) + " ";
        // A positive count shows the liked_by text, a space and the number, e.g. 12 gives the
        // liked_by string followed by " 12"; zero or a negative count shows no_likes_yet.
        if (item.getLikeCount() > 0) {
            likeCountText.setText(
                    SpannableHelper.newBuilder(likedBy).append(String.valueOf(item.getLikeCount())).toString()
            );
        } else {
            likeCountText.setText(getResources().getString(R.string.no_likes_yet));
        }

        // ---- Icon state ----
        if (item.getStatus() == 0) {
            like_iv.setImageResource(R.drawable.reaction_none);
        } else {
            if (item.getStatus() == 1)
                like_iv.setImageResource(R.drawable.reaction_1);
            if (item.getStatus() == 2)
                like_iv.setImageResource(R.drawable.reaction_2);
            if (item.getStatus() == 3)
                like_iv.setImageResource(R.drawable.reaction_3);
            if (item.getStatus() == 4)
                like_iv.setImageResource(R.drawable.reaction_4);
            if (item.getStatus() == 5)
                like_iv.setImageResource(R.drawable.reaction_5);
        }
        // Any nonzero total, negative included, switches to the comment_some icon.
        if (item.getCommentTotal() != 0) {
            comment.setImageResource(R.drawable.comment_some);
        } else {
            comment.setImageResource(R.drawable.comment_none);
        }
        // ---- Category ----
        if (item.getCategory() > 0) {
            cat.setText(getResources().getString(R.string.category_label) + " "+ String.valueOf(item.getCategory()));
        } else {
            cat.setText("");
        }
    }

    /**
     * The View parameter lets it serve as a click handler; it always reacts with status 1.
     */
    public void fulluserlikelikelayout(View v) {
        if (likeModel == null) return;
        setReaction(1);
    }
    public final void setReaction(int status2) {
        if (likeModel == null ) return;
        Account_Status pro_un = Account_Status.getProfile_settings(this);
        // Cancel previous in-flight request
        if (likeRequest != null) {
            likeRequest.cancel();
        }
        Animation zoomOut = AnimationUtils.loadAnimation(FullMessagUsernotify.this, R.anim.zoom_out);
        // With no reaction yet the change is applied locally before the server answers: count 7
        // and status 0 with status2 3 become count 8 and status 3, the UI is redrawn, then
        // toggleLike is sent and its reply goes to RequestCallback.
        if (likeModel.getStatus() == 0) {
            like_iv.setAnimation(zoomOut);
            likeModel.setLikeCount(likeModel.getLikeCount() + 1);
            likeModel.setStatus(status2);
            // Update UI
            updateLikeUi(likeModel);
            zoomOut.start();
            likeRequest = ((ChatService) ApiClient.getInstance().service).toggleLike(pro_un, userId, status2, likeModel.getUserId());
            likeRequest.enqueue(new RequestCallback(this,0));
        }else {
            like_iv.setAnimation(zoomOut);
            zoomOut.start();
            likeRequest = ((ChatService) ApiClient.getInstance().service).toggleLike(pro_un, userId, status2, likeModel.getUserId());

            likeRequest.enqueue(new TypedWrapper(19,this));
        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_post);

        ImageView back = findViewById(R.id.full_back);
        caption = findViewById(R.id.caption_text);
        name = findViewById(R.id.author_name);
        loc = findViewById(R.id.location_text);
        footer = findViewById(R.id.footer_layout);
        viewGroup = findViewById(R.id.comments_container);
        mRecyclerView = findViewById(R.id.comments_list);
        likeCountText=findViewById(R.id.like_count_text);
        comment = findViewById(R.id.comment_icon);
        like_iv = findViewById(R.id.like_icon);
        cat = findViewById(R.id.category_text);
        commentEdit = findViewById(R.id.comment_edit);
        swipeRefreshLayout_folow= findViewById(R.id.comments_refresh);
        //for toolbar
        Toolbar mToolbar =  findViewById(R.id.main_toolbar);
        setSupportActionBar(mToolbar);
        nameTextView = findViewById(R.id.post_body);
        TextView toolTextView = findViewById(R.id.toolbar_title_text);
        ImageView listIcon=(ImageView)findViewById(R.id.back_button);
        verifyIcon=(ImageView)findViewById(R.id.verify_icon);
        listIcon.setOnClickListener((new MenuClickListener(this,7)));

        // The same post_grid_space pixel offset is passed for all three spacing arguments.
        int eightDp = getResources().getDimensionPixelOffset(R.dimen.post_grid_space);
        mRecyclerView.addItemDecoration(new SpacingDecoration(eightDp, eightDp, eightDp));

        cachedItems = new ArrayList<>();

        bannerImage =(ImageView)findViewById(R.id.banner_image);
        profileImage=(ImageView) findViewById(R.id.full_profile_image);
        authorImage =(ImageView)findViewById(R.id.author_image);
        // Anything other than a UserInfo, or no extra at all, leaves userId and pageCount at 0,
        // and the load below still runs with those zeros.
        Serializable getData = getIntent().getSerializableExtra("data");
        if (getData instanceof UserInfo) {
            UserInfo model = (UserInfo) getData;
            if (model.getUserId() != null) {
                String l1 = model.getUserId();
                l1.length();
            }
            // Integer.parseInt throws NumberFormatException on a non-numeric string such as "12a",
            // ending onCreate with an exception; null and empty strings are skipped by the check.
            if (model.getMessageId() != null && !model.getMessageId().isEmpty()) {
                String tine = model.getMessageId();
                userId = Integer.parseInt(tine);
            }
            if (model.getNumberId() != null && !model.getNumberId().isEmpty()) {
                String tine = model.getNumberId();
                pageCount = Integer.parseInt(tine);
            }
        }
        // This profile feeds the comment mention listener and the name text below.
        Account_Status pro_un =Account_Status.getProfile_settings(this);
        //set layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.e1(1);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerAdapter(dataList, (GlideRequestManager) Glide.c(this).e(this),2);
        mRecyclerView.setAdapter(adapter);
        setTitle("");
        toolTextView.setText(getResources().getString(R.string.post_title));

        // A nonzero MiscUtils.bufferSize overrides the caption and name text size; 0 keeps the
        // sizes from the layout.
        if (MiscUtils.bufferSize != 0) {
            caption.setTextSize(MiscUtils.bufferSize);
            name.setTextSize(MiscUtils.bufferSize);
        }
        caption.setOnHashtagClickListener(new ActionCallback(24));
        caption.setOnHyperlinkClickListener(new MentionClickListener(25));
        commentEdit.setMentionTextChangedListener(new MultiCallback(FullMessagUsernotify.this,pro_un,9,false));
        // Shows the title of the profile from Account_Status.getProfile_settings, not a field of
        // the notification.
        name.setText(pro_un.getUser_title());
        // The spinner is switched on first, so it is already showing while the load below is in
        // flight.
        swipeRefreshLayout_folow.setRefreshing(true);

        Account_Status loadProfile = Account_Status.getProfile_settings(this);
        // Starts from offset 0 and hands the reply to UserNotifyCallback together with this
        // activity.
        loadRequest = ((ChatService) ApiClient.getInstance().service).getFullMessagesNotify(loadProfile,userId,0,pageCount);
        loadRequest.enqueue(new UserNotifyCallback(this));

        back.setOnClickListener((new MenuClickListener(this,8)));
        isReady = false;
        mRecyclerView.h( new InfiniteScrollListener(this, layoutManager,0));

    }

    @Override
    public final void onPause() {
        // Releasing and nulling the binding means a second pause finds nothing to release, so
        // release never runs twice on one object.
        if (eventBinding !=  null) {
            eventBinding.dismissPopup();
            eventBinding.release();
            eventBinding = null;
        }
        super.onPause();
    }
    @Override
    public final void onRestart() {
        super.onRestart();
    }
    @Override
    public final void onStop() {
        // The load and the pending comment keep running while stopped; onDestroy cancels them
        // with the follow request.
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Each stored call is cancelled, so Retrofit reports it as a failure rather than handing a
        // success reply to a destroyed activity.
        if (pendingRequest != null) pendingRequest.cancel();
        if (followRequest != null) followRequest.cancel();
        if (loadRequest != null) loadRequest.cancel();
        Glide.b(this).a();
        super.onDestroy();
    }
}
