/*
 * Shows a full-screen story viewer over a list of StoryGroup objects. Each group belongs to one
 * user and keeps its own currentIndex into its items. onStart registers the dialog as the
 * StoryPlayerListener of a StoryPlayerProgressView, which every navigation path restarts, pauses
 * or resumes. onStoryChanged records the new item index, refreshes the reaction or owner panel
 * through refreshStoryViews, reports a first view to the server, and loads either an image through
 * Glide or a video through a player that is built lazily and released in onStop. Reactions and
 * seen flags are written straight into the StoryItem objects of the list passed in, so the
 * caller's list holds them after the dialog closes.
 */
package app.story;

import B0.E_2;
import B0.F_2;

import app.chat.adapter.CallbackHub;

import app.chat.adapter.MentionClickHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import storyview.MenuDismissListener;
import storyview.MenuItemClickListener;
import app.listener.StoryImageListener;

import app.ui.PlayerEventListener;

import app.network.ApiClient;

import storyplayer.StoryPlayerListener;

import stories.StoryGroup;
import stories.StoryItem;

import notifications.UserInfo;

import b4.i_2;

import com.bumptech.glide.Glide;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import app.chat.api.ChatService;
import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;

import prisavan.msgatiplus.CustomView.Store_View.StoryPlayerProgressView;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.UserByUser;

import n2.z_2;

import o.o_2;

import o0.l_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import u0.j;
import u0.v_2;

/**
 * Acts as the click listener for the five reaction icons, the caption, avatar, name, more button
 * and owner panel; onCreate registers each of them with this dialog.
 */
public final class StoryDialog extends i_2 implements StoryPlayerListener, View.OnClickListener {

    /**
     * Shown only when the story belongs to another user. refreshStoryViews always makes exactly
     * one of infoLayout and ownerLayout visible.
     */
    public ConstraintLayout infoLayout;


    /**
     * Badge n marks reaction value n. refreshStoryViews shows at most one of them at a time.
     */
    public ImageView reactionBadge5;
    public ImageView reactionBadge4;
    public ImageView reactionBadge3;
    public ImageView reactionBadge2;
    public ImageView reactionBadge1;


    /**
     * Icon n sends reaction value n in onReactionSelected. onCreate binds these fields to layout
     * ids in a different order, so match them by value, not by field order.
     */
    public ImageView reactionIcon1;
    public ImageView reactionIcon4;
    public ImageView reactionIcon3;
    public ImageView reactionIcon5;
    public ImageView reactionIcon2;


    public ConstraintLayout ownerLayout;
    public TextView viewCountText, captionText;

    /**
     * Used for profile lookups, picker dialogs, the popup menu and the player. Media loading in
     * onStoryChanged is skipped once this activity is destroyed or finishing.
     */
    public final Activity hostActivity;
    /**
     * Shared with the caller and changed in place. Every method reads it through get(storyIndex),
     * so storyIndex must stay a valid index.
     */
    public final List<StoryGroup> stories;
    /**
     * Index of the group on screen. Each group keeps its own currentIndex, so coming back to a
     * group resumes at the item it was last on.
     */
    public int storyIndex;

    public StoryPlayerProgressView progressView;
    public ImageView avatarImage;
    public ImageView photoView;
    public PlayerView videoView;
    /**
     * Null until the first video item reaches onStoryChanged, and null again after onStop releases
     * it. Uses outside that video branch check it for null first.
     */
    public v_2 player;
    public ProgressBar loadingBar;
    public TextView userNameText;
    public TextView timeText;
    public ImageView moreButton;

    public float touchStartX, touchStartY;
    public long pressStartTime;
    public long pressEndTime;

    public long startTimeMs;

