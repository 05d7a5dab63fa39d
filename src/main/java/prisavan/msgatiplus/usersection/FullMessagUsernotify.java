/*
 * Shows one message with its comments and lets the user like it or add a comment. onCreate binds
 * the views, reads the message and user ids from the intent extras and sends the detail request,
 * which is handed to NotifyCallback; updateViews copies fields such as messageBody, likeCount and
 * likeState onto the views. Comments are fetched page by page on scroll through loadComments, and
 * the current list size is the offset. postComment adds the new comment to the list before the
 * server answers and takes it back out if the post fails. toggleLike changes the heart icon first
 * and then sends the request. The session user id, token and name come lazily from the "cook"
 * preferences, and every pending call is kept in a field so the lifecycle methods can cancel it.
 */
package prisavan.msgatiplus.usersection;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import media.image.load.core.ImageLoader;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.TagUser.MentionListener;
import prisavan.msgatiplus.TagUser.MentionPopup;
import prisavan.msgatiplus.TagUser.MentionTextWatcher;
import prisavan.msgatiplus.TagUser.MentionUser;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.usersection.adapter.CommentsAdapter;
import prisavan.msgatiplus.usersection.model.Comment;
import prisavan.msgatiplus.usersection.model.NotifyResponse;
import prisavan.msgatiplus.usersection.model.ResultResponse;
import prisavan.msgatiplus.util.AppSettings;
import prisavan.msgatiplus.util.ImageSaver;
import prisavan.msgatiplus.util.SpacingDecoration;
import prisavan.msgatiplus.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullMessagUsernotify extends Base_Actvity implements MentionListener {
    private SocialTextView messageText;
    private TextView userNameText;
    private TextView timeText;
    private TextView categoryText;

    private TextView commentCountText;
    private TextView likeCountText;
    private ImageView commentIcon;
    private ImageView likeIcon;
    private RecyclerView messagesList;
    private SocialAutoCompleteTextView inputText;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView avatarView;
    private ImageView verifiedIcon;
    private ImageView messageImageView;
    private ImageView userImageView;



    /**
     * Lazy caches filled by getCachedToken, getUserId and getUserName, so the preferences are read
     * once rather than on every request.
     */
    private String cachedToken;
    private int cachedUserId;
    private String cachedUserName;

    /**
     * Guards the scroll listener so only one page request is in flight; both callbacks of
     * loadComments reset it.
     */
    private boolean isLoading;

    CommentsAdapter commentsAdapter;

    /**
     * Each pending request is held in a field so that onStop, onDestroy or a newer request can
     * cancel it.
     */
    Call<NotifyResponse> fullNotifyCall;
    private Call<List<Comment>> commentsCall;
    Call<ResultResponse> likeCall;
    private Call<ResultResponse> commentPostCall;

    /**
     * Both default to 0 when the intent lacks the "idm" or "idn" extra.
     */
    private int messageId;
    private int userId;



    String userName;

    String imageUrl;


    int hasImage;
    int isVerified;
    String messageBody;
    String category;
    /**
     * Seconds since the epoch; updateViews multiplies it by 1000 to get milliseconds.
     */
    int timestamp;
    int likeCount;
    int commentCount;
    /**
     * 0 means not liked, 1 is a plain like, 2 to 5 pick a reaction drawable in updateViews;
     * toggleLike treats any non-zero value as liked.
     */
    int likeState;
    int commentState;
    int ownerId;
    /**
     * Last mention query longer than one character; onUserSelected replaces it in the input with
     * the chosen name.
     */
    String mentionQuery="";
    String userImageUrl="null";
    /**
     * Grows with each user picked from the mention popup; postComment matches it against the
     * mentions still present in the text.
     */
    private List<MentionUser> taggedUsers;
    /**
     * The same list object is given to the adapter, and its index is what postComment uses to find
     * and roll back its comment.
     */
    List<Comment> comments=new ArrayList<>();

    MentionPopup mentionPopup;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_messg_user);

        ImageView sendButton = findViewById(R.id.fullusersendcommend);
        messageText = findViewById(R.id.fullusertxtmessages);
        TextView titleText = findViewById(R.id.fullusertitle);
        timeText = findViewById(R.id.fullusertime);
        categoryText = findViewById(R.id.fullusercaty);
        messagesList = findViewById(R.id.fullusermessagesrecyclearview);
        likeCountText = findViewById(R.id.fullmessguserlikemany);
        commentIcon = findViewById(R.id.fullmessgusercommndmanyimag);
        likeIcon = findViewById(R.id.fullmessguserlikemanyimag);
        commentCountText = findViewById(R.id.fullmessgusercommndmany);
        inputText = findViewById(R.id.fullusereditetext);
        swipeRefresh = findViewById(R.id.swipecontainerfullusernew);

        Toolbar toolbar = findViewById(R.id.fullusertoolbar);
        this.setSupportActionBar(toolbar);
        userNameText = findViewById(R.id.user_name);
        TextView titleToolbar = findViewById(R.id.fullusertitletoolbar);
        ImageView backButton = findViewById(R.id.fulluserbackimag);
        verifiedIcon = findViewById(R.id.fill_imagviewuserico_verified);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messagesList.addItemDecoration(new SpacingDecoration(10));
        taggedUsers =new ArrayList<>();
        messageImageView = findViewById(R.id.fulluserimagmessages);
        avatarView = findViewById(R.id.fuulmessagesusercomendlogo);
        userImageView = findViewById(R.id.fulluserimag);
        Intent intent = getIntent();
        messageId = intent.getIntExtra("idm", 0);
        userId = intent.getIntExtra("idn", 0);
        String name = intent.getStringExtra("name");

        // The second argument 1 equals LinearLayoutManager.VERTICAL, so the next line repeats the
        // same orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        messagesList.setLayoutManager(layoutManager);

        commentsAdapter = new CommentsAdapter(comments, ImageLoader.with(this), ownerId);


        commentsAdapter.setHasStableIds(true);
        messagesList.setAdapter(commentsAdapter);

        setTitle("");
        ImageSaver.applyTitle(titleToolbar, name);

        if (AppSettings.fontSize != 0) {
            messageText.setTextSize(AppSettings.fontSize);
            categoryText.setTextSize(AppSettings.fontSize);
            titleText.setTextSize(AppSettings.fontSize);
        }

        inputText.addTagChangeListener(new MentionTextWatcher.OnQueryChangedListener() {
            @Override
            public void onMention(MentionTextWatcher mentionWatcher, CharSequence query) {
                // Single-character queries open no popup; the popup is built once on the first
                // longer query and reused for every later one.
                if(query.length()>1) {
                    if(mentionPopup==null){
                        mentionPopup=new MentionPopup(FullMessagUsernotify.this,inputText);
                    }
                    mentionQuery=String.valueOf(query);
                    mentionPopup.loadMentions(getUserId(), getCachedToken(), 0, mentionQuery);
                }
            }
        });
        SharedPreferences prefs = getSharedPreferences("cook", MODE_PRIVATE);

        titleText.setText(prefs.getString("uname", ""));

        // The refresh spinner stays on until the detail request ends, giving the user feedback
        // while the page is empty.
        swipeRefresh.setRefreshing(true);
        int myId = messageId;
        ImageSaver.prepare(this);
        fullNotifyCall = ApiClient.getInstance().getApi().fullnotify(getUserId(), "sar", getCachedToken(), myId, 0, userId, Build.VERSION.SDK_INT);


        fullNotifyCall.enqueue(new NotifyCallback(this));


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty comment gets an inline error and takes the focus; otherwise the input
                // is disabled until postComment re-enables it.
                boolean cancel = false;
                View focusView = null;
                String commend = inputText.getText().toString();
                if (TextUtils.isEmpty(commend)) {
                    inputText.setError("يجب ان لا يكون فارغ");
                    focusView = inputText;
                    cancel = true;
                }
                if (cancel) {
                    focusView.requestFocus();
                } else {
                    inputText.setEnabled(false);
                    postComment(commend, messageId, ownerId);
                }
            }
        });

        isLoading = false;
        // The isLoading check stops repeated scroll events from sending duplicate requests. The
        // current comment count is sent as the offset, so with 20 comments shown the next request
        // asks from 20.
        messagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // load the next page once the last comment is reached
                if ((layoutManager.s1() == comments.size() - 1)) {
                    if (!isLoading) {
                        isLoading = true;
                        swipeRefresh.setRefreshing(true);
                        loadComments(comments.size(),messageId);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every request still pending so that no network work continues for this screen
        // after it is gone.
        if (likeCall != null) likeCall.cancel();
        if (commentPostCall != null) commentPostCall.cancel();
        if (commentsCall != null) commentsCall.cancel();
        if (fullNotifyCall != null) fullNotifyCall.cancel();
        com.bumptech.glide.c_2.d(this).c();
        super.onDestroy();
    }

    /**
     * An empty or missing cached token triggers a reread; the fallback "null" is not empty, so it
     * stays cached once read.
     */
    private String getCachedToken() {
        if (cachedToken == null || cachedToken.isEmpty()) {
            cachedToken = getSharedPreferences("cook", MODE_PRIVATE).getString("cooktock", "null");
        }
        return cachedToken;
    }

    /**
     * The fallback -1 fails the <= 0 test, so when no id is stored the preferences are read again
     * on every call.
     */
    private int getUserId() {
        if (cachedUserId <= 0) {
            cachedUserId = getSharedPreferences("cook", MODE_PRIVATE).getInt("idumy", -1);
        }
        return cachedUserId;
    }

    private String getUserName() {
        if (cachedUserName == null || cachedUserName.isEmpty()) {
            cachedUserName = getSharedPreferences("cook", MODE_PRIVATE).getString("uname", "null");
        }
        return cachedUserName;
    }

     /**
      * Its public (View) signature is the form a layout onClick attribute needs; it sends the same
      * like toggle as the icon's click listener.
      */
     public void fulluserlikelikelayout(View view) {
        toggleLike(1);
    }

     /**
      * Static and given the activity explicitly; it only stops the spinner when the view exists
      * and is spinning.
      */
     static void hideRefresh(FullMessagUsernotify usernotify){
        if( usernotify.swipeRefresh!=null && usernotify.swipeRefresh.isRefreshing())
            usernotify.swipeRefresh.setRefreshing(false);
    }
    /**
     * Lowers the count by exactly one and resets the comment icon to the uncoloured state.
     */
    public void decrementCommentCount() {
        commentIcon.setImageResource(R.drawable.ic_comment_black);
        commentCount--;
        commentCountText.setText(String.valueOf(commentCount));
    }

    /**
     * Success with a non-empty body appends through the adapter; an empty page or an error leaves
     * the list unchanged. Both paths clear the spinner and isLoading, so a later scroll can retry.
     */
    public void loadComments(int lastId, int messageId) {
        int myid=messageId;
        commentsCall = ApiClient.getInstance().getApi().getcommend(getUserId(), "sar", getCachedToken(), myid, lastId, Build.VERSION.SDK_INT);
        commentsCall.enqueue(new Callback<List<Comment>>() {
            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                isLoading = false;
            }

            @Override
            public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                if (response.body() != null && response.isSuccessful() && !response.body().isEmpty()) {

                    commentsAdapter.addComments(response.body());
                }
                swipeRefresh.setRefreshing(false);
                isLoading = false;
            }
        });
    }
    @Override
    public void onUserSelected(MentionUser user) {
        String comment = inputText.getText().toString();

        taggedUsers.add(user);
        // Both the query and the name are quoted, so regex characters in either are taken
        // literally. Every place where the query ends at a word boundary is replaced: with text
        // "hi ab", query "ab" and name "Abc" the result is "hi Abc ", and the cursor then moves to
        // the end.
        inputText.setText(comment.replaceAll(Pattern.quote(mentionQuery) + "\\b", Matcher.quoteReplacement(user.getName() + " ")));
        inputText.setSelection(inputText.getText().toString().length());
    }


    /**
     * Starting a comment post cancels a pending like request. Retrofit reports a cancelled call
     * through its onFailure.
     */
    public void postComment(String comment, int myId, int own) {
        if (likeCall != null) likeCall.cancel();
        // comma-separated ids of the tagged users still mentioned in the text
        String ids="0";
        // Trace: mentions ["A","B"] with tagged users A=5 and B=7 give "5,7". With no mentions the
        // loop never runs and "0" stays. Mentions that match no tagged user leave an empty string,
        // which the check below turns back into "0".
        for(int k=0;k<inputText.getMentions().size();k++){
            if(k==0)
                ids="";
            for(int i=0;i<taggedUsers.size();i++){
                if(taggedUsers.get(i).getName().equals(inputText.getMentions().get(k))){
                    // Ids are joined with commas. A name tagged twice adds
                    // its id twice.
                    if(!ids.isEmpty())
                        ids+=",";
                    ids+=taggedUsers.get(i).getId();
                }
            }
        }
        if(ids.isEmpty())
            ids="0";

        inputText.setEnabled(true);


        // The comment gets id 0 and the current time in seconds, so it can be shown before the
        // server replies; the real id is set in onResponse.
        comments.add(new Comment(0, inputText.getText().toString(), getUserId(), getUserName(),
                getSharedPreferences("cook", MODE_PRIVATE).getString("photoun", ""), getSharedPreferences("cook", MODE_PRIVATE).getString("photoup", ""),
                (int) (new Date().getTime() / 1000), own,myId));

        // Remembers where the comment sits, so either callback can find it to update it or take it
        // out.
        int commentIndex = comments.size() -1;
        commentsAdapter.notifyDataSetChanged();
        // Counts the new comment in commentCount and shows it.
        commentCount++;
        commentCountText.setText(String.valueOf(commentCount));
        commentIcon.setImageResource(R.drawable.ic_comment_color);
        inputText.setText("");

        commentPostCall = ApiClient.getInstance().getApi().addcommend_plus( getUserId(), "sar", getCachedToken(), getUserName(), myId, comment, own, getPackageName(),ids);
        commentPostCall.enqueue(new Callback<ResultResponse>() {
            @Override
            public void onFailure(Call<ResultResponse> call, Throwable t) {
                // Skips UI work once the activity is finishing, which includes a cancel from
                // onDestroy while leaving.
                if(isFinishing())return;
                inputText.setEnabled(true);
                Toast.makeText(FullMessagUsernotify.this, getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
                // The size check avoids removing at an index that no longer exists. When it
                // passes, the text goes back into the input so the user can resend it.
                if(comments.size()>commentIndex){
                    inputText.setText(comments.get(commentIndex).getText());
                    comments.remove(commentIndex);
                    commentsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                if(isFinishing())return;
                // A null body changes nothing, so the comment stays in the list with id 0.
                if (response.body() != null) {
                    if (response.body().success) {
                        if(comments.size()<=commentIndex){
                            return;
                        }
                        // On success the server's count field becomes the comment's id.
                        comments.get(commentIndex).setId(response.body().count);
                    } else {
                        Toast.makeText(FullMessagUsernotify.this, getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
                        if(comments.size()<=commentIndex){
                            return;
                        }
                        inputText.setText(comments.get(commentIndex).getText());
                        comments.remove(commentIndex);

                    }
                    commentsAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Cancelling the previous like request first keeps only the newest toggle in flight. Both
     * branches send the same addlike request and read the user id and token straight from the
     * preferences, with "0" as the fallback token.
     */
    public void toggleLike(int myid) {
        Animation a = AnimationUtils.loadAnimation(this,R.anim.zoom_out);
        if (likeCall != null) likeCall.cancel();

        // Any non-zero likeState, including reactions 2 to 5, counts as liked, so this branch
        // removes the like.
        if (likeState != 0) {

            likeIcon.setAnimation(a);
            likeIcon.setImageResource(R.drawable.ic_heartoff);
            a.start();
            likeCall = ApiClient.getInstance().getApi().addlike(getSharedPreferences("cook", MODE_PRIVATE).getInt("idumy", -1), "sar", getSharedPreferences("cook", MODE_PRIVATE).getString("cooktock", "0"), messageId, myid, ownerId, category, getPackageName(), Build.VERSION.SDK_INT);

            likeCall.enqueue(new Callback<ResultResponse>() {
                @Override
                public void onFailure(Call<ResultResponse> call, Throwable t) {
                    // Puts the liked icon back because the like was not removed; the toast appears
                    // only for real failures, not for a cancel caused by a newer toggle or by
                    // onStop.
                    if (likeIcon != null)
                        likeIcon.setImageResource(R.drawable.ic_heartson);
                    if (!call.isCanceled())
                        Toast.makeText(FullMessagUsernotify.this, getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                    if (response.body() != null) {
                        if (response.body().success) {
                            // The count goes down by one here, while the like branch takes its
                            // count from the server's reply.
                            likeCount--;
                            likeState = 0;
                            if (likeIcon != null) {
                                likeIcon.setImageResource( R.drawable.ic_heartoff);
                                likeCountText.setText(String.valueOf(likeCount));
                            }
                        }
                    }
                }
            });
        } else {
            if (likeCall != null) likeCall.cancel();
            likeIcon.setAnimation(a);
            likeIcon.setImageResource(R.drawable.ic_heartson);
            likeIcon.setAnimation(a);
            a.start();
            likeCall = ApiClient.getInstance().getApi().addlike(getSharedPreferences("cook", MODE_PRIVATE).getInt("idumy", -1), "sar", getSharedPreferences("cook", MODE_PRIVATE).getString("cooktock", "0"), messageId,myid , ownerId, category, getPackageName(), Build.VERSION.SDK_INT);

            likeCall.enqueue(new Callback<ResultResponse>() {
                @Override
                public void onFailure(Call<ResultResponse> call, Throwable t) {
                    // A failed like, including a cancelled one, only puts the unliked icon back,
                    // with no toast.
                    if (likeIcon != null)
                        likeIcon.setImageResource(R.drawable.ic_heartoff);
                }

                @Override
                public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                    if (response.body() != null) {

                        if (response.body().success) {
                            // The server's count replaces the local value, so the display matches
                            // what the server reports rather than a local +1.
                            likeCount=response.body().count;
                            likeState = 1;
                            if (likeIcon != null) {
                                likeIcon.setImageResource(R.drawable.ic_heartson);
                                likeCountText.setText(String.valueOf(likeCount));
                            }
                        } else {
                            if (likeIcon != null) {
                                Toast.makeText(FullMessagUsernotify.this, "لم يتم الارسال", Toast.LENGTH_SHORT).show();
                                likeIcon.setImageResource(R.drawable.ic_heartoff);
                            }
                        }
                    }
                }
            });
        }
    }

    public void updateViews() {
        likeCountText.setText(String.valueOf(likeCount));
        commentCountText.setText(String.valueOf(commentCount));

        messageText.setText(messageBody);
        categoryText.setText(category);
        userNameText.setText(userName);
        // The cast to long comes before multiplying by 1000, so a timestamp above 2,147,483
        // seconds does not overflow int; 2,200,000 gives 2,200,000,000 ms. getTimeInMillis returns
        // epoch milliseconds whatever the calendar's zone, so "now" is the current instant.
        String time = DateUtils.getRelativeTimeSpanString(new Date((long) timestamp * 1000).getTime(),
                new GregorianCalendar(TimeZone.getTimeZone("GMT+3")).getTimeInMillis(), DateUtils.SECOND_IN_MILLIS).toString();
        timeText.setText(time);
        // States 2 to 5 load reaction images through ImageLoader; any other value, 0 included,
        // shows the unliked heart.
        if(likeState==1)
        likeIcon.setImageResource( R.drawable.ic_heartson);
        else if(likeState==2)
            ImageLoader.with(this).loadResource(R.drawable.angry_like).into(likeIcon);
        else if(likeState==3)
            ImageLoader.with(this).loadResource(R.drawable.sad_like).into(likeIcon);
        else if(likeState==4)
            ImageLoader.with(this).loadResource(R.drawable.happy_like).into(likeIcon);
        else if(likeState==5)
            ImageLoader.with(this).loadResource(R.drawable.wow_like).into(likeIcon);
        else
            likeIcon.setImageResource( R.drawable.ic_heartoff);


        if(commentState==1)
            commentIcon.setImageResource(R.drawable.ic_comment_color);
        else
            commentIcon.setImageResource(R.drawable.ic_comment_black);
        // The click handler is only attached here, so the icon does nothing until updateViews has
        // run.
        likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike(1);
            }
        });

        // The verified badge is only ever made visible here, never hidden.
        if (isVerified != 0) verifiedIcon.setVisibility(View.VISIBLE);


        // The avatar beside the comment box is the current user's photo from AppSettings; the
        // second image is the message author's, whose default is the string "null".
        ImageLoader.with(this).load(AppSettings.userPhotoUrl).thumbnail(0.1f).override(150, 150).centerCrop().into(avatarView);
        ImageLoader.with(this).load(userImageUrl).thumbnail(0.1f).override(150, 150).centerCrop().into( userImageView);


        // With no image the drawable is cleared and the view set to GONE, so no old image shows
        // and the view takes no space.
        if (hasImage != 0) {
            messageImageView.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(imageUrl).placeholder(R.drawable.imagback).into( messageImageView);
        } else {
            messageImageView.setImageDrawable(null);
            messageImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() is called again after the default back handling; calling it on an activity that
        // is already finishing does no harm.
        finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Finishing the screen cancels the detail request; leaving it cancels any pending like.
        if (isFinishing() && fullNotifyCall != null) fullNotifyCall.cancel();
        if (likeCall != null) likeCall.cancel();
        super.onStop();
    }
}
