/*
 * Robolectric UI tests for posting, profiles, comments, bookmarks, notifications, stories and feed
 * paging, run against a local server through helpers inherited from UserScreens. Most tests follow
 * the same path. They seed data through api() as "her" or "me", open the hub and drive its views
 * with tap and follow. Then waitFor polls the server or the screen until the expected state shows
 * up. Some steps run inside synchronized (server) so that screen lifecycle changes or repeated
 * taps happen before the server's reply arrives, as the comments at those sites describe.
 */
package prisavan.msgatiplus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.view.*;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.*;
import javax.imageio.ImageIO;

import app.chat.ui.PhotoListFragment;
import app.story.StoryDialog;
import dates.DateFormatHelper;
import okhttp3.*;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import prisavan.msgatiplus.User_Section.Database.Models.*;
import prisavan.msgatiplus.User_Section.*;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.Store.Add_Status.Add_Status;
import stories.StoryGroup;
import stories.StoryItem;

/** Posts, profiles, stories and feeds (jobs C12-C24), driven from the hub. */
public class PostsTest extends UserScreens {
    /**
     * The post is fetched as seen by the viewer, so per-viewer fields such as status and favourite
     * belong to that account. Only the first page is searched, and get() throws
     * NoSuchElementException when the id is not on it.
     */
    static Post post(Account_Status viewer, int id) throws Exception {
        return api().getPublicPosts(viewer, 0, "0").execute().body().stream().filter(p -> p.getPostId() == id).findFirst().get();
    }

    /** The hub once its feed shows her post. */
    Mainusercaty feedWith(String body) throws Exception {
        Mainusercaty hub = hub();
        // Matches on the rendered text of the photo_list rows, so the post must actually be bound
        // to a visible row, not only loaded.
        waitFor("feed row", () -> shown(hub, R.id.photo_list).contains(body));
        return hub;
    }

    static List<StoryItem> stories(Account_Status owner) throws Exception {
        List<StoryGroup> groups = api().getStoreForUser(owner, owner.getId_user()).execute().body();
        // Only the first group is read; an owner with no story group yields an empty list rather
        // than an exception.
        return groups.isEmpty() ? List.of() : groups.get(0).getItems();
    }

    @Test
    public void c12_newTextPostWithHashtagReachesTheServer() throws Exception {
        Mainusercaty hub = hub();
        // The bottom bar's photo button opens SendMessages, which follow picks up from the hub's
        // started activity.
        tap(hub, R.id.photo_bottom_bar);
        SendMessages send = follow(hub, SendMessages.class);
        send.messageInput.setText("Good day #sun and #moon");
        tap(send, R.id.post);
        // The post is looked up by its second tag, moon, so this checks that more than the first
        // hashtag in the text reaches the server's index.
        waitFor("post under its tag", () -> api().getPostsByHashtag(her, "moon", 0).execute().body().get(0).getTitle().equals("Good day #sun and #moon"));
        // With the server out of reach the post is said not to be sent.
        int closed;
        // Binding to port 0 lets the OS choose a free port, and closing the socket at once leaves
        // a port that refuses connections.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Later requests are pointed at the closed port so the next send fails at the network
        // level.
        System.setProperty("app.base_url", "http://localhost:" + closed + "/");
        try {
            tap(send, R.id.post);
            waitFor("failure told", () -> texts(send.getWindow().getDecorView(), new ArrayList<>()).contains(ctx.getString(R.string.message_not_sent)));
        } finally {
            // Restored in finally so a failed assertion does not leave later tests talking to a
            // dead port.
            System.setProperty("app.base_url", server.url());
        }
    }