    /**
     * Steps back one item, or moves from the first item of a group to the previous group.
     * currentIndex is not written here; onStoryChanged is where this class stores it.
     */
    public static void previousStep(StoryDialog dialog) {

        List<StoryGroup> currentStories = dialog.stories;

        // Precondition: storyIndex must be in range, because get throws for an out-of-range index
        // before the null check can apply.
        if (currentStories == null || currentStories.get(dialog.storyIndex) == null) return;

        // Example: at currentIndex 2, the progress restarts at item 1 of the same group, with
        // items.size() segments.
        if (currentStories.get(dialog.storyIndex).currentIndex > 0) {

            dialog.progressView.reset();
            int newItemIndex = currentStories.get(dialog.storyIndex).currentIndex - 1;
            dialog.progressView.start(
                    currentStories.get(dialog.storyIndex).getItems().size(),
                    newItemIndex,
                    currentStories.get(dialog.storyIndex).getItems().get(newItemIndex)
            );

            dialog.refreshStoryViews();

        } else if (currentStories.get(dialog.storyIndex).currentIndex == 0) {
            if (dialog.storyIndex > 0) {

                int newGroupIndex = dialog.storyIndex - 1;
                dialog.storyIndex = newGroupIndex;

                dialog.progressView.reset();

                // The previous group restarts at its own saved currentIndex, not at its last item.
                // A group left at item 0 reopens at item 0.
                dialog.progressView.start(
                        currentStories.get(newGroupIndex).getItems().size(),
                        currentStories.get(newGroupIndex).currentIndex,
                        currentStories.get(newGroupIndex).getItems().get(currentStories.get(newGroupIndex).currentIndex)
                );

                dialog.refreshStoryViews();

            } else {

                // Already on the first item of the first group, so nothing moves and the progress
                // simply continues.
                dialog.progressView.resume();
            }
        }
    }

    /**
     * Mirror of previousStep: steps forward one item, or moves from the last item of a group into
     * the next group.
     */
    public static void nextStep(StoryDialog dialog) {

        List<StoryGroup> currentStories = dialog.stories;

        if (currentStories == null || currentStories.get(dialog.storyIndex) == null) return;

        // Example: in a group of 4 items, currentIndex 1 starts item 2, while currentIndex 3 takes
        // the group-change branch.
        if (currentStories.get(dialog.storyIndex).currentIndex < currentStories.get(dialog.storyIndex).getItems().size()-1) {
            //have next item
            dialog.progressView.reset();
            int newItemIndex = currentStories.get(dialog.storyIndex).currentIndex + 1;
            dialog.progressView.start(
                    currentStories.get(dialog.storyIndex).getItems().size(),
                    newItemIndex,
                    currentStories.get(dialog.storyIndex).getItems().get(newItemIndex)
            );

            dialog.refreshStoryViews();

        } else if (currentStories.get(dialog.storyIndex).currentIndex == currentStories.get(dialog.storyIndex).getItems().size()-1) {
            //end of story list - load next group list
            if (dialog.storyIndex < currentStories.size()-1) {

                // The next group starts at its saved currentIndex rather than always at its first
                // item.
                int newGroupIndex = dialog.storyIndex + 1;
                dialog.storyIndex = newGroupIndex;

                dialog.progressView.reset();

                dialog.progressView.start(
                        currentStories.get(newGroupIndex).getItems().size(),
                        currentStories.get(newGroupIndex).currentIndex,
                        currentStories.get(newGroupIndex).getItems().get(currentStories.get(newGroupIndex).currentIndex)
                );

                dialog.refreshStoryViews();

            } else {
                // On the last item of the last group this only resumes the progress; closing at
                // the very end happens in onStoriesFinished.
                dialog.progressView.resume();
            }
        }
    }

