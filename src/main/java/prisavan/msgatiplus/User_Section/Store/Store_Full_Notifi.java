/*
 * Full-screen story viewer opened from a notification, showing one item at a time from a list of
 * story groups. onCreate binds the views and reads two numeric ids from the "data" intent extra,
 * then loadData sends them with the profile in a store-notifications request whose result goes to
 * a ResultDispatcher. The stories field is read here but never assigned in this class. A
 * StoryPlayerProgressView drives navigation through the listener callbacks: onStoryPrepare sets
 * each item's display time, onStoryChanged shows the item and records it as the group's position,
 * and onStoriesFinished moves to the next group or closes. storyIndex picks the group and each
 * group's position picks the item, and the lifecycle and focus methods pause or resume the
 * progress and the video player together.
 */
package prisavan.msgatiplus.User_Section.Store;


import retrofit2.Call;

import app.network.ApiClient;

import app.chat.adapter.CallbackHub;
import app.chat.adapter.MentionClickHandler;
import app.chat.api.ChatService;
import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;
import app.chat.list.ResultDispatcher;
import app.story.SectionPickerDialog;
import app.ui.PlayerEventListener;


import storyview.DialogDismissListener;
import storyview.ImageReadyListener;
import storyview.MenuDismissListener;
import storyview.MenuItemClickListener;
import storyview.RequestListener;

import com.bumptech.glide.Glide;




import stories.StoryGroup;
import stories.StoryItem;

import storyplayer.StoryPlayerListener;


import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.CustomView.Store_View.StoryPlayerProgressView;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;


import notifications.UserInfo;





import u0.v_2;

import options.TransformUtils;

import android.content.Context;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Receives the progress view's callbacks and, through onClick, taps on the reaction buttons,
 * caption, menu button and view-count area.
 */
public class Store_Full_Notifi extends Base_Actvity implements StoryPlayerListener, View.OnClickListener {

    /**
     * Story groups being shown; every method that indexes it relies on storyIndex and the group's
     * position being valid positions in it.
     */
    public List<StoryGroup> stories;

    // ================= PLAYER PROGRESS VIEW =================
    public StoryPlayerProgressView progressView;

    /**
     * Index of the current group. The index of the item inside that group lives in the group's own
     * position field, not here.
     */
    public int storyIndex = 0;


    /**
     * Shown only on the viewer's own stories, in place of the reaction row.
     */
    public ConstraintLayout viewCountLayout;
    public TextView viewCountText;

    /**
     * Tappable reaction buttons; onReactionSelected maps each one to its reaction number from 1 to
     * 5 by comparing view ids.
     */
    public ImageView reactionButton1;
    public ImageView reactionButton4;
    public ImageView reactionButton3;
    public ImageView reactionButton5;
    public ImageView reactionButton2;
    public TextView captionText;
    public ImageView avatarImage;
    public ImageView mediaImage;
    public PlayerView videoView;
    public TextView userNameText;
    public TextView timeText;
    public ImageView menuButton;
    public ConstraintLayout reactionsLayout;
    /**
     * Markers that show which reaction is chosen; updateOverlay makes at most one of them visible.
     */
    public ImageView reactionIcon1;
    public ImageView reactionIcon4;
    public ImageView reactionIcon3;
    public ImageView reactionIcon5;
    public ImageView reactionIcon2;
    public ProgressBar loadingBar;
    /**
     * The notifications call in flight. onPause and onStop cancel it and set it to null, so
     * loadData is allowed to send a new one.
     */
    public Call pendingRequest;

    /**
     * Read from the intent in onCreate and sent with the notifications request; each stays 0 when
     * its source field is null.
     */
    public int lastId, firstId;
    /**
     * Created on the first video item and reused for later ones; released and set to null in
     * onDestroy.
     */
    public v_2 player;

