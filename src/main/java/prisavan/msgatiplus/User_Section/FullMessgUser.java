/*
 * Shows a single post passed in as a Post under the intent's "data" extra, with its author,
 * caption, images, reaction state and a one-column comment list. onCreate copies the post's fields
 * into this class, finishes at once when the extra is not a Post, draws the header and calls
 * updateLikeUi. It then requests the first comment page through loadPosts when the post's category
 * is positive. setLike changes userInfo in place and sends toggleLike. onStop cancels the reaction
 * call and onDestroy cancels both calls.
 */
package prisavan.msgatiplus.User_Section;

import app.list.RecyclerAdapter;

import consent.ump.ConsentManager;

import app.broadcast.ActionCallback;

import app.chat.handlers.MenuLongClickListener;
import app.chat.handlers.UserListCallback;
import app.chat.handlers.UserPanelClickListener;

import app.data.CallbackDispatcher;
import app.data.MultiCallback;

import app.network.ApiClient;

import retrofit2.Call;

import app.adapter.DispatchListener;

import app.measurement.ActionDispatcher;

import app.ui.PagingScrollListener;

import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;

import app.version.TypedWrapper;

import app.messages.MiscUtils;

import decoration.SpacingDecoration;

import com.bumptech.glide.Glide;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.internal.measurement.z1_2;

import java.io.Serializable;
import java.util.ArrayList;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.R;

public   class FullMessgUser extends Base_Actvity {
    public ArrayList items;
    /**
     * Backing list handed to the adapter in onCreate; final, so the adapter and any code filling
     * it share one instance.
     */
    public final ArrayList dataList = new ArrayList<>();
    public GridLayoutManager gridLayout;
    public ConsentManager eventBinding;
    public SocialTextView cap;
    /**
     * The Post from the intent; setLike and updateLikeUi read and change this same object, so the
     * counter and icon follow its fields.
     */
    public Post userInfo;
    /**
     * userId holds the post id and Uid the author's user id, both sent to toggleLike; check holds
     * the post kind, where nonzero shows the verify badge, and sataus_p the view count, where
     * nonzero shows the banner.
     */
    public int userId,Uid,check,sataus_p;
    public ImageView bannerImage,back,listIcon,like_iv,comment,verifyIcon,authorImage,profileImage;
    public TextView cat,loc,names,nameTextView,likeCountText,toolTextView;
    public LinearLayout footer;
    /**
     * Each field holds only the latest call of its kind, so a new one replaces the reference to
     * the old.
     */
    public Call loadRequest,likeRequest;
    public SocialAutoCompleteTextView commentEdit;
    public View popupView;
    public ViewGroup viewGroup;
    public RecyclerView mRecyclerView;
    public PopupWindow popupWindowPopular;
    public RecyclerAdapter adapter;
    /**
     * Copied from the post in onCreate: cpImage is the author image URL, image_profile the banner
     * URL, c_pro the title used as the caption, category the string shown in the location view.
     */
    public String cpImage, image_profile, c_pro,category;
    public String pendingText = "";
    public SwipeRefreshLayout swipeRefreshLayout_folow;

    public final void setLike(int status2) {
        // Assumes userInfo is set, which onCreate guarantees by finishing whenever the extra is
        // not a Post.
        Account_Status pro_un = Account_Status.getProfile_settings(this);
        // Cancel previous in-flight request
        if (likeRequest != null) {
            likeRequest.cancel();
        }
        Animation zoomOut = AnimationUtils.loadAnimation(FullMessgUser.this, R.anim.zoom_out);

        // A first reaction is applied before the reply: count 0 and status 0 with status2 2 become
        // count 1 and status 2, the icon turns to reaction_2 and the counter shows liked_by with
        // 1; the reply goes to TypedWrapper with code 21.
        if (userInfo.getStatus() == 0) {
            like_iv.setAnimation(zoomOut);
            userInfo.setLikeCount(userInfo.getLikeCount() + 1);
            userInfo.setStatus(status2);
            // Update UI
            updateLikeUi(userInfo);
            zoomOut.start();
            likeRequest = ((ChatService) ApiClient.getInstance().service).toggleLike(pro_un, userId, status2, Uid);
            likeRequest.enqueue(new TypedWrapper(21, this));
        }else {
                like_iv.setAnimation(zoomOut);
                zoomOut.start();
                likeRequest = ((ChatService) ApiClient.getInstance().service).toggleLike(pro_un, userId, status2, Uid);
                likeRequest.enqueue(new CallbackDispatcher(21, this));
            }

    }
    /**
     * Has no null checks, so it may only run after onCreate has bound likeCountText, like_iv,
     * comment and cat.
     */
    public final void updateLikeUi(Post item) {


        String likedBy = getResources().getString(R.string.liked_by) + " ";
        // A positive count shows the liked_by text, a space and the number; zero or a negative
        // count shows no_likes_yet.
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
        setLike(1);
    }
    /**
     * offset is where the page starts and uid the id sent to getComments; onCreate passes 0 and
     * the post id.
     */
    public final void loadPosts(int offset, int uid) {
        // Retrofit keeps isExecuted true after a call has finished, so a further page is requested
        // only once loadRequest is null or holds a call that has not been enqueued.
        if (loadRequest != null && loadRequest.isExecuted()) return;

        Account_Status pro_un = Account_Status.getProfile_settings(this);
        swipeRefreshLayout_folow.setRefreshing(true);
        loadRequest = ((ChatService) ApiClient.getInstance().service).getComments(pro_un,uid,offset);
        // The same offset is handed to UserListCallback along with this activity.
        loadRequest.enqueue(new UserListCallback(this,offset,1));

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_post);