    /**
     * For image items (any type other than 7), only the progress view is paused or resumed. For
     * video items (type 7), the progress view is left alone, and player.t() or player.u() is
     * called when a player exists.
     */
    public void setPlaying(boolean playing) {
        // Guards against an empty list or a storyIndex past the end. The group's currentIndex must
        // still point inside its items.
        if (stories != null && stories.size() > storyIndex) {
            if (stories.get(storyIndex).getItems() != null) {
                if (!playing && progressView != null && stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex).getType() != 7) {
                    progressView.pause();
                } else if (playing && progressView != null && stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex).getType() != 7) {
                    progressView.resume();
                }
                // Type 7 marks a video item, matching the branch in onStoryChanged.
                if (stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex).getType() == 7) {
                    if (!playing) {
                        if (player != null) {
                            player.t();
                        }
                    } else {
                        if (player != null) {
                            player.u();
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns the tapped icon into reaction value 1 to 5 by comparing view ids. A view that matches
     * no icon leaves the value at 0.
     */
    public void onReactionSelected(View view) {

        int data = 0;


        if (view.getId() == reactionIcon1.getId())
            data = 1;
        else if (view.getId() == reactionIcon4.getId())
            data = 4;
        else if (view.getId() == reactionIcon3.getId())
            data = 3;
        else if (view.getId() == reactionIcon5.getId())
            data = 5;
        else if (view.getId() == reactionIcon2.getId())
            data = 2;


        int finalData = data;

        // Toggle rule: if the item already has any reaction, every tap clears it to 0. Switching
        // from 2 to 4 therefore takes two taps, the first clearing and the second setting 4.
        if (stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex).getReaction() != 0) finalData = 0;

        stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex).setReaction(finalData);

        // Refreshes before the network call so the badge changes at once.
        refreshStoryViews();

        // The request sends finalData, the same value stored locally, so a clearing tap sends 0.
        // Local state and views are already updated before this call and do not wait for its
        // response.
        Account_Status getProfile_settings = Account_Status.getProfile_settings(hostActivity);
        ((ChatService) ApiClient.getInstance().service)
                .addStoreLike(getProfile_settings,
                        stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex).getId(),
                        finalData,
                        stories.get(storyIndex).getUserId())
                .enqueue(new CallbackHub(26));
    }


    /**
     * storyIndex is not checked against the list size here, and later methods assume it is valid.
     */
    public StoryDialog(@NonNull Context context, Activity activity, @NonNull List<StoryGroup> stories, int startStoryIndex) {
        super(context);
        this.hostActivity = activity;
        this.stories = stories;
        this.storyIndex = startStoryIndex;
    }


    /**
     * Runs before an item is shown. player.t() is called on any existing player. Images then get
     * the progress view's defaultDisplayTime, and videos get the item's own duration. An
     * out-of-range index returns after only the player call.
     */
    @Override
    public void onStoryPrepare(int index) {
        if (player != null) {

            player.t();
        }

        if (stories == null || stories.size() <= storyIndex || stories.get(storyIndex) == null || stories.get(storyIndex).getItems() == null || stories.get(storyIndex).getItems().size() <= index)
            return;

        if (stories.get(storyIndex).getItems().get(index).getType() != 7) {

            progressView.displayTime = progressView.defaultDisplayTime;
        } else {
            progressView.setSingleStoryDisplayTime(stories.get(storyIndex).getItems().get(index).getDuration());
        }
    }

