/*
 * Shows one user post with its like and comment counts, pages its comments into a list, and lets
 * the user comment (with @mentions) or like it. onCreate reads the post from Intent extras, binds
 * the views and listeners, and starts the first comment load when the count is above zero. User
 * identity comes from the "cook" shared preferences and is cached in fields by the getters. Likes
 * and comment sends share activeCall, so starting either cancels the other if it is still pending;
 * comment pages use commentsCall. Both update the screen first and then correct it from the
 * Retrofit callback, and onDestroy cancels both calls.
 */
package prisavan.msgatiplus.usersection;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.image.loader.module.ImageLoader;
import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.TagUser.MentionHelper;
import prisavan.msgatiplus.TagUser.MentionListener;
import prisavan.msgatiplus.TagUser.MentionTextWatcher;
import prisavan.msgatiplus.TagUser.SocialAutoCompleteTextView;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.TagUser.TaggedUser;
import prisavan.msgatiplus.utils.AppSettings;
import prisavan.msgatiplus.utils.ImageSaver;
import prisavan.msgatiplus.utils.SpacingDecoration;
import prisavan.msgatiplus.usersection.adapter.CommentsAdapter;
import prisavan.msgatiplus.usersection.model.ActionResponse;
import prisavan.msgatiplus.usersection.model.Comment;
import prisavan.msgatiplus.webservice.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullMessgUser extends Base_Actvity implements MentionListener {

    TextView toolbarTitle, likeCountText, commentCountText , titleText , timeText, categoryText;
    RecyclerView messagesRecycler;
    /**
     * Identity values cached from the "cook" preferences on first read; each getter below decides
     * when a cached value counts as present.
     */
    private int cachedUserId;
    private String cachedUserName;
    private String cachedToken;
    /**
     * Passed to CommentsAdapter at creation. loadComments appends pages and sendComment adds or
     * removes the pending comment, each change followed by an adapter call.
     */
    List<Comment> comments = new ArrayList<>();
    CommentsAdapter commentAdapter;
    /**
     * likeState is 0 when not liked; onCreate picks a reaction image for values 1 to 5.
     * commentState non-zero colours the comment icon.
     */
    int messageId, userId, isImage, likeState,commentState,likeCount,commentCount,
             isStar ;
    public String titleUser , messageText, userPhotoPath, photoPath, postTime;
    GridLayoutManager layoutManager;
    ImageView messageImage,   likeImage, commentAvatarImage,commentImage, verifiedIcon, sendButton, backButton, userImage;
    SocialTextView messageTextView;
    SocialAutoCompleteTextView inputEditText;
    /**
     * Set true by the scroll listener before a page request and cleared by the loadComments
     * callbacks, so a second page request cannot start meanwhile.
     */
    boolean isLoading;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Shared by toggleLike and sendComment; each cancels the pending one before starting its own.
     */
    Call<ActionResponse> activeCall;
    Call<List<Comment>> commentsCall;
    /**
     * Every user picked from mention suggestions during this screen's life; sendComment matches
     * typed mentions against it to collect ids.
     */
    private List<TaggedUser> taggedUsers;
    MentionHelper mentionHelper;
    TextView userNameText;
    /**
     * Last typed mention longer than one character; onUserTagged replaces it in the input with the
     * chosen username.
     */
    String mentionQuery = "";

    @Override
    protected void onStop() {
        // A comments page or a comment send still pending keeps running while stopped;
        // onDestroy cancels them.
        com.bumptech.glide.c_2.d(FullMessgUser.this).c();
        super.onStop();
    }

    /**
     * Callers ignore the return value and call this only to fill the static AppSettings.authKey
     * before a request. An empty or null field is loaded from key "a_s", falling back to
     * "defvalue".
     */
    private String getAuthKey() {
        if (AppSettings.authKey != null && !AppSettings.authKey.isEmpty())
        {
            // A cached value other than the default closes the app
            if (!AppSettings.authKey.equals("defvalue")) {
                finishAffinity();
            }
            return AppSettings.authKey;
        }
        AppSettings.authKey = getSharedPreferences("cook", 0).getString("a_s", "defvalue");
        return AppSettings.authKey;
    }

    private String getCookToken() {
        if (cachedToken != null && !cachedToken.isEmpty())
        {
            return cachedToken;
        }
        // A missing key yields the text "null", which is non-empty, so it is cached too and never
        // reread.
        cachedToken = getSharedPreferences("cook", 0).getString("cooktock", "null");
        return cachedToken;
    }

    private int getUserId() {
        // Only positive ids are cached. A missing key gives -1, so the preferences are read again
        // on every call until a positive id is stored.
        if (cachedUserId > 0) {
            return cachedUserId;
        }
        cachedUserId = getSharedPreferences("cook", 0).getInt("idumy", -1);
        return cachedUserId;
    }

    private String getUserName() {
        if (cachedUserName != null && !cachedUserName.isEmpty())
        {
            return cachedUserName;
        }
        cachedUserName = getSharedPreferences("cook", 0).getString("uname", "null");
        return cachedUserName;
    }

    /**
     * Lowers the count by one and shows the new value, e.g. 5 becomes 4, and resets the icon to
     * its uncoloured form.
     */
    public void decrementCommentCount() {
        commentImage.setImageResource(R.drawable.ic_comment_black);
          int commentCountField = commentCount;               commentCount =   --commentCountField;
        commentCountText.setText(String.valueOf(commentCountField));
    }
    /**
     * offset is the number of comments already held. Each page received is appended to comments,
     * and the callback clears isLoading.
     */
    public void loadComments(final int offset, int messageId) {
        getAuthKey();
        commentsCall = ApiClient.getInstance().getService().getcommend(getUserId(),"sar",getCookToken(), messageId,offset, Build.VERSION.SDK_INT);
        commentsCall.enqueue(new Callback<List<Comment>>() {
            @Override
            public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                if (response.body() != null) {
                     final List<Comment> body = response.body();
                    if (!body.isEmpty()) {
                        int i = offset;
                        // Offset 0 is the first load, which adds the page and refreshes the
                        // adapter as a whole. Later pages record the size before appending and
                        // pass it with the page size, e.g. 20 held and 10 received gives (20, 10).
                        if (i == 0) {
                            comments.addAll(body);
                            commentAdapter.f();
                        } else {
                             int currentSize = comments.size();
                            comments.addAll(body);
                            commentAdapter.i(currentSize, body.size());
                        }
                    }
                }
                // Cleared whatever arrived, so after an empty page the next scroll to the end
                // requests again.
                isLoading = false;
                if(swipeRefresh.e()) swipeRefresh.r(false);
            }

            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {
                if (!FullMessgUser.this.isFinishing())
                {
                    swipeRefresh.r(false);
                    isLoading = false;
                }
            }

        });

    }

    /**
     * Adds the comment locally with id 0 before the request and corrects it from the callback. The
     * server gets the text argument, while the local comment copies the input's current text.
     */
    public void sendComment(final String text, final int messageId, final int idus) {
        getAuthKey();
        if (activeCall != null) activeCall.cancel();
        // Comma-separated ids of the users tagged in the comment
         String  stringidus = "0";
        // Each mention adds the id of every tagged user whose username equals it, e.g. mentions
        // [sa, mo] with tagged sa=5 and mo=7 give "5,7".
        for (int i = 0; i < inputEditText.getMentions().size(); i++) {
            if (i == 0) stringidus ="";
            for (int s= 0; s < taggedUsers.size(); s++) {
                if (taggedUsers.get(s).getUsername().equals(inputEditText.getMentions().get(i))) {
                  if (!stringidus.isEmpty()) stringidus += ",";
                  stringidus  += String.valueOf(taggedUsers.get(s).getId());
                }
             }
         }
        // No mentions, or none matching a tagged user, sends "0".
        if (stringidus.isEmpty()) stringidus = "0";
        inputEditText.setEnabled(true);
         // Milliseconds divided by 1000 give a seconds timestamp, e.g. 1700000000123 becomes
         // 1700000000.
         comments.add(new Comment(0, inputEditText.getText().toString(), getUserId(), getUserName(),
                getSharedPreferences("cook", 0).getString("photoun", ""), getSharedPreferences("cook", 0).getString("photoup", ""),
                 (int) (new Date().getTime() / 1000), idus, messageId ));
        // Index of the pending comment, used by both callbacks to find it again.
        final int position = comments.size() - 1;

          commentAdapter.f();
         // The count rises at once and is not tied to the server result.
         commentCountText.setText(String.valueOf(++commentCount));
         commentImage.setImageResource(R.drawable.ic_comment_color);
         inputEditText.setText("");

          activeCall = ApiClient.getInstance().getService().addcommend_plus(getUserId(),"sar",getCookToken(),getUserName(),messageId,text,idus,getPackageName(),stringidus);
        activeCall.enqueue(new Callback<ActionResponse>() {
            @Override
            public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                if (FullMessgUser.this.isFinishing()) return;
                if (response.body() != null) {
                    // Success replaces id 0 with the server id. A rejection puts the text back in
                    // the input for another try and removes the pending entry.
                    if (response.body().success) {

                        // If the list no longer reaches that index, nothing is changed.
                        if (comments.size() <= position) return;
                         comments.get(position).setId(response.body().id);
                    } else {
                        if (comments.size() <= position) return;
                         inputEditText.setText(comments.get(position).getText());

                        comments.remove(position);

                    }
                     commentAdapter.f();
                }
            }
            @Override
            public void onFailure(Call<ActionResponse> call, Throwable t) {
                if (FullMessgUser.this.isFinishing()) return;
                 // A network failure also re-enables the input before restoring the text and
                 // removing the entry.
                 inputEditText.setEnabled(true);
                if (comments.size() > position) {
                    inputEditText.setText(comments.get(position).getText());
                    comments.remove(position);
                    commentAdapter.f();
                }
            }
        });
    }
    /**
     * Both branches send the same addlike request with the given likeType; likeState only picks
     * the image shown at once and how success changes the count. Requires login and shows a toast
     * otherwise.
     */
    public void toggleLike(final int likeType) {

        getAuthKey();
         if (activeCall != null) activeCall.cancel();
        if (!ImageSaver.isLoggedIn(this)) {
            Toast.makeText(this, "يجب تسجيل الدخول", 0).show();
            return;
         }
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        // Any non-zero state, including the reactions 2 to 5, counts as liked and takes the unlike
        // path.
        if (likeState != 0) {

            likeImage.setAnimation(zoomOut);
            likeImage.setImageResource(R.drawable.ic_heartoff);
            zoomOut.start();
            activeCall = ApiClient.getInstance().getService().addlike(getUserId(),"sar",getCookToken(),messageId,likeType,userId,titleUser, getPackageName(), Build.VERSION.SDK_INT);
            activeCall.enqueue(new Callback<ActionResponse>() {
                @Override
                public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                    // Count and state change only when the server reports success.
                    if (response.body() != null && response.body().success) {
                        likeCount--;
                        likeState = 0;
                         likeImage.setImageResource(R.drawable.ic_heartoff);
                        likeCountText.setText(String.valueOf(likeCount));
                    }
                }
                @Override
                public void onFailure(Call<ActionResponse> call, Throwable t) {
                    // A network failure shows the liked image again; the count is unchanged.
                    likeImage.setImageResource(R.drawable.ic_heartson);
                }
            });
        } else {
            likeImage.setAnimation(zoomOut);
            likeImage.setImageResource(R.drawable.ic_heartson);
            likeImage.setAnimation(zoomOut);
            zoomOut.start();

            activeCall = ApiClient.getInstance().getService().addlike(getUserId(),"sar",getCookToken(),messageId,likeType,userId,titleUser, getPackageName(),Build.VERSION.SDK_INT);
             activeCall.enqueue(new Callback<ActionResponse>() {
                @Override
                public void onResponse(Call<ActionResponse> call, Response<ActionResponse> response) {
                    if (response.body() != null) {
                        if (response.body().success) {
                            likeCount++;
                            likeState = 1;
                             likeImage.setImageResource(R.drawable.ic_heartson);
                            likeCountText.setText(String.valueOf(likeCount));
                        } else {
                            // A rejection shows a toast and restores the unliked image.
                            Toast.makeText(FullMessgUser.this, "لم يتم الارسال", 0).show();
                             likeImage.setImageResource(R.drawable.ic_heartoff);
                        }
                    }
                }
                 @Override
                public void onFailure(Call<ActionResponse> call, Throwable t) {
                     likeImage.setImageResource(R.drawable.ic_heartoff);
                }
            });
        }
    }

    /**
     * Same as tapping the heart: like type 1.
     */
    public void fulluserlikelikelayout(View view) {
        toggleLike(1);
     }

    /**
     * Replaces each occurrence of mentionQuery that ends at a word boundary with the username plus
     * a space. The query is used as a regex, e.g. query "sa", user "sami", "x sa" becomes "x sami
     * ", while "sam" is untouched.
     */
    @Override
    public void onUserTagged(TaggedUser tagedUser) {
        String result = inputEditText.getText().toString();
        taggedUsers.add(tagedUser);
        result = result.replaceAll(mentionQuery + "\\b", tagedUser.getUsername() + " ");
        inputEditText.setText(result);
        // Cursor moves to the end of the rewritten text.
        inputEditText.setSelection(inputEditText.getText().toString().length());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {

        // Cancels both requests so their callbacks stop touching this screen. mentionHelper is
        // released and cleared, so any later mention builds a new one.
        if (commentsCall != null) commentsCall.cancel();
        if (activeCall != null) activeCall.cancel();
        if (mentionHelper != null) {
            mentionHelper.release();
            mentionHelper = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_full_messg_user);

        messageImage = findViewById(R.id.fulluserimagmessages);
        userImage = findViewById(R.id.fulluserimag);
        commentAvatarImage = findViewById(R.id.fuulmessagesusercomendlogo);
        sendButton = findViewById(R.id.fullusersendcommend);
        messageTextView = findViewById(R.id.fullusertxtmessages);
        titleText = findViewById(R.id.fullusertitle);
        timeText = findViewById(R.id.fullusertime);
        categoryText = findViewById(R.id.fullusercaty);
        messagesRecycler = findViewById(R.id.fullusermessagesrecyclearview);
        likeCountText = findViewById(R.id.fullmessguserlikemany);
        commentImage = findViewById(R.id.fullmessgusercommndmanyimag);
        likeImage = findViewById(R.id.fullmessguserlikemanyimag);
        commentCountText = findViewById(R.id.fullmessgusercommndmany);
        inputEditText = findViewById(R.id.fullusereditetext);
        swipeRefresh = findViewById(R.id.swipecontainerfullusernew);
        E( findViewById(R.id.fullusertoolbar));
        toolbarTitle = findViewById(R.id.fullusertitletoolbar);
        backButton = findViewById(R.id.fulluserbackimag);
        verifiedIcon = findViewById(R.id.fill_imagviewuserico_verified);
        userNameText = findViewById(R.id.user_name);



        // Created before the listeners that read it are attached.
        taggedUsers = new ArrayList<>();

        messagesRecycler.h(new SpacingDecoration(10));
        backButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // Missing int extras default to 0; e.g. a missing "likemany" shows 0 likes.
        Intent intent = getIntent();
        messageId = intent.getIntExtra("idm", 0);
        userId = intent.getIntExtra("idu", 0);
        titleUser = intent.getStringExtra("titleuser");
        messageText = intent.getStringExtra("messages");
        intent.getStringExtra("catytitle");
        intent.getStringExtra("photo_u_n");
        userPhotoPath = intent.getStringExtra("photo_u_p");
        intent.getStringExtra("photo_n");
        photoPath = intent.getStringExtra("photo_p");
        isImage = intent.getIntExtra("isimg",0);
        postTime = intent.getStringExtra("times");
        likeCount = intent.getIntExtra("likemany", 0);
        commentCount = intent.getIntExtra("commendmany", 0);
        likeState = intent.getIntExtra("islike", 0);
        isStar = intent.getIntExtra("is_star",0);

          String userN = intent.getStringExtra("username");
         userNameText.setText(userN);


        commentState = intent.getIntExtra("iscommend", 0);

         // A one-column grid, so comments stack as a list.
         layoutManager = new GridLayoutManager(this, 1);
        messagesRecycler.B0(layoutManager);

        if (likeState != 0) {
            likeImage.setImageResource(R.drawable.ic_heartson);
        }

        if (isStar != 0) {
            verifiedIcon.setVisibility(View.VISIBLE);
        }

        // States 1 to 5 choose the heart or a reaction image; 0 or any other value shows the
        // unliked heart.
        int i2 = likeState;
        if (i2 == 1) {
              likeImage.setImageResource(R.drawable.ic_heartson);
        } else if (i2 == 2) {
            ImageLoader.with(this).load(R.drawable.angry_like).k0(likeImage);
        } else if (i2 == 3) {
            ImageLoader.with(this).load(R.drawable.sad_like).k0(likeImage);
        } else if (i2 == 4) {
            ImageLoader.with(this).load(R.drawable.happy_like).k0(likeImage);
        } else if(i2 == 5) {
            ImageLoader.with(this).load(R.drawable.wow_like).k0(likeImage);
        }else  {
            likeImage.setImageResource(R.drawable.ic_heartoff);

        }


        if (commentState != 0) {
            commentImage.setImageResource(R.drawable.ic_comment_color);
        } else {
            commentImage.setImageResource(R.drawable.ic_comment_black);
        }
        likeCountText.setText(String.valueOf(likeCount));
        commentCountText.setText(String.valueOf(commentCount));
        setTitle("");


        ImageSaver.setTitleText(toolbarTitle, titleUser);
        likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             toggleLike(1);
            }
        });
        likeCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike(1);
            }
        });
        // A font size of 0 keeps the sizes set in the layout.
        if (AppSettings.fontSize != 0)
        {
            messageTextView.setTextSize(AppSettings.fontSize);
            categoryText.setTextSize(AppSettings.fontSize);
             titleText.setTextSize(AppSettings.fontSize);
        }
        messageTextView.setText(messageText);

        timeText.setText(postTime);
        // Titles over 20 characters show their first 12 plus "...", e.g. 25 characters become 15.
        // Titles of up to 20 characters show whole.
        if (titleUser.length() > 20) {
             titleText.setText(titleUser.substring(0, 12) + "...");
        } else {
              titleText.setText(titleUser);
        }

        commentAdapter = new CommentsAdapter(comments, ImageLoader.with(this), userId);
        commentAdapter.q(true);
        messagesRecycler.x0(commentAdapter);

        // Comments are fetched only when the post reports some; a count of 0 leaves the list empty
        // until the user sends one.
        if (commentCount > 0) {
            swipeRefresh.r(true);
             loadComments(0, messageId);
        }
        // Mode 0 loads the user's avatar, the poster's photo and the post image from their paths.
        // Other modes show the local placeholder drawable for the poster and any post image
        // instead.
        if (AppSettings.imageMode == 0) {
            ImageLoader.with(this).load(AppSettings.myPhotoUrl).F0(0.1f).Q(150, 150).d().k0(commentAvatarImage);
             ImageLoader.with(this).load(userPhotoPath).F0(0.1f).Q(150, 150).d().k0(userImage);
            if (isImage == 0) {
                messageImage.setImageDrawable(null);
                messageImage.setVisibility(View.GONE);
            } else {
                messageImage.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(photoPath).k().k0(messageImage);
            }
        }  else {
            if (isImage == 0) {
                messageImage.setImageDrawable(null);
                messageImage.setVisibility(View.GONE);
                ImageLoader.with(this).load(R.drawable.imagback).Q(150, 150).d().k0( userImage);
            } else {
                ImageLoader.with(this).load(AppSettings.myPhotoUrl).F0(0.1f).Q(150, 150).d().k0(commentAvatarImage);
                ImageLoader.with(this).load(R.drawable.imagback).F0(0.1f).Q(150, 150).d().k0(userImage);
                ImageLoader.with(this).load(R.drawable.imagback).t0().k0(messageImage);
            }

        }

        inputEditText.addTagChangeListener(new MentionTextWatcher.OnMentionChangedListener() {
            @Override
            public void onMentionChanged(MentionTextWatcher mentionTextWatcher, CharSequence mention) {
                // Mentions of one character or less trigger no search. The helper is created on
                // the first longer mention and reused.
                if (mention.length() <= 1) return;
                if (mentionHelper == null)
                    mentionHelper = new MentionHelper(FullMessgUser.this, inputEditText);
                mentionQuery = String.valueOf(mention);
                mentionHelper.search(getUserId(),getCookToken(),0, mentionQuery);
            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = inputEditText.getText().toString();
                boolean cancel = false;
                View focusView = null;
                // TextUtils.isEmpty checks only for null or zero length, so whitespace-only text
                // is sent.
                if (TextUtils.isEmpty(str)) {
                    inputEditText.setError("يجب ان لا يكون فارغ");
                    focusView =  inputEditText;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                      // The input stays disabled until sendComment re-enables it.
                      inputEditText.setEnabled(false);
                     sendComment(str, messageId, userId);
                }
            }
        });
        isLoading = false;
        // Loads the next page once the last item is reached
        messagesRecycler.j(new RecyclerView.p() {
            @Override
            public void a(RecyclerView view, int i) {
                int x = layoutManager.s1();
                int c = commentAdapter.b() - 1;
                // isLoading stops repeat requests while one is pending; the offset is the current
                // list size, e.g. 20 held requests from 20.
                if (x == c && !isLoading) {
                    isLoading = true;
                    swipeRefresh.r(true);
                    loadComments(comments.size(),messageId);
                }
            }
        });
    }
}