    @Test
    public void c13_profileFromAFeedPostPagesFollowsAndSendsAFirstMessage() throws Exception {
        // Twelve posts are more than one page holds, because post 12 is on the first page and post
        // 1 only arrives after scrolling.
        for (int i = 1; i <= 12; i++) {
            herPost("c13 her words " + i);
        }
        Mainusercaty hub = feedWith("c13 her words 12");
        tap(rowWith(hub, R.id.photo_list, "c13 her words 12").findViewById(R.id.post_avatar));
        UserByUser profile = follow(hub, UserByUser.class);
        waitFor("profile loaded", () -> profile.loaded == 1);
        assertEquals(her.getUser_name(), profile.titleText.getText().toString());
        assertTrue(shown(profile, R.id.my_recycler_view).contains("c13 her words 12"));
        // Scrolling far past the end reaches the last row, which triggers loading of the next
        // page.
        profile.findViewById(R.id.my_recycler_view).scrollBy(0, 100000);
        waitFor("second page", () -> profile.items.stream().anyMatch(p -> p instanceof Post && "c13 her words 1".equals(((Post) p).getTitle())));

        tap(profile, R.id.more);
        // The follow is checked from her side: her follower count becomes 1.
        waitFor("followed", () -> api().getUserByUser(her, her.getId_user(), 0, 0, "").execute().body().followers == 1);
        tap(profile, R.id.mainSelector);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("nice to meet you");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The message id is parsed as a date and must be within 60 seconds of now, which shows
        // that the id is created when the message is sent.
        waitFor("first message, its id dated now", () -> api().getChat(her, 0, 0, me.getId_user(), "").execute().body().getList_chat().stream()
                .anyMatch(m -> "nice to meet you".equals(m.getMessages()) && Math.abs(DateFormatHelper.parse(m.getId_ch()) - System.currentTimeMillis()) < 60000));
    }

    @Test
    public void c14_likeOnAFeedPostIsCountedByTheServer() throws Exception {
        int id = herPost("c14 like me");
        // A device that plays the reaction sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Mainusercaty hub = feedWith("c14 like me");
        tap(rowWith(hub, R.id.photo_list, "c14 like me").findViewById(R.id.post_icon));
        // The count is read as her, the author, while the status at the next line is read as me,
        // the one who liked.
        waitFor("like stored", () -> post(her, id).getLikeCount() == 1);
        assertEquals(1, post(me, id).getStatus());
    }

    @Test
    public void c15_eachCommentIsStoredOnThePostItWasWrittenFor() throws Exception {
        int first = herPost("c15 comment me");
        int second = herPost("c15 and me");
        Mainusercaty hub = feedWith("c15 comment me");
        // The feed fragment is used directly because the comment input and snackbar live on it,
        // not on the hub.
        PhotoListFragment feed = (PhotoListFragment) hub.homeFragment;
        tap(rowWith(hub, R.id.photo_list, "c15 comment me").findViewById(R.id.post_second_icon));
        feed.commentInput.setText("so true #c15tag");
        // 2131362327 (named snack_cancel in the rebuilt resources) is the send button.
        tap(feed.snackbar.view.findViewById(R.id.snack_cancel));
        waitFor("comment stored", () -> api().getComments(her, first, 0).execute().body().stream().anyMatch(c -> "so true #c15tag".equals(c.getName())));
        // Waiting for the bar to close before opening it on the next post keeps the two sends
        // apart.
        waitFor("comment bar closed", () -> !feed.snackbar.isShown());
        tap(rowWith(hub, R.id.photo_list, "c15 and me").findViewById(R.id.post_second_icon));
        feed.commentInput.setText("the one by the river");
        tap(feed.snackbar.view.findViewById(R.id.snack_cancel));
        waitFor("second comment on its own post", () -> api().getComments(her, second, 0).execute().body().stream().anyMatch(c -> "the one by the river".equals(c.getName())));
        // The first post still has exactly one comment, so the second comment did not land on the
        // post the bar was first opened for.
        assertEquals(1, api().getComments(her, first, 0).execute().body().size());
    }

    @Test
    public void c15_commentFromFavouritesIsStoredOnItsPost() throws Exception {
        int id = herPost("c15 buns are ready");
        // The favourite is stored on the server before the hub opens, so the favourites list loads
        // it on its first fetch.
        api().toggleFavorite(me, id).execute();
        Mainusercaty hub = hub();
        hub.e(((com.google.android.material.navigation.NavigationView) hub.findViewById(R.id.nev_iv)).getMenu().findItem(R.id.fivertusers));
        Fivert_User fav = follow(hub, Fivert_User.class);
        waitFor("favourite listed", () -> shown(fav, R.id.fivert_list).contains("c15 buns are ready"));
        tap(rowWith(fav, R.id.fivert_list, "c15 buns are ready").findViewById(R.id.post_second_icon));
        fav.mentionInput.setText("smells like autumn");
        // A second tap before the server answers sends nothing more.
        synchronized (server) {
            tap(fav.snackbar.view.findViewById(R.id.snack_cancel));
            tap(fav.snackbar.view.findViewById(R.id.snack_cancel));
        }
        waitFor("comment stored", () -> api().getComments(her, id, 0).execute().body().stream().anyMatch(c -> "smells like autumn".equals(c.getName())));
        waitFor("comment bar closed", () -> !fav.snackbar.isShown());
        // Once the reply arrives the input is enabled again, so it can take another comment.
        assertTrue(fav.mentionInput.isEnabled());
        assertEquals(1, api().getComments(her, id, 0).execute().body().size());
    }