        bannerImage =(ImageView)findViewById(R.id.banner_image);
        authorImage =(ImageView)findViewById(R.id.author_image);
        footer=(LinearLayout) findViewById(R.id.footer_layout);
        profileImage =(ImageView)findViewById(R.id.full_profile_image);
        back =(ImageView)findViewById(R.id.full_back);
        cap = findViewById(R.id.caption_text);
        names =findViewById(R.id.author_name);
        loc = findViewById(R.id.location_text);
        mRecyclerView = findViewById(R.id.comments_list);
        viewGroup = findViewById(R.id.comments_container);
        likeCountText=findViewById(R.id.like_count_text);
        comment =(ImageView)findViewById(R.id.comment_icon);
        like_iv = findViewById(R.id.like_icon);
        cat = findViewById(R.id.category_text);
        commentEdit = findViewById(R.id.comment_edit);
        swipeRefreshLayout_folow =findViewById(R.id.comments_refresh);

        //for toolbar
        Toolbar mToolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(mToolbar);
        toolTextView= findViewById(R.id.toolbar_title_text);
        listIcon = findViewById(R.id.back_button);
        verifyIcon = findViewById(R.id.verify_icon);
        nameTextView = findViewById(R.id.post_body);
        items =new ArrayList<>();
        // The same post_grid_space pixel size is passed for all three spacing arguments.
        int gridSpaceDp = getResources().getDimensionPixelSize(R.dimen.post_grid_space);
        mRecyclerView.addItemDecoration(new SpacingDecoration(gridSpaceDp, gridSpaceDp, gridSpaceDp));
        listIcon.setOnClickListener((new UserPanelClickListener(this,5)));
        Serializable getData = getIntent().getSerializableExtra("data");
        // The post's fields are copied into this class here, before any view that uses them is
        // drawn below.
        if (getData instanceof Post){

            Post model = (Post)getData;
            userInfo = model;
            userId = model.getPostId();
            Uid = model.getUserId();
            c_pro = model.getTitle();
            cpImage = model.getAuthor();
            image_profile = model.getImageUrl();
            sataus_p = model.getViewCount();
            category = z1_2.p(model.getCreatedAt());
            check = model.getKind();
            nameTextView.setText(model.getSummary());
            names.setText(model.getLocation());
            toolTextView.setText(getResources().getString(R.string.post_title));

            // An active score of exactly 1 dims the comment icon to half opacity and hides the
            // comments container with INVISIBLE, which still keeps its space; any other score
            // shows it.
            if (model.getActiveScore()==1){
                comment.setAlpha(0.5f);
                viewGroup.setVisibility(View.INVISIBLE);
            }else
                viewGroup.setVisibility(View.VISIBLE);
        }else{
            // Without a Post there is nothing to show, and the code below dereferences userInfo,
            // so the activity closes and setup stops here.
            finish();
            return;
        }
        // Span count 1 gives a single column of comments.
        gridLayout = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(gridLayout);
        // A nonzero kind shows the verify badge; 0 leaves the view as the layout set it.
        if (check != 0) {

            verifyIcon.setVisibility(View.VISIBLE);
            ((GlideRequestManager) Glide.c(this).e(this)).load(R.drawable.verified_badge).into(verifyIcon);
        }

        // Draws the stored reaction, like count and category before any network call.
        updateLikeUi(userInfo);
        //set title
        setTitle("");

