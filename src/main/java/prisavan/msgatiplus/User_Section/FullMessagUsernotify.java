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

/**
 * Detail screen opened with a UserInfo under the "data" extra. The post id and the page count come
 * from that extra and feed the notification load and the reactions.
 */
public class FullMessagUsernotify extends Base_Actvity {

    public RecyclerView mRecyclerView;
    public TextView cat,loc,name,nameTextView,likeCountText;
    public ConsentManager eventBinding;
    public SocialTextView caption;
    public Call pendingRequest;
    public int userId;
    public PopupWindow popupWindowPopular;
    public View popupView;
    public ImageView like_iv,comment;
    public ImageView profileImage,authorImage,bannerImage,verifyIcon;
    public SwipeRefreshLayout swipeRefreshLayout_folow;
    public SocialAutoCompleteTextView commentEdit;
    public Call followRequest;
    public Call likeRequest;
    public Post likeModel;
    public ViewGroup viewGroup;
    public LinearLayout footer;
    public int pageCount;
    public boolean isReady;
    public ArrayList cachedItems;
    public Call loadRequest;
    public RecyclerAdapter adapter;
    public final ArrayList dataList = new ArrayList<>();
    public String pendingText = "";

    /**
     * Redraws the like count, reaction icon, comment icon and category from one Post. Returns
     * early while likeCountText is still unbound, so it is harmless before onCreate has looked up
     * the views.
     */
    public final void updateLikeUi(Post item) {
        if (likeCountText == null) return;

        String likedBy = getResources().getString(2131951858) + " ";
        // A count of zero or less shows the fixed text instead of the prefixed number.
        if (item.getLikeCount() > 0) {
            likeCountText.setText(
                    SpannableHelper.newBuilder(likedBy).append(String.valueOf(item.getLikeCount())).toString()
            );
        } else {
            likeCountText.setText(getResources().getString(2131951671));
        }

        // ---- Icon state ----
        if (item.getStatus() == 0) {
            like_iv.setImageResource(2131231044);
        } else {
            // Only statuses 1 to 5 have an icon, so any other non-zero status leaves the previous
            // image in place.
            if (item.getStatus() == 1)
                like_iv.setImageResource(2131231045);
            if (item.getStatus() == 2)
                like_iv.setImageResource(2131230843);
            if (item.getStatus() == 3)
                like_iv.setImageResource(2131231180);
            if (item.getStatus() == 4)
                like_iv.setImageResource(2131231010);
            if (item.getStatus() == 5)
                like_iv.setImageResource(2131231196);
        }
        // Any non-zero total picks the first icon, negative values included.
        if (item.getCommentTotal() != 0) {
            comment.setImageResource(2131231033);
        } else {
            comment.setImageResource(2131231032);
        }
        // ---- Category ----
        if (item.getCategory() > 0) {
            cat.setText(getResources().getString(2131951703) + " "+ String.valueOf(item.getCategory()));
        } else {
            // Cleared explicitly so a category from an earlier item doesn't stay on screen.
            cat.setText("");
        }
    }