    /**
     * Advances to the next group at its saved currentIndex, or dismisses the dialog when already
     * on the last group.
     */
    @Override
    public void onStoriesFinished() {
        if (videoView != null) {
            if (player != null) {
                player.t();
            }
            loadingBar.setVisibility(View.GONE);
        }

        if (storyIndex < stories.size() - 1) {

            storyIndex++;

            progressView.reset();

            progressView.start(
                    stories.get(storyIndex).getItems().size(),
                    stories.get(storyIndex).currentIndex,
                    stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex)
            );
            refreshStoryViews();

        } else {
            // Dismisses only while the window is attached and showing. An IllegalArgumentException
            // thrown by dismiss is caught rather than allowed to propagate.
            if (getWindow() != null && getWindow().getDecorView().getWindowToken() != null && isShowing()) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e) {
                    // The failure is reported to the server as plain text: the class simple name,
                    // a fixed tag and the exception. Any error while reporting is only logged, so
                    // this callback never throws.
                    try {
                        Account_Status getProfile_settings = Account_Status.getProfile_settings(getContext());
                        RequestBody request_type = RequestBody.create(MediaType.parse("text/plain"),
                                StoryDialog.class.getSimpleName() + "_Fragment_Bottom_Sheet_Status_696_" + e);
                        ((ChatService) ApiClient.getInstance().service).sendError(getProfile_settings, request_type).enqueue(new CallbackHub(27));
                    } catch (Exception e_in) {
                        Log.e("here", "" + e_in.toString());
                    }
                }
            }
        }
    }

    /**
     * Main step for showing item index of the current group: it stores the index, refreshes the
     * panels, reports the view and loads the media.
     */
    @Override
    public void onStoryChanged(int index, boolean isNeedToPlayMultiStory) {
        if (player != null) {
            player.t();
            // With isNeedToPlayMultiStory set, player.v is called with player.J(), 0L and false
            // right after player.t().
            if (isNeedToPlayMultiStory) {
                player.v(player.J(), 0L, false);
            }
        }


        // Stores the index before refreshStoryViews, which reads currentIndex to choose the item.
        if (stories != null && stories.get(storyIndex) != null) {
            stories.get(storyIndex).currentIndex = index;
        }

        refreshStoryViews();


        //request store post seen
        if (stories.get(storyIndex).getUserId() != Account_Status.getProfile_settings(hostActivity).getId_user() && stories.get(storyIndex).getItems().get(index).getSeen() == 0) {
            // The seen flag is set locally before the request, so later visits in this dialog send
            // no second view. The owner's own stories never send one.
            stories.get(storyIndex).getItems().get(index).setSeen();
            int store_id = stories.get(storyIndex).getItems().get(index).getId();
            Account_Status profile_settings = Account_Status.getProfile_settings(hostActivity);
            ((ChatService) ApiClient.getInstance().service)
                    .addStoreView(profile_settings, store_id)
                    .enqueue(new MentionClickHandler(26));
        }


        // Media loading is skipped while the host activity is going away, but the name, avatar and
        // time below still update. The progress is paused here while the new media loads.
        if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {

            progressView.pause();

            ((GlideRequestManager) Glide.with(getContext())).o(photoView);
            ((GlideRequestManager) Glide.with(getContext())).o(videoView);

            // type 7 is a video story, anything else is shown as an image
            if (stories.get(storyIndex).getItems().get(index).getType() != 7) {
                // Image path: hides the loader and the video view before showing photoView.
                loadingBar.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);

                photoView.setVisibility(View.VISIBLE);
                //photoView
                int startStoryDisplayTime = stories.get(storyIndex).getItems().get(index).getStartTime();
                // Layout choice: FIT_XY with rounded corners applies only when getStartTime()
                // exceeds duration/3 + duration. For example, duration 3000 needs a start time
                // above 4000 with integer division; anything else uses FIT_CENTER.
                int finalStoryDisplayTime = stories.get(storyIndex).getItems().get(index).getDuration();
                if (startStoryDisplayTime > stories.get(storyIndex).getItems().get(index).getDuration() / 3 + finalStoryDisplayTime) {
                    photoView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Corner radius is 15 scaled by screen density and truncated to int. A density
                    // of 2.75 gives 41.25, passed on as 41.
                    float radius = getContext().getResources().getDisplayMetrics().density * 15.0F;
                    ((GlideRequestManager) Glide.with(getContext()))
                            .D(stories.get(storyIndex).getItems().get(index).getUrl())
                            .o0(p2.c_2.c())
                            .f0(v2.f_2.M(new z_2((int) radius)))
                            .e0(new DialogLoadCallback(this, 0))
                            .T(photoView);
                } else {
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    GlideRequestBuilder imageRequest = ((GlideRequestManager) Glide.with(getContext()))
                            .D(stories.get(storyIndex).getItems().get(index).getUrl())
                            .o0(p2.c_2.c());
                    // A second request for the same URL, carrying a StoryImageListener bound to
                    // this dialog, is handed to k0 on the main request. Each image branch ends
                    // with its own DialogLoadCallback variant, 0 or 1.
                    i6.a_2 thumbnailRequest = i6.a_2.f(stories.get(storyIndex).getItems().get(index).getUrl());
                    thumbnailRequest.e(3);
                    thumbnailRequest.e(0);
                    StoryImageListener imageListener = new StoryImageListener(1, this);
                    thumbnailRequest.c.add(imageListener);
                    imageRequest.k0(thumbnailRequest)
                            .e0(new DialogLoadCallback(this, 1))
                            .T(photoView);
                }

            } else {
                photoView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                //videoView
                if (player == null) {
                    // Built once and reused for later video items until onStop. The view's
                    // built-in controller is disabled and never shows automatically.
                    player = new j(hostActivity).a();
                    videoView.setControllerAutoShow(false);
                    videoView.setUseController(false);
                    videoView.setPlayer(player);

                    PlayerEventListener playerEventListener = new PlayerEventListener(2, this);

                    // The PlayerEventListener is added only at creation, so later videos do not
                    // register it again.
                    player.U.a(playerEventListener);
                }


                Uri mediaUri = Uri.parse(stories.get(storyIndex).getItems().get(index).getUrl());
                l0.z_2 mediaItem = l0.z_2.a(mediaUri);
                // Compares the URI held by the player's current item, taken from player.m(), with
                // the new item's URL as strings. A missing part on any level counts as a change.
                l0.z_2 playerCurrentItem = player.m();
                boolean itemChanged = true;

                if (playerCurrentItem != null
                        && playerCurrentItem.b != null
                        && playerCurrentItem.b.a != null
                        && playerCurrentItem.b.a
                        .toString().equals(mediaUri.toString())) {

                    itemChanged = false;
                }

                // Only a new URL builds a media source. Returning to the same video keeps the
                // loaded source and goes straight to player.u().
                if (itemChanged) {

                    // The factories are assembled from the host activity and the app_folder string
                    // resource. The numbers 5, 6 and 1024 * 1024 (1,048,576) are passed unchanged
                    // to their constructors.
                    l_2 mediaSourceFactory_builder = new l_2();

                    mediaSourceFactory_builder.b = android.support.v4.media.session.b_2.r(hostActivity);

                    G0.f_2 bandwidthMeter_Builder =
                            new G0.f_2();

                    bandwidthMeter_Builder.d =
                            o0.t_2.y(
                                    hostActivity,
                                    hostActivity.getResources().getString(
                                            prisavan.msgatiplus.R.string.app_folder));

                    mediaSourceFactory_builder.d =
                            new b1.i_2(
                                    hostActivity,
                                    bandwidthMeter_Builder);

                    H0.l_2 defaultExtractorsFactory =
                            new H0.l_2();

                    E_2 httpDataSourceFactory =
                            new E_2(0, defaultExtractorsFactory);

                    o_2 diskCacheFactory =
                            new o_2(5);

                    r4.e_2 allocator =
                            new r4.e_2(6);


                    F_2 mediaSource =
                            new F_2(
                                    mediaItem,
                                    mediaSourceFactory_builder,
                                    httpDataSourceFactory,
                                    allocator,
                                    1024 * 1024);

                    player.c0(mediaSource);

                    player.X();

                    // Shown only when a new source is set; the same-URL path leaves the loader and
                    // the progress as they were.
                    loadingBar.setVisibility(View.VISIBLE);
                    progressView.pause();
                }

                player.u();

            }
        }

        // Updates even when the media loading above was skipped.
        userNameText.setText(stories.get(storyIndex).getUserName());

        // Stops before the Glide avatar load and the time text when the dialog's context is a
        // destroyed or finishing Activity.
        if (getContext() != null) {
            if (getContext() instanceof Activity &&
                    (((Activity) getContext()).isDestroyed() || ((Activity) getContext()).isFinishing()))
                return;
        }

        ((GlideRequestManager) Glide.with(getContext()))
                .D(stories.get(storyIndex).getUserImage()).i0(prisavan.msgatiplus.R.mipmap.action_profile).h0().T(avatarImage);

        // getTimeInMillis returns epoch milliseconds whatever the calendar's zone, so the UTC zone
        // does not change the result. An item created five minutes ago gives abbreviated relative
        // text such as "5 min. ago", with a minimum resolution of one second.
        long time = stories.get(storyIndex).getItems().get(index).getCreatedAt();
        TimeZone tz = TimeZone.getTimeZone("UTC");
        GregorianCalendar calendar = new GregorianCalendar(tz);

        String timeAgo =
                DateUtils.getRelativeTimeSpanString(time, calendar.getTimeInMillis(),
                        DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();

        timeText.setText(timeAgo);
    }

    /**
     * Chooses the viewer panel or the owner panel for the current item and fills it. Requires
     * storyIndex and that group's currentIndex to be valid.
     */
    public void refreshStoryViews() {

        StoryItem currentStory =
                stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex);

        // Ownership is decided by comparing the group's user id with the logged-in user id from
        // Account_Status.
        if (stories.get(storyIndex).getUserId() != Account_Status.getProfile_settings(hostActivity).getId_user()) {
            ownerLayout.setVisibility(View.GONE);

            // A null reply text shows the no_caption placeholder. onClick uses the same null test
            // to decide whether tapping the caption opens the picker.
            if (currentStory.getReplyText() == null) {
                captionText.setText(getContext().getResources().getString(prisavan.msgatiplus.R.string.no_caption));
            } else {
                captionText.setText(currentStory.getReplyText());
            }

            infoLayout.setVisibility(View.VISIBLE);


            //emoji
            int data = currentStory.getReaction();
            // Reaction 0 hides all five badges.
            if (data == 0) {
                reactionBadge1.setVisibility(View.INVISIBLE);
                reactionBadge4.setVisibility(View.INVISIBLE);
                reactionBadge3.setVisibility(View.INVISIBLE);
                reactionBadge5.setVisibility(View.INVISIBLE);
                reactionBadge2.setVisibility(View.INVISIBLE);


                // Only reactionIcon1 ever swaps its image: reaction_1 when the value is 1,
                // reaction_none otherwise. The other icons keep their images, and only the badges
                // mark the choice.
                reactionIcon1.setImageResource(prisavan.msgatiplus.R.drawable.reaction_none);


            } else {

                reactionIcon1.setImageResource(prisavan.msgatiplus.R.drawable.reaction_none);

                // Index i holds the badge for reaction i + 1. Reaction 3 shows badges[2]
                // (reactionBadge3) and hides the other four, and a value outside 1 to 5 hides all
                // of them.
                ImageView[] badges = {reactionBadge1, reactionBadge2, reactionBadge3, reactionBadge4, reactionBadge5};

                for (int icon_index = 0; icon_index < 5; icon_index++) {

                    if (icon_index + 1 == data) {

                        if (icon_index == 0) {
                            reactionIcon1.setImageResource(prisavan.msgatiplus.R.drawable.reaction_1);
                        }

                        badges[icon_index].setVisibility(View.VISIBLE);
                    } else {
                        badges[icon_index].setVisibility(View.INVISIBLE);
                    }
                }
            }


        } else {
            infoLayout.setVisibility(View.GONE);
            ownerLayout.setVisibility(View.VISIBLE);
            // The owner sees the view count. Zero uses the empty-count text, which onClick
            // compares against before opening the viewer list; 12 views gives the label followed
            // by " 12".
            int views = currentStory.getViewCount();
            if (views == 0) {
                viewCountText.setText(getContext().getResources().getString(prisavan.msgatiplus.R.string.story_view_count_empty));
            } else {
                viewCountText.setText(getContext().getResources().getString(prisavan.msgatiplus.R.string.story_view_count) + " " + String.valueOf(views));
            }
        }

    }


    /**
     * Binds every view field and registers the click listeners. This must run before onStart and
     * onStoryChanged, which use these fields without null checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(prisavan.msgatiplus.R.layout.dialog_story);

        progressView = findViewById(prisavan.msgatiplus.R.id.app_store_view_playerprogressview);

        ownerLayout = findViewById(prisavan.msgatiplus.R.id.app_store_view_youlayout);
        viewCountText = findViewById(prisavan.msgatiplus.R.id.app_store_view_viewtxt);

        captionText = findViewById(prisavan.msgatiplus.R.id.app_store_view_caption);


        infoLayout = findViewById(prisavan.msgatiplus.R.id.app_store_view_infolayout);

        reactionIcon1 = findViewById(prisavan.msgatiplus.R.id.app_store_view_angry);
        reactionIcon4 = findViewById(prisavan.msgatiplus.R.id.app_store_view_sad);
        reactionIcon3 = findViewById(prisavan.msgatiplus.R.id.app_store_view_smile);
        reactionIcon5 = findViewById(prisavan.msgatiplus.R.id.app_store_view_wow);
        reactionIcon2 = findViewById(prisavan.msgatiplus.R.id.app_store_view_cry);

        avatarImage = findViewById(prisavan.msgatiplus.R.id.app_store_view_avatar);
        photoView = findViewById(prisavan.msgatiplus.R.id.app_store_view_imageview);
        videoView = findViewById(prisavan.msgatiplus.R.id.app_store_view_exoplayer);
        loadingBar = findViewById(prisavan.msgatiplus.R.id.app_store_view_loader);

        userNameText = findViewById(prisavan.msgatiplus.R.id.app_store_view_name);
        timeText = findViewById(prisavan.msgatiplus.R.id.app_store_view_time);

        moreButton = findViewById(prisavan.msgatiplus.R.id.app_store_view_more);


        reactionBadge1 = findViewById(prisavan.msgatiplus.R.id.app_store_view_angry_badge);
        reactionBadge4 = findViewById(prisavan.msgatiplus.R.id.app_store_view_sad_badge);
        reactionBadge3 = findViewById(prisavan.msgatiplus.R.id.app_store_view_smile_badge);
        reactionBadge5 = findViewById(prisavan.msgatiplus.R.id.app_store_view_wow_badge);
        reactionBadge2 = findViewById(prisavan.msgatiplus.R.id.app_store_view_cry_badge);

        reactionIcon1.setOnClickListener(this);
        reactionIcon4.setOnClickListener(this);
        reactionIcon3.setOnClickListener(this);
        reactionIcon5.setOnClickListener(this);
        reactionIcon2.setOnClickListener(this);
        captionText.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        ownerLayout.setOnClickListener(this);

        LinearLayout storyRootLayout = findViewById(prisavan.msgatiplus.R.id.app_store_view_mainlayout);

        // Sizes the window to the display's full pixel width and height so the dialog covers the
        // screen.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        int height = getContext().getResources().getDisplayMetrics().heightPixels;
        getWindow().setLayout(width, height);
    }

    /**
     * Sets the first item's display time: the item's duration for a video, otherwise 4*1000 = 4000
     * ms. The dialog is registered as the progress listener before the progress starts.
     */
    @Override
    public void onStart() {
        super.onStart();


        if (stories == null) return;

        // Reads the current item before the emptiness check below, so the list must hold at least
        // one group with items here.
        if (stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex).getType() == 7) {

            photoView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.VISIBLE);

            progressView.setSingleStoryDisplayTime(
                    stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex).getDuration());
        } else {
            progressView.setSingleStoryDisplayTime(4*1000);
        }

        if (!stories.isEmpty() && stories.get(storyIndex).getItems() != null && stories.get(storyIndex).getItems().size() > 0) {

            progressView.setStoryPlayerListener(this);

            progressView.start(
                    stories.get(storyIndex).getItems().size(),
                    stories.get(storyIndex).currentIndex,
                    stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex)
            );

            // Swipe handling is attached only when the group has items: variant 0 for the photo
            // view and 1 for the video view.
            photoView.setOnTouchListener(new SwipeTouchListener(StoryDialog.this, 0));
            videoView.setOnTouchListener(new SwipeTouchListener(StoryDialog.this, 1));
        }

    }

    /**
     * Calls player.Y() and clears the field, so the next video item builds a fresh player. The
     * progress is reset so a later onStart begins from a clean state.
     */
    @Override
    public void onStop() {
        if (player != null) {
            player.Y();
            player = null;
        }
        progressView.reset();
        super.onStop();
    }

    /**
     * Focus loss, for example to a popup menu or picker dialog, pauses the timer or the video, and
     * regaining focus resumes it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        setPlaying(hasFocus);
    }

    @Override
    public void onClick(View view) {
        // All five reaction icons go through onReactionSelected, which works out the value from
        // the view id.
        if (view.getId() == reactionIcon1.getId()) {
            onReactionSelected(view);
        } else if (view.getId() == reactionIcon4.getId()) {
            onReactionSelected(view);
        } else if (view.getId() == reactionIcon3.getId()) {
            onReactionSelected(view);
        } else if (view.getId() == reactionIcon5.getId()) {
            onReactionSelected(view);
        } else if (view.getId() == reactionIcon2.getId()) {
            onReactionSelected(view);
        } else if (view.getId() == captionText.getId()) {

            // The caption opens the picker (flag false) only when the item has no reply text. The
            // progress and any player are paused first, and DialogDismissListener variant 0 is
            // attached for the close.
            if (stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex).getReplyText() == null) {


                StoryItem loCurrentStory = stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex);

                int loCurrentUserID = stories.get(storyIndex).getUserId();

                SectionPickerDialog mediaPickerDialog = new SectionPickerDialog(hostActivity, loCurrentStory, loCurrentUserID, hostActivity, false);

                progressView.pause();

                if (player != null) {
                    player.t();
                }

                mediaPickerDialog.setOnDismissListener(new DialogDismissListener(StoryDialog.this, 0));

                mediaPickerDialog.v().I(3);

                mediaPickerDialog.v().H(hostActivity.getResources().getDisplayMetrics().heightPixels);

                mediaPickerDialog.show();
            }

        } else if (view.getId() == moreButton.getId()) {

            // The more button pauses the progress and then inflates the owner or viewer menu
            // according to ownership. Both menu listeners receive variant 1 and this dialog.
            progressView.pause();

            StoryDialog fragment = StoryDialog.this;


            PopupMenu popupMenu = new PopupMenu(hostActivity, moreButton);

            if (Account_Status.getProfile_settings(hostActivity).getId_user()
                    == stories.get(storyIndex).getUserId()) {
                popupMenu.inflate(prisavan.msgatiplus.R.menu.story_menu_self);
            } else {

                popupMenu.inflate(prisavan.msgatiplus.R.menu.story_menu_viewer);
            }


            popupMenu.setOnDismissListener(new MenuDismissListener(1, fragment));

            popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(1, fragment));

            popupMenu.show();

        } else if (view.getId() == ownerLayout.getId()) {
            // The owner panel opens the picker (flag true) only when the count text differs from
            // the empty-count text, which means at least one view. The player is not touched on
            // this path.
            if (!viewCountText.getText().toString().equals(hostActivity.getResources().getString(prisavan.msgatiplus.R.string.story_view_count_empty))) {

                StoryItem loCurrentStory = stories.get(storyIndex).getItems().get(stories.get(storyIndex).currentIndex);

                int loCurrentUserID = stories.get(storyIndex).getUserId();

                SectionPickerDialog mediaPickerDialog = new SectionPickerDialog(hostActivity, loCurrentStory, loCurrentUserID, hostActivity, true);

                progressView.pause();


                mediaPickerDialog.setOnDismissListener(new DialogDismissListener(StoryDialog.this, 1));

                mediaPickerDialog.v().I(3);

                mediaPickerDialog.v().H(hostActivity.getResources().getDisplayMetrics().heightPixels);

                mediaPickerDialog.show();
            }
        } else if (view.getId() == avatarImage.getId() || view.getId() == userNameText.getId()) {

            // Opens UserByUser with a UserInfo under the extra "data". The user id is passed as a
            // string, and numberId is set to null.
            Intent intent = new Intent(getContext(), UserByUser.class);

            UserInfo userClickHelper = new UserInfo();

            userClickHelper.setUserId(String.valueOf(stories.get(storyIndex).getUserId()));

            userClickHelper.setName(stories.get(storyIndex).getUserName());

            userClickHelper.setPhoto(stories.get(storyIndex).getUserImage());

            userClickHelper.setNumberId(null);

            intent.putExtra("data", userClickHelper);
            getContext().startActivity(intent);
        }
    }
}