    @Test
    public void c16_postMenuBookmarksThePost() throws Exception {
        int id = herPost("c16 keep me");
        Mainusercaty hub = feedWith("c16 keep me");
        tap(rowWith(hub, R.id.photo_list, "c16 keep me").findViewById(R.id.post_third_icon));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The bookmark entry is expected as the last menu item, and its title is checked before it
        // is clicked.
        MenuItem last = menu.getMenu().getItem(menu.getMenu().size() - 1);
        assertEquals(ctx.getString(R.string.bookmarks), last.getTitle());
        // The listener is called directly because Robolectric does not show popup menus for
        // clicking.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(last);
        waitFor("bookmarked", () -> post(me, id).getFavorite() == 1);
    }

    @Test
    public void c17_tappedPostOpensItsDetailWithItsCommentsAndTakesALike() throws Exception {
        int id = herPost("c17 detail me");
        // Multipart parts are built with text(); the comment is added by her to her own post
        // before the detail screen loads.
        assertTrue(api().addCommentArray(her, text(id), text("first word"), text(her.getId_user()), text("[]")).execute().body().approved);
        Mainusercaty hub = feedWith("c17 detail me");
        tap(rowWith(hub, R.id.photo_list, "c17 detail me").findViewById(R.id.post_caption));
        FullMessgUser detail = follow(hub, FullMessgUser.class);
        // The detail screen takes its caption from the tapped row before any comments are loaded.
        assertEquals("c17 detail me", detail.cap.getText().toString());
        waitFor("comment listed", () -> shown(detail, R.id.comments_list).contains("first word"));
        tap(detail, R.id.like_icon);
        waitFor("liked from the detail", () -> post(her, id).getLikeCount() == 1);
    }

    @Test
    public void c18_likeAndCommentNotificationsTellTheirEventAndOpenThePost() throws Exception {
        // addPost reports the new post's id in its userId field. Here the post is mine, so her
        // like and comment notify me.
        int id = api().addPost(me, text("c18 mine"), null, text(0), text(""), text("")).execute().body().userId;
        assertTrue(api().toggleLike(her, id, 1, me.getId_user()).execute().body().approved);
        assertTrue(api().addCommentArray(her, text(id), text("nice one"), text(me.getId_user()), text("[]")).execute().body().approved);
        Mainusercaty hub = hub();
        tap(hub, R.id.user_nofction_home);
        RecyclerView list = hub.notificationsFragment.recyclerView;
        // More than one row is waited for because both the like and the comment must be listed.
        waitFor("notifications listed", () -> list.getChildCount() > 1);
        String rows = texts(list, new ArrayList<>()).toString();
        // The double spaces match the notification text exactly as the app builds it.
        assertTrue(rows, rows.contains(her.getUser_title() + " liked  your post"));
        assertTrue(rows, rows.contains(her.getUser_title() + " commented on  your post"));
        tap(list.getChildAt(0).findViewById(R.id.notification_row));
        // Home is pressed before the post arrives (the server answers once the lock is let go);
        // back on the screen the post is shown.
        org.robolectric.android.controller.ActivityController<FullMessagUsernotify> screen;
        synchronized (server) {
            // The notification screen is built from the intent the hub started. It is then stopped
            // and restarted while the lock holds back the post's reply.
            screen = Robolectric.buildActivity(FullMessagUsernotify.class, shadowOf(hub).getNextStartedActivity()).setup();
            screen.pause().stop().restart().start().resume();
        }
        FullMessagUsernotify post = screen.get();
        // likeModel being set shows that the reply was applied after the screen came back, and the
        // caption confirms it is the right post.
        waitFor("post shown", () -> post.likeModel != null && post.caption.getText().toString().equals("c18 mine"));
    }