        //set manage unlike like
        like_iv.setOnClickListener((new UserPanelClickListener(this,6)));
        like_iv.setOnLongClickListener((new MenuLongClickListener(this,1)));
        likeCountText.setOnClickListener((new UserPanelClickListener(this,7)));
        // A nonzero MiscUtils.bufferSize overrides the caption and name text size; 0 keeps the
        // layout's sizes.
        if (MiscUtils.bufferSize != 0) {
            cap.setTextSize(MiscUtils.bufferSize);
            names.setTextSize(MiscUtils.bufferSize);
        }
        //hashtag, mention and link clicks
        cap.setOnHashtagClickListener(new ActionDispatcher(15,this));
        cap.setOnMentionClickListener(new ActionCallback(25));
        cap.setOnHyperlinkClickListener(new DispatchListener(18,this));
        // The caption shows c_pro, which holds this same title, only when the title is non-empty;
        // otherwise the view is GONE and takes no space.
        if (userInfo.getTitle() != null && !userInfo.getTitle().isEmpty()) {
            cap.setVisibility(View.VISIBLE);
            cap.setText(c_pro);
        } else {
            cap.setVisibility(View.GONE);
        }
        loc.setText(category);
        adapter = new RecyclerAdapter(dataList, (GlideRequestManager) Glide.c(this).e(this),2);
        mRecyclerView.setAdapter(adapter);
        //check list post count
        if (userInfo.getCategory() > 0) {
            swipeRefreshLayout_folow.setRefreshing(true);
            loadPosts(0, userId);
        }
        // With MiscUtils.maxLength at 0 the real images load: the stored profile photo and the
        // author image at 300 by 300, and the banner only for a nonzero view count. Any other
        // value uses the default_author drawable in place of the author and banner URLs.
        if (MiscUtils.maxLength == 0) {
            Account_Status pro_un =Account_Status.getProfile_settings(this);
            ((GlideRequestManager) Glide.c(this).e(this)).load(pro_un.getPhoto_user_profile()).override(300,300).i0(R.mipmap.action_profile).i0(R.mipmap.action_profile).h0().into(profileImage);
            ((GlideRequestManager) Glide.c(this).e(this)).load(cpImage).override(300,300).i0(R.mipmap.action_profile).i0(R.mipmap.action_profile).h0().into(authorImage);
            if (sataus_p != 0) {
                bannerImage.setVisibility(View.VISIBLE);
                ((GlideRequestManager) Glide.c(this).e(this)).load(image_profile).j0().into(bannerImage);
            }else{
                // Clearing the drawable as well as hiding the view drops any image left in the
                // banner.
                bannerImage.setImageDrawable(null);
                bannerImage.setVisibility(View.GONE);
            }


        }else{
            // A nonzero view count loads the stored profile photo and fills both the author image
            // and the banner with default_author.
            if (sataus_p != 0){
                Account_Status pro_un =Account_Status.getProfile_settings(this);

                ((GlideRequestManager) Glide.c(this).e(this)).load(pro_un.getPhoto_user_profile()).override(300,300).i0(R.mipmap.action_profile).h0().into(profileImage);
                ((GlideRequestManager) Glide.c(this).e(this)).load(R.drawable.default_author).override(300,300).i0(R.mipmap.action_profile).h0().into(authorImage);
                ((GlideRequestManager) Glide.c(this).e(this)).load(R.drawable.default_author).g0().into(bannerImage);
            }else{
                bannerImage.setImageDrawable(null);
                bannerImage.setVisibility(View.GONE);
                ((GlideRequestManager) Glide.c(this).e(this)).load(R.drawable.default_author).override(300,300).i0(R.mipmap.action_profile).h0().into(authorImage);
            }
        }

        Account_Status pro_un =Account_Status.getProfile_settings(this);
        // The comment box's mention listener gets this activity, the stored profile and code 16.
        commentEdit.setMentionTextChangedListener(new MultiCallback(FullMessgUser.this,pro_un,16,false));
        back.setOnClickListener((new UserPanelClickListener(this,8)));
        mRecyclerView.h( new PagingScrollListener( 5,this));

    }

    @Override
    public final void onDestroy() {
        // Both requests are cancelled here, so nothing runs on after the activity is gone.
        if (loadRequest != null) loadRequest.cancel();
        if (likeRequest != null) likeRequest.cancel();
        // Releases the binding if onPause has not already done so; onPause nulls it after release.
        if (eventBinding !=  null) {
            eventBinding.release();
            eventBinding = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Dismissing, releasing and nulling the binding means a second pause finds nothing to
        // release.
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
        // The comments load keeps running while stopped; onDestroy cancels it.
        if (likeRequest != null) likeRequest.cancel();
        if (likeRequest != null) likeRequest.cancel();
        Glide.b(this).a();
        super.onStop();
    }
}