    /**
     * Has the (View) signature used for click handlers declared in layout XML. It always reacts
     * with status 1.
     */
    public void fulluserlikelikelayout(View v) {
        if (likeModel == null) return;
        setReaction(1);
    }
    /**
     * Does nothing until likeModel is set. Only one reaction request is in flight at a time
     * because the previous one is cancelled first.
     */
    public final void setReaction(int status2) {
        if (likeModel == null ) return;
        Account_Status pro_un = Account_Status.getProfile_settings(this);
        // Cancel previous in-flight request
        if (likeRequest != null) {
            likeRequest.cancel();
        }
        Animation zoomOut = AnimationUtils.loadAnimation(FullMessagUsernotify.this, 2130772030);
        // Unreacted posts are updated locally before the server answers. The count goes up by one
        // and the status becomes status2, so the icon changes at once.
        if (likeModel.getStatus() == 0) {
            like_iv.setAnimation(zoomOut);
            likeModel.setLikeCount(likeModel.getLikeCount() + 1);
            likeModel.setStatus(status2);
            // Update UI
            updateLikeUi(likeModel);
            zoomOut.start();
            // Sends the post id parsed from the intent together with the user id of the post's
            // owner.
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
        setContentView(2131558438);

        ImageView back = findViewById(2131362188);
        caption = findViewById(2131362191);
        name = findViewById(2131362190);
        loc = findViewById(2131362189);
        footer = findViewById(2131362003);
        viewGroup = findViewById(2131361994);
        mRecyclerView = findViewById(2131362187);
        likeCountText=findViewById(2131362181);
        comment = findViewById(2131362180);
        like_iv = findViewById(2131362182);
        cat = findViewById(2131362179);
        commentEdit = findViewById(2131362184);
        swipeRefreshLayout_folow= findViewById(2131362712);
        //for toolbar
        Toolbar mToolbar =  findViewById(2131362778);
        setSupportActionBar(mToolbar);
        nameTextView = findViewById(2131361964);
        TextView toolTextView = findViewById(2131362487);
        ImageView listIcon=(ImageView)findViewById(2131362152);
        verifyIcon=(ImageView)findViewById(2131362149);
        listIcon.setOnClickListener((new MenuClickListener(this,7)));

        int eightDp = getResources().getDimensionPixelOffset(2131165843);
        // The same pixel offset is passed for all three spacing values.
        mRecyclerView.addItemDecoration(new SpacingDecoration(eightDp, eightDp, eightDp));

        cachedItems = new ArrayList<>();

        bannerImage =(ImageView)findViewById(2131362186);
        profileImage=(ImageView) findViewById(2131362192);
        authorImage =(ImageView)findViewById(2131362185);
        // Any extra that isn't a UserInfo leaves userId and pageCount at 0, and the load below
        // still runs with those values.
        Serializable getData = getIntent().getSerializableExtra("data");
        if (getData instanceof UserInfo) {
            UserInfo model = (UserInfo) getData;
            if (model.getUserId() != null) {
                String l1 = model.getUserId();
                l1.length();
            }
            if (model.getMessageId() != null && !model.getMessageId().isEmpty()) {
                String tine = model.getMessageId();
                // The id must be a plain decimal integer string, because parseInt throws
                // NumberFormatException on anything else.
                userId = Integer.parseInt(tine);
            }
            if (model.getNumberId() != null && !model.getNumberId().isEmpty()) {
                String tine = model.getNumberId();
                pageCount = Integer.parseInt(tine);
            }
        }
        Account_Status pro_un =Account_Status.getProfile_settings(this);
        //set layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        layoutManager.e1(1);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerAdapter(dataList, (GlideRequestManager) Glide.c(this).e(this),2);
        mRecyclerView.setAdapter(adapter);
        setTitle("");
        toolTextView.setText(getResources().getString(2131952043));

        // A size of 0 keeps the text sizes set in the layout.
        if (MiscUtils.bufferSize != 0) {
            caption.setTextSize(MiscUtils.bufferSize);
            name.setTextSize(MiscUtils.bufferSize);
        }
        caption.setOnHashtagClickListener(new ActionCallback(24));
        caption.setOnHyperlinkClickListener(new MentionClickListener(25));
        commentEdit.setMentionTextChangedListener(new MultiCallback(FullMessagUsernotify.this,pro_un,9,false));
        name.setText(pro_un.getUser_title());
        // The spinner is switched on before the first load is enqueued.
        swipeRefreshLayout_folow.setRefreshing(true);

        Account_Status loadProfile = Account_Status.getProfile_settings(this);
        // Offset 0 requests the start of the list, and pageCount comes from the intent.
        loadRequest = ((ChatService) ApiClient.getInstance().service).getFullMessagesNotify(loadProfile,userId,0,pageCount);
        loadRequest.enqueue(new UserNotifyCallback(this));

        back.setOnClickListener((new MenuClickListener(this,8)));
        isReady = false;
        mRecyclerView.h( new InfiniteScrollListener(this, layoutManager,0));

    }

    @Override
    public final void onPause() {
        // The popup is dismissed and released, then the field is nulled so a later pause or
        // destroy won't release it again.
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
        if (pendingRequest != null) pendingRequest.cancel();
        if (followRequest != null) followRequest.cancel();
        if (loadRequest != null) loadRequest.cancel();
        Glide.b(this).a();
        super.onDestroy();
    }
}