    /** The stories row's first item opens Add_Status, and the picked file is shared. */
    void shareStatus(File media) throws Exception {
        // With partial media access granted, Add_Status can go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        Mainusercaty hub = hub();
        waitFor("story row", () -> ((RecyclerView) hub.findViewById(R.id.photo_stories)).getChildCount() > 0);
        tap(((RecyclerView) hub.findViewById(R.id.photo_stories)).getChildAt(0));
        Add_Status status = follow(hub, Add_Status.class);
        // Add_Status must have started an ACTION_PICK for a result; the test answers it with a
        // file Uri as the gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(status).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(status).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(media)));
        // Runs the result delivery on the main looper so the picked file is set before share is
        // tapped.
        ShadowLooper.idleMainLooper();
        tap(status, R.id.share);
    }

    @Test
    public void c19_pickedImageBecomesAStatus() throws Exception {
        shareStatus(image("status.png", 1400, 1500));
        // Exactly one story item means a single share stores a single status.
        waitFor("status stored", () -> stories(me).size() == 1);
        // 1400x1500 fits into 1300x1700 by its width.
        BufferedImage sent = ImageIO.read(new URL(stories(me).get(0).getUrl()));
        // Scale 1300/1400 applied to the height gives 1500 × 1300 / 1400 = 1392.9, truncated to
        // 1392, which stays under 1700.
        assertEquals(1300, sent.getWidth());
        assertEquals(1392, sent.getHeight());
    }

    @Test
    public void c20_pickedVideoIsUploadedByTheWorker() throws Exception {
        File mp4 = new File(ctx.getCacheDir(), "clip.mp4");
        // The .mp4 name is what makes the status a video; its four bytes are not real video data.
        Files.write(mp4.toPath(), "clip".getBytes());
        shareStatus(mp4);
        // The stored item must be of type 7, as the worker's upload produces.
        waitFor("video stored", () -> stories(me).size() == 1 && stories(me).get(0).getType() == 7);
        NotificationManager bar = ctx.getSystemService(NotificationManager.class);
        // The upload notification stops being ongoing once the worker has finished.
        waitFor("upload done", () -> (shadowOf(bar).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT) == 0);
    }

    @Test
    public void c21_herStoryOpensFromTheFeedRowAndIsMarkedSeen() throws Exception {
        File png = image("story.png", 40, 60);
        // The part is named "file", the form field the server's upload reads.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "story.png", RequestBody.create(png, MediaType.get("image/png")));
        assertTrue(api().sendStore(her, 1, file, 0, null, 0).execute().body().approved);
        Mainusercaty hub = hub();
        waitFor("her story row", () -> shown(hub, R.id.photo_stories).contains(her.getUser_title()));
        tap(rowWith(hub, R.id.photo_stories, her.getUser_title()));
        StoryDialog shown = (StoryDialog) ShadowDialog.getLatestDialog();
        // The dialog's current story must belong to her, the owner of the tapped row.
        assertEquals(her.getId_user(), shown.stories.get(shown.storyIndex).getUserId());
        // Opening the story sends a view, which her story's view count shows.
        waitFor("seen by me", () -> stories(her).get(0).getViewCount() == 1);
    }

    static boolean lists(PhotoListFragment feed, String title) {
        // Reads the adapter's items, not the rendered rows, so posts scrolled off screen still
        // count.
        return feed.photoAdapter.items.stream().anyMatch(p -> p instanceof Post && title.equals(((Post) p).getTitle()));
    }

    @Test
    public void c24_publicFeedPagesOnScrollAndRefreshesOnPull() throws Exception {
        for (int i = 1; i <= 12; i++) {
            herPost("c24 post " + i);
        }
        Mainusercaty hub = feedWith("c24 post 12");
        PhotoListFragment feed = (PhotoListFragment) hub.homeFragment;
        // Before any scroll the oldest post is not loaded at all, not just hidden.
        assertFalse(lists(feed, "c24 post 1"));
        hub.findViewById(R.id.photo_list).scrollBy(0, 100000);
        waitFor("next page", () -> lists(feed, "c24 post 1"));

        herPost("c24 fresh");
        // Scrolling back to the top is needed because the refresh layout only starts a pull when
        // the list cannot scroll up.
        hub.findViewById(R.id.photo_list).scrollBy(0, -1000000);
        View pull = hub.findViewById(R.id.photo_refresh);
        // A drag of 290 px straight down, sent as raw touch events, performs the pull gesture.
        touch(pull, MotionEvent.ACTION_DOWN, 50, 10);
        touch(pull, MotionEvent.ACTION_MOVE, 50, 300);
        touch(pull, MotionEvent.ACTION_UP, 50, 300);
        waitFor("refreshed", () -> lists(feed, "c24 fresh"));
    }