    /**
     * Redraws the bottom overlay for the current item. If the group belongs to the signed-in user,
     * it shows the view count, or the empty-count string when the count is 0. Otherwise it shows
     * the item's reply, or a default title when the reply is null, and marks the chosen reaction.
     */
    public final void updateOverlay() {
        StoryItem item = stories.get(storyIndex).getItems().get(stories.get(storyIndex).position);

        // The owner check compares the group's user id with the stored profile's user id, the same
        // test used by onStoryChanged and the menu.
        if (stories.get(storyIndex).getUserId() == Account_Status.getProfile_settings(this).getId_user()) {
            reactionsLayout.setVisibility(View.GONE);
            viewCountLayout.setVisibility(View.VISIBLE);
            int count = item.getViewCount();
            if (count == 0) {
                viewCountText.setText(getResources().getString(R.string.story_view_count_empty));
            } else {

                String text = getResources().getString(R.string.story_view_count) + " " + count;
                viewCountText.setText(text);
            }
        } else {
            viewCountLayout.setVisibility(View.GONE);

            if (item.getReply() != null) {
                captionText.setText(item.getReply());
            } else {
                captionText.setText(getResources().getString(R.string.story_reply_title));
            }

            reactionsLayout.setVisibility(View.VISIBLE);
            int curReaction = item.getReaction();
            // Reaction 0 means none is set, so every marker is hidden.
            if (curReaction == 0) {
                reactionIcon1.setVisibility(View.INVISIBLE);
                reactionIcon4.setVisibility(View.INVISIBLE);
                reactionIcon3.setVisibility(View.INVISIBLE);
                reactionIcon5.setVisibility(View.INVISIBLE);
                reactionIcon2.setVisibility(View.INVISIBLE);
            } else {
                // The array is ordered 1 to 5, unlike the field order, so index i holds the marker
                // for reaction i + 1.
                ImageView[] icons = new ImageView[]{reactionIcon1, reactionIcon2, reactionIcon3, reactionIcon4, reactionIcon5};
                // Example: reaction 3 shows icons[2], which is reactionIcon3, and hides the other
                // four. A nonzero value outside 1 to 5 hides all five.
                for (int i = 0; i < 5; i++) {
                    if (i + 1 == curReaction) {
                        icons[i].setVisibility(View.VISIBLE);
                    } else {
                        icons[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Registers this activity as the progress listener, then starts the bar with the group's item
     * count, its saved position and the item at that position. It does nothing when the list is
     * null or empty or the group has no items.
     */
    public final void setupProgress() {
        if (stories != null && !stories.isEmpty()) {
            if (stories.get(storyIndex).getItems() == null) return;
            if (stories.get(storyIndex).getItems().size() > 0) {
                progressView.setStoryPlayerListener(this);

                progressView.start(
                        stories.get(storyIndex).getItems().size(),
                        stories.get(storyIndex).position,
                        stories.get(storyIndex).getItems().get(stories.get(storyIndex).position)
                );
            }
        }
    }

    /**
     * Pauses or resumes playback together. The progress view follows the flag for any item, but
     * the player is touched only when the current item is a video: player.t() when not resumed,
     * player.u() when resumed.
     */
    public final void setResumed(boolean resumed) {
        if (stories == null) return;
        // Returns early while storyIndex is past the end of the list, for example before any
        // stories exist.
        if (!(stories.size() > storyIndex)) return;

        if (stories.get(storyIndex).getItems() == null) return;

        if (!resumed && progressView != null) {
            progressView.pause();
        } else if (progressView != null) {
            progressView.resume();
        }


        StoryItem currentItem =
                stories.get(storyIndex).getItems().get(stories.get(storyIndex).position);

        // type 7 is a video story
        if (currentItem.getType() == 7) {

            if (!resumed && player != null) {
                player.t();
            } else if (player != null) {
                player.u();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout, so setContentView must come first.
        setContentView(R.layout.adapter_full_story);
        progressView = findViewById(R.id.story_progress);

        viewCountLayout = findViewById(R.id.story_view_count_layout);
        viewCountText = findViewById(R.id.story_view_count_text);
        captionText = findViewById(R.id.story_caption);
        reactionsLayout = findViewById(R.id.reactions_layout);
        reactionButton1 = findViewById(R.id.reaction_1);
        reactionButton4 = findViewById(R.id.reaction_4);
        reactionButton3 = findViewById(R.id.reaction_3);
        reactionButton5 = findViewById(R.id.reaction_5);
        reactionButton2 = findViewById(R.id.reaction_2);

        avatarImage = findViewById(R.id.user_avatar);
        mediaImage = findViewById(R.id.media_image);
        userNameText = findViewById(R.id.user_name);
        timeText = findViewById(R.id.story_time);
        menuButton = findViewById(R.id.menu_button);
        reactionIcon1 = findViewById(R.id.icon_reaction_1);
        reactionIcon4 = findViewById(R.id.icon_reaction_4);
        reactionIcon3 = findViewById(R.id.icon_reaction_3);
        reactionIcon5 = findViewById(R.id.icon_reaction_5);
        reactionIcon2 = findViewById(R.id.icon_reaction_2);

        reactionButton1.setOnClickListener(this);
        reactionButton4.setOnClickListener(this);
        reactionButton3.setOnClickListener(this);
        reactionButton5.setOnClickListener(this);
        reactionButton2.setOnClickListener(this);
        captionText.setOnClickListener(this);
        videoView=findViewById(R.id.exoplayer_VDV);

        loadingBar = findViewById(R.id.progress_bar);
        menuButton.setOnClickListener(this);
        viewCountLayout.setOnClickListener(this);

        LinearLayout overlayFrame = findViewById(R.id.overlay_viteruu);

        // A missing extra gives null, which fails the instanceof test, so both ids keep their
        // default of 0.
        Serializable data = getIntent().getSerializableExtra("data");
        if (data instanceof UserInfo) {
            UserInfo info = (UserInfo) data;

            if (info.getNumberId() == null) {
                lastId = 0;
            } else {
                // Integer.parseInt throws NumberFormatException on a non-numeric id, so the id
                // must be a plain decimal integer.
                lastId = Integer.parseInt(info.getNumberId());
            }

            if (info.getMessageId() == null) {
                firstId = 0;
            } else {
                firstId = Integer.parseInt(info.getMessageId());
            }

        }

        // When stories are already present, the display time is set before setupProgress. A video
        // uses its own duration and an image uses 4000. The bar is then paused so it waits for the
        // media instead of running at once.
        if (stories != null) {
            if (stories.get(storyIndex).getItems().get(stories.get(storyIndex).position).getType() == 7) {
                mediaImage.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.VISIBLE);
                progressView.setSingleStoryDisplayTime(
                        stories.get(storyIndex).getItems().get(stories.get(storyIndex).position).getDuration()
                );
            }else {
                progressView.setSingleStoryDisplayTime(4000);
            }
            setupProgress();
            progressView.pause();
        }

        loadData();
    }

    /**
     * Sends the store-notifications request at most once at a time. The loading bar is shown even
     * when the method returns early.
     */
    private void loadData() {
        Account_Status profile = Account_Status.getProfile_settings(this);
        loadingBar.setVisibility(View.VISIBLE);
        // In Retrofit, isExecuted turns true once enqueue has been called, so a call that is still
        // held is never sent a second time. onPause and onStop clear the field to allow a resend.
        if ( pendingRequest != null && pendingRequest.isExecuted()) {
                  return ;
        }
        pendingRequest  = ((ChatService) ApiClient.
                getInstance().service).getStoreNotifications(
                profile,firstId, lastId
                );
        // The ResultDispatcher receives the response asynchronously, with 13 as its first argument
        // and this activity.
        pendingRequest.enqueue(
                new ResultDispatcher(13, this)
        );
    }

    @Override
    public final void onDestroy() {
        // Calls player.Y() and drops the reference before the activity goes away.
        if (player != null) {
            player.Y();
            player = null;
        }
        progressView.reset();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Cancelling here means a reply can't arrive while the screen is paused. Setting the field
        // to null lets onResume's loadData send the request again.
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        setResumed(false);
        super.onPause();
    }


    @Override
    public final void onRestart() {
        // Resumes after a stop. Focus changes also pass through setResumed, in
        // onWindowFocusChanged.
        super.onRestart();
        setResumed(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onPause and onStop cancel a load still running, so it is sent again here. Right after
        // onCreate the request is already running and loadData sends nothing.
        if (stories == null) {
            loadData();
        }
    }

    @Override
    public final void onStop() {
        // Stops playback first, then cancels any request still in flight, the same cleanup as
        // onPause.
        setResumed(false);
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // A dialog or popup menu that takes window focus pauses the story, and playback resumes
        // when focus comes back.
        setResumed(hasFocus);
    }

    @Override
    public final void onStoryChanged(int storyIndex, boolean loadFull) {
        if (player != null) {
            // Stops the player and pauses its GL surface before the next item is loaded.
            player.t();
        }
        if (videoView != null) {
            if (videoView.getVideoSurfaceView() instanceof GLSurfaceView) {
                ((GLSurfaceView) videoView.getVideoSurfaceView()).onPause();
            }
        }
        if (stories != null) {
            if (stories.get(this.storyIndex) != null) {
                stories.get(this.storyIndex).position = storyIndex;
            }
        }
        updateOverlay();

        // Views are reported only on other users' stories. markSeen runs before the request, so
        // the seen flag is no longer 0 when the item comes back into view and the view is not sent
        // again.
        if (stories.get(this.storyIndex).getUserId() !=  Account_Status.getProfile_settings(this).getId_user()){
            if ( stories.get(this.storyIndex).getItems().get(storyIndex).getSeen() == 0) {
                stories.get(this.storyIndex).getItems().get(storyIndex).markSeen();
                int sotaOfStory = stories.get(this.storyIndex).getItems().get(storyIndex).getId();
                Account_Status profile = Account_Status.getProfile_settings(this);
                ((ChatService) ApiClient.getInstance().service)
                        .addStoreView(
                                profile, sotaOfStory
                        )
                        .enqueue(
                                new MentionClickHandler(13)
                        );
            }
        }

        // The bar stays paused while the media loads.
        progressView.pause();

        ((GlideRequestManager) Glide.c(this).e(this)).clear(mediaImage);
        ((GlideRequestManager) Glide.c(this).e(this)).clear(videoView);
        // Clearing both Glide targets above cancels loads still running for the previous item, so
        // a late image can't land on the new one.
        if (stories.get(this.storyIndex).getItems().get(storyIndex).getType() == 7) {
            loadingBar.setVisibility(View.VISIBLE);
            mediaImage.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // The player, its controller settings and the PlayerEventListener are set up only on
            // first use. This way the listener is registered only once.
            if (player == null) {

                player = new u0.j(this).a();
                videoView.setControllerAutoShow(false);
                videoView.setUseController(false);

                videoView.setPlayer(player);
                player.U.a(new PlayerEventListener(1, this));
            }

            Uri mediaUri = Uri.parse(
                    stories.get(this.storyIndex).getItems().get(storyIndex)
                            .getMediaUrl()
            );

            l0.z_2 storyMediaItem = l0.z_2.a(mediaUri);

            l0.z_2 currentMediaItem = player.m();

            // only reload the source when a different video is requested
            if (currentMediaItem == null ||
                    currentMediaItem.b == null ||
                    currentMediaItem.b.a == null ||
                    !currentMediaItem.b.a.toString().equals(mediaUri.toString())) {
                // Builds a new media source for the new URI, hands it to player.c0 and then calls
                // player.X(). The spinner is shown and the bar paused until playback can begin.
                o0.l_2 dataSourceFactory = new o0.l_2();

                Context context = this;

                dataSourceFactory.b = android.support.v4.media.session.b_2.r(context);

                G0.f_2 b = new G0.f_2();
                b.d = o0.t_2.y(context,getResources().getString(R.string.app_name));
                b1.i_2 c = new b1.i_2(context, b);
                dataSourceFactory.d = c;
                final H0.l_2 extractorsFactory = new H0.l_2();



                final B0.E_2 httpDataSourceFactory = new B0.E_2(0, extractorsFactory);

                new o.o_2(5);

                final r4.e_2 loadErrorHandlingPolicy =
                        new r4.e_2(6);

                B0.F_2 mediaSource = new B0.F_2(
                        storyMediaItem,
                        dataSourceFactory,
                        httpDataSourceFactory,
                        loadErrorHandlingPolicy,
                        1048576
                );

                player.c0(mediaSource);

                player.X();
                loadingBar.setVisibility(View.VISIBLE);
                progressView.pause();

            }



            // Called for both a newly loaded source and the same video shown again.
            player.u();


        } else {
            // Image items hide the spinner and the video view.
            loadingBar.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            mediaImage.setVisibility(View.VISIBLE);
            int value1=stories.get(this.storyIndex).getItems().get(storyIndex).getHeight();
            int value2=stories.get(this.storyIndex).getItems().get(storyIndex).getDuration();
            // Picks the scale type by comparing getHeight with getDuration plus a third of it,
            // using integer division. Example: duration 900 gives a limit of 900 + 300 = 1200, so
            // height 1300 uses FIT_XY and height 1200 uses FIT_CENTER.
            if(value1> value2+(stories.get(this.storyIndex).getItems().get(storyIndex).getDuration()/3) ){
                mediaImage.setScaleType(ImageView.ScaleType.FIT_XY);
                // The FIT_XY path adds a bitmap transform built from 15 density-scaled pixels,
                // plus an ImageReadyListener with mode 0.
                GlideRequestBuilder glideRequest2 = ((GlideRequestManager) Glide.c(this)
                        .e(this))
                        .load(stories.get(this.storyIndex).getItems().get(storyIndex)
                                .getMediaUrl())
                        .o0(p2.c_2.c())
                        .apply(TransformUtils.bitmapTransform(new n2.z_2((int) (getResources().getDisplayMetrics().density * 15))));
                glideRequest2
                        .addListener(new ImageReadyListener(this,0))
                        .into(mediaImage);
            }else {
                mediaImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                i6.a_2
                        .f(stories.get(this.storyIndex).
                                getItems().get(storyIndex).getMediaUrl());

                GlideRequestBuilder glideRequest1 = ((GlideRequestManager) Glide.c(this)
                        .e(this))
                        .load(stories.get(this.storyIndex).getItems().get(storyIndex)
                                .getMediaUrl())
                        .o0(p2.c_2.c());
                // The FIT_CENTER path wraps the request in an i6.a_2 built from the media URL. It
                // puts a RequestListener in that object's list, uses it as the Glide listener, and
                // adds an ImageReadyListener with mode 1.
                i6.a_2 imageRequest = i6.a_2
                        .f(stories.get(this.storyIndex).
                                getItems().get(storyIndex).getMediaUrl());
                imageRequest.c.add(new RequestListener(0, this));
                GlideRequestBuilder d =
                        glideRequest1.listener(imageRequest);
                d
                        .addListener(new ImageReadyListener(this,1))
                        .into(mediaImage);
            }
        }
        // The name and circle-cropped avatar come from the group. The placeholder shows while the
        // avatar loads.
        userNameText.setText(
                stories.get(this.storyIndex)
                        .getUserName());
        ((GlideRequestManager) Glide.c(this)
                .e(this))
                .load(stories.get(this.storyIndex)
                        .getAvatar())
                .placeholder(R.drawable.default_avatar)
                .circleCrop()
                .into(avatarImage);
        // Treats getCreatedAt as epoch milliseconds. The time zone of the calendar does not change
        // getTimeInMillis, so the span runs from creation to now with a 1000 ms minimum
        // resolution.
        long currentTime = stories.get(this.storyIndex).
                getItems().get(storyIndex).getCreatedAt();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        Calendar calendar = new GregorianCalendar(timeZone);
        long currentDate = calendar.getTimeInMillis();
        String relativeTimeSpanString = DateUtils.getRelativeTimeSpanString(
                currentTime,
                currentDate,
                1000,
                262144
        ).toString();
        timeText.setText(relativeTimeSpanString);
    }

    @Override
    public final void onStoriesFinished() {
        if (videoView != null) {
            if (videoView.getVideoSurfaceView() instanceof GLSurfaceView) {
                ((GLSurfaceView) videoView.getVideoSurfaceView()).onPause();
            }
            loadingBar.setVisibility(View.GONE);
        }
        // Stops the video and hides its spinner before moving on, so the last video of one group
        // does not keep playing into the next.
        if (player != null) {
            player.t();
        }

        if (storyIndex < stories.size() - 1) {
            storyIndex++;
            // The bar is reset before start so it counts the new group's item total, not the old
            // one.
            progressView.reset();

            progressView.start(
                    stories.get(storyIndex)
                            .getItems()
                            .size(),
                    stories.get(storyIndex).position
                    ,
                    stories.get(storyIndex).getItems()
                            .get(stories.get(storyIndex).position)
            );

            updateOverlay();
        } else {
            finish();
        }
    }

    @Override
    public final void onStoryPrepare(int duration) {
        if (player != null) {
            player.t();
        }


        if (videoView != null) {
            if (videoView.getVideoSurfaceView() instanceof GLSurfaceView) {
                ((GLSurfaceView) videoView.getVideoSurfaceView()).onPause();
            }
        }
        if (stories != null) {
            if (stories.size() > storyIndex && stories.get(storyIndex) != null
                    && stories.get(storyIndex).getItems() != null) {
                if (stories.get(storyIndex).getItems().size() > duration) {
                    if (stories.get(storyIndex).getItems().get(duration).getType() != 7) {
                        progressView.displayTime = progressView.defaultDisplayTime;
                    } else {
                        progressView.setSingleStoryDisplayTime(
                                stories.get(storyIndex).
                                        getItems().get(duration).getDuration()
                        );
                    }
                }
            }
        }
    }

    /**
     * Maps the tapped button to 1 to 5, updates the item's reaction, refreshes the overlay, then
     * sends it with addStoreLike. An id that matches no button leaves reactionIdx at 0.
     */
    public final void onReactionSelected(View reactionButton) {
        int reactionIdx = 0;
        if (reactionButton.getId() ==
                reactionButton1.getId()) {
            reactionIdx = 1;
        } else if (reactionButton.getId() == reactionButton4.getId()) {
            reactionIdx = 4;
        } else if (reactionButton.getId() == reactionButton3.getId()) {
            reactionIdx = 3;
        } else if (reactionButton.getId() == reactionButton5.getId()) {
            reactionIdx = 5;
        } else if (reactionButton.getId() == reactionButton2.getId()) {
            reactionIdx = 2;
        }

        // selecting again clears the current reaction
        if (stories.get(storyIndex).getItems().get(stories.get(storyIndex).position).getReaction() != 0) {
            stories.get(storyIndex).getItems().get(stories.get(storyIndex).position).setReaction(0);
        } else {
            stories.get(storyIndex).getItems().get(stories.get(storyIndex).position).setReaction(reactionIdx);
        }
        updateOverlay();

        Account_Status profile = Account_Status.getProfile_settings(this);
        // room_id holds the current item's id. It is sent with the new reaction and the group
        // owner's user id.
        int room_id  = stories.get(this.storyIndex).getItems().get(stories.get(this.storyIndex).position).getId();
        ChatService api = (ChatService) ApiClient.getInstance().service;
        // The request carries the item's reaction after the change, which is 0 when it was just
        // cleared.
        api.addStoreLike(
                profile, room_id , stories.get(storyIndex).getItems().get(stories.get(storyIndex).position).getReaction(), stories.get(storyIndex).getUserId())
                .enqueue(new CallbackHub(13));
    }

    @Override
    public void onClick(View v) {
        if (stories == null) return;
        if (v.getId() ==
                reactionButton1.getId()) {
            onReactionSelected(v);
        } else if (v.getId() == reactionButton4.getId()) {
            onReactionSelected(v);
        } else if (v.getId() == reactionButton3.getId()) {
            onReactionSelected(v);
        } else if (v.getId() == reactionButton5.getId()) {
            onReactionSelected(v);
        } else if (v.getId() == reactionButton2.getId()) {
            onReactionSelected(v);
        } else if (v.getId() == captionText.getId()) {
            // The reply sheet opens only when the item has no reply yet. The bar is paused first,
            // and the DialogDismissListener with mode 0 is attached before show.
            if (stories.get(storyIndex).getItems().get(stories.get(storyIndex).position).getReply() == null) {

                SectionPickerDialog bottomSheetDialog = new SectionPickerDialog(
                        this,
                        stories.get(storyIndex).getItems().get(stories.get(storyIndex).position),
                        stories.get(storyIndex).getUserId(),
                        Store_Full_Notifi.this,
                        false
                );
                progressView.pause();
                int heightPixels = getResources().getDisplayMetrics().heightPixels;

                bottomSheetDialog.setOnDismissListener(new DialogDismissListener(this,0));

                bottomSheetDialog.getBehavior().setState(3);
                // A peek height equal to the screen height makes the collapsed sheet as tall as
                // the display.
                bottomSheetDialog.getBehavior().setPeekHeight(heightPixels);

                bottomSheetDialog.show();
            }
        } else if (v.getId() == menuButton.getId()) {
            // The bar is paused while the menu is open. Its inflated resource depends on whether
            // the signed-in user owns the group.
            progressView.pause();

            PopupMenu popupMenu = new PopupMenu(this, menuButton);

            if (Account_Status.getProfile_settings(this).getId_user() == stories.get(storyIndex).getUserId()) {
                popupMenu.inflate(R.menu.story_self_menu_1);
            } else {
                popupMenu.inflate(R.menu.story_other_menu_1);
            }

            popupMenu.setOnDismissListener(new MenuDismissListener(0,this));

            popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(0,this));

            popupMenu.show();
        } else if (v.getId() == viewCountLayout.getId()) {

            // The viewers sheet, with true as its last argument, opens only when the text is not
            // the empty-count string. By updateOverlay, that means only when the view count is
            // above 0.
            if (!viewCountText.getText().toString().equals(getResources().getString(R.string.story_view_count_empty))) {
                SectionPickerDialog bottomSheetDialog = new SectionPickerDialog(
                        this, stories.get(storyIndex).getItems().get(stories.get(storyIndex).position),
                        stories.get(storyIndex).getUserId(), Store_Full_Notifi.this, true);

                progressView.pause();
                int heightPixels = getResources().getDisplayMetrics().heightPixels;

                // Mode 1 of the dismiss listener belongs to the viewers sheet and mode 0 to the
                // reply sheet.
                bottomSheetDialog.setOnDismissListener(new DialogDismissListener(this,1));

                bottomSheetDialog.getBehavior().setState(3);;
                bottomSheetDialog.getBehavior().setPeekHeight(heightPixels);

                bottomSheetDialog.show();
            }
        }
    }

}