    /** A story by the owner, sent by the owner's app; its id. */
    static int story(Account_Status owner) throws Exception {
        File png = image("story.png", 40, 60);
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "story.png", RequestBody.create(png, MediaType.get("image/png")));
        // The new story's id comes back in the reply's userId field.
        return api().sendStore(owner, 1, file, 0, null, 0).execute().body().userId;
    }

    @Test
    public void c22_replyNotificationOpensMyStoryAndItsReplies() throws Exception {
        int id = story(me);
        // Her view and her reply on my story give me the reply notification used below.
        assertTrue(api().addStoreView(her, id).execute().body().approved);
        assertTrue(api().addStoreComment(her, id, "lovely view", me.getId_user()).execute().body().approved);
        Mainusercaty hub = hub();
        tap(hub, R.id.user_nofction_home);
        RecyclerView list = hub.notificationsFragment.recyclerView;
        waitFor("notification listed", () -> list.getChildCount() > 0);
        // The row's text must include the reply action string.
        assertTrue(texts(list, new ArrayList<>()).toString().contains(ctx.getString(R.string.notif_action_5)));
        tap(list.getChildAt(0).findViewById(R.id.notification_row));
        // The screen is paused before the story arrives; on resume the story is shown.
        org.robolectric.android.controller.ActivityController<prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi> screen;
        synchronized (server) {
            // Built from the intent the notification row started; pause and resume happen while
            // the lock keeps the story reply waiting.
            screen = Robolectric.buildActivity(prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi.class, shadowOf(hub).getNextStartedActivity()).setup();
            screen.pause().resume();
        }
        prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi story = screen.get();
        waitFor("my story shown", () -> story.stories != null && story.findViewById(R.id.story_view_count_layout).getVisibility() == View.VISIBLE);
        // The first group's first item is the story created at the start of the test.
        assertEquals(id, ((StoryGroup) story.stories.get(0)).getItems().get(0).getId());
        // Only the owner's view-count layout opens the replies dialog, and the wait above requires
        // it to be visible.
        tap(story, R.id.story_view_count_layout);
        Dialog replies = ShadowDialog.getLatestDialog();
        waitFor("her reply listed", () -> texts(replies.getWindow().getDecorView(), new ArrayList<>()).toString().contains("lovely view"));
        // The story's owner deletes the reply from its row menu.
        tap(((RecyclerView) replies.findViewById(R.id.dialog_list)).getChildAt(0));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_delete));
        // The reply list read as me becomes empty once the delete has reached the server.
        waitFor("reply deleted", () -> api().getMyStoreComments(me, id, 0).execute().body().isEmpty());
    }

    @Test
    public void c23_herStoryTakesMyReactionAndReplyAndLeadsToHerProfile() throws Exception {
        int id = story(her);
        Mainusercaty hub = hub();
        waitFor("her story row", () -> shown(hub, R.id.photo_stories).contains(her.getUser_title()));
        // Frames come in real time, as on a device, so the story stays up while the user acts.
        ShadowChoreographer.setPaused(true);
        try {
            tap(rowWith(hub, R.id.photo_stories, her.getUser_title()));
            StoryDialog shown = (StoryDialog) ShadowDialog.getLatestDialog();
            tap(shown.reactionIcon3);
            // The reaction is read back as me, the viewer who reacted, from her story group.
            waitFor("reaction stored", () -> api().getStoreForUser(me, her.getId_user()).execute().body().get(0).getItems().get(0).getReaction() == 3);
            tap(shown.captionText);
            // Tapping the caption opens a SectionPickerDialog that is used as the reply box.
            app.story.SectionPickerDialog reply = (app.story.SectionPickerDialog) ShadowDialog.getLatestDialog();
            reply.input.setText("great shot");
            tap(reply.confirmButton);
            waitFor("reply stored", () -> api().getMyStoreComments(her, id, 0).execute().body().size() == 1);
            // Tapping her name starts her profile. It is checked after the finally block, once
            // frames run again.
            tap(shown.userNameText);
        } finally {
            ShadowChoreographer.setPaused(false);
            // The frame held back while paused runs, so the main thread takes replies again.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        // Picks up the UserByUser activity started by the name tap inside the try block.
        UserByUser profile = follow(hub, UserByUser.class);
        waitFor("her profile", () -> her.getUser_name().equals(profile.titleText.getText().toString()));
    }
}
