/*
 * Robolectric tests of the chats tab and the Chatmessage screen, run as me against a server where
 * her, me, ctx and api() come from UserScreens. herMessage posts a message as her through addChat.
 * openChatScreen posts one such message, opens the hub's chat tab, taps the listed row and builds
 * Chatmessage from the intent that tap produced. Each test then works the screen through taps,
 * touches, popup menus, activity results or broadcasts. Results are checked on the screen, on the
 * server through serverRows and serverStatus, or in the local database through DB_Manager_User.
 */
package prisavan.msgatiplus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.*;
import java.util.concurrent.TimeUnit;

import app.security.random.RandomSupport;
import dates.DateFormatHelper;
import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.*;
import prisavan.msgatiplus.User_Section.*;

/** Chats (jobs C1-C11): the hub's chats tab and Chatmessage. */
public class ChatsTest extends UserScreens {
    /** Her message, sent by her app; its id carries the send time. */
    Chat_Models herMessage(int conversation, String body) throws Exception {
        // No file, so type and width are both 0.
        return herMessage(conversation, body, null, 0, 0);
    }

    /** Her message with a file (type 1 image, 6 voice note, whose length in ms goes as width). */
    Chat_Models herMessage(int conversation, String body, File file, int type, int width) throws Exception {
        Chat_Models m = new Chat_Models();
        // The id is built from a time one second ahead of now plus random bytes, and the datetime
        // below is parsed back from that same id.
        m.setId_ch(DateFormatHelper.format(System.currentTimeMillis() + 1000, RandomSupport.bytesSource.nextRandomBytes()));
        m.setId_user(her.getId_user());
        m.setConversation_id(conversation);
        m.setMessages(body);
        m.setStatus(1);
        m.setDatetime(DateFormatHelper.parse(m.getId_ch()));
        // The part is null for a text message; otherwise the file goes as the "file" form field
        // with a generic binary media type.
        okhttp3.MultipartBody.Part part = file == null ? null : okhttp3.MultipartBody.Part.createFormData("file", file.getName(),
                okhttp3.RequestBody.create(file, okhttp3.MediaType.get("application/octet-stream")));
        // The one width value fills both size fields, and the literal text "null" fills two
        // fields. The call must come back approved or the test fails here.
        assertTrue(api().addChat(her, part, text(conversation), text(body), text(me.getId_user()), text("null"),
                text(width), text(width), text(type), text(m.getId_ch()), text("null")).execute().body().approved);
        // Returns the locally built model, not the server's row.
        return m;
    }

    /** The chats tab lists her chat; tapping it opens Chatmessage, loaded. */
    ActivityController<Chatmessage> openChatScreen() throws Exception {
        // Posted with conversation 0 before the hub is built, so the chats tab has her
        // conversation to list.
        herMessage(0, "hello from her");
        Mainusercaty hub = hub();
        tap(hub, R.id.user_imag_chat);
        waitFor("conversation listed", () -> shown(hub, R.id.resv_list).contains("hello from her"));
        tap(rowWith(hub, R.id.resv_list, "hello from her"));
        // Robolectric records the started intent instead of launching it, so the screen is built
        // by hand from that intent. setup() runs create, start and resume.
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(Chatmessage.class.getName(), open.getComponent().getClassName());
        ActivityController<Chatmessage> screen = Robolectric.buildActivity(Chatmessage.class, open).setup();
        // The enabled send button is the sign that loading is done.
        waitFor("loaded", () -> screen.get().findViewById(R.id.sendMessage).isEnabled());
        return screen;
    }

    /** The conversation's rows on the server. */
    List<Chat_Models> serverRows(Chatmessage chat) throws Exception {
        // Read as her, so these are the rows as her side of the conversation sees them.
        return api().getChat(her, chat.conversation.getId_conversation(), 0, me.getId_user(), "").execute().body().getList_chat();
    }

    int serverStatus(Chatmessage chat, String id) throws Exception {
        // Status of the one row whose id matches; findFirst().get() throws if the row is absent.
        return serverRows(chat).stream().filter(m -> id.equals(m.getId_ch())).findFirst().get().getStatus();
    }

    @Test
    public void c1_openChatFromConversationShowsServerMessages() throws Exception {
        assertTrue(shown(openChatScreen().get(), R.id.recyclerView).contains("hello from her"));
        // Opened without a conversation, the screen starts, pauses and closes without a crash.
        Robolectric.buildActivity(Chatmessage.class, new Intent(ctx, Chatmessage.class)).setup().pause().stop().destroy();
    }

    @Test
    public void c2_sendTextReachesTheServerAndIsListed() throws Exception {
        Chatmessage chat = openChatScreen().get();
        chat.messageInput.setText("hi back");
        tap(chat, R.id.sendMessage);
        waitFor("sent", () -> serverRows(chat).stream().anyMatch(m -> "hi back".equals(m.getMessages())));
        assertTrue(shown(chat, R.id.recyclerView).contains("hi back"));
    }

    @Test
    public void c3_pickedImageIsScaledAndSentAsImageMessage() throws Exception {
        Chatmessage chat = openChatScreen().get();
        File png = image("big.png", 2600, 1700);
        tap(chat, R.id.sendImageMessage);
        // The tap started a picker for a result; the test answers it with OK and the PNG's file
        // URI.
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor("image sent", () -> serverRows(chat).stream().anyMatch(m -> m.getMessages_type() == 1));
        Chat_Models sent = serverRows(chat).stream().filter(m -> m.getMessages_type() == 1).findFirst().get();
        // 1300 by 850 is exactly half of 2600 by 1700 on each side.
        assertEquals(1300, sent.getWidth());
        assertEquals(850, sent.getHeight());
    }

    @Test
    public void c4_heldRecordButtonRecordsAndATooShortClipIsDropped() throws Exception {
        Chatmessage chat = openChatScreen().get();
        // The permission is granted only after the screen is open, just before the press.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(chat.recordButton, MotionEvent.ACTION_DOWN, 5, 5);
        // Runs the main looper 300 ms forward while the button stays down, so anything scheduled
        // on the hold gets to run.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue("recording after the hold", chat.isRecording && chat.recorder != null);
        // Robolectric's recorder writes no file: the clip has no length, so it is too short.
        touch(chat.recordButton, MotionEvent.ACTION_UP, 5, 5);
        assertNull(chat.recorder);
        assertEquals(View.GONE, chat.findViewById(R.id.recordingContainer).getVisibility());
        assertNull("no clip sent", chat.sendCall);
    }

    @Test
    public void c5_swipingAMessageRepliesToIt() throws Exception {
        Chatmessage chat = openChatScreen().get();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        View row = rowWith(chat, R.id.recyclerView, "hello from her");
        // getTop is relative to the list, so y is the row's vertical middle in the list's own
        // coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        // A horizontal drag from x 10 to x 200 at the same height, sent as down, two moves and up.
        touch(list, MotionEvent.ACTION_DOWN, 10, y);
        touch(list, MotionEvent.ACTION_MOVE, 100, y);
        touch(list, MotionEvent.ACTION_MOVE, 200, y);
        touch(list, MotionEvent.ACTION_UP, 200, y);
        assertEquals(View.VISIBLE, chat.replyLayout.getVisibility());
        assertEquals("hello from her", chat.replyContentView.getText().toString());
        // Kept so the server row can be matched by its reply id after sending.
        String herId = chat.replyToId;
        chat.messageInput.setText("my reply");
        tap(chat, R.id.sendMessage);
        waitFor("reply sent", () -> serverRows(chat).stream().anyMatch(m -> "my reply".equals(m.getMessages())
                && herId.equals(m.getReply_id_chat())));
    }

    /**
     * Picks an item of the latest popup by its id and calls the click listener directly, with no
     * long press first.
     */
    static void choose(int item) {
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void c11_chatHeaderOpensHerProfile() throws Exception {
        Chatmessage chat = openChatScreen().get();
        // The view with this id acts as the chat header.
        tap(chat, R.id.ConstraintLayout);
        UserByUser profile = follow(chat, UserByUser.class);
        waitFor("her profile", () -> her.getUser_name().equals(profile.titleText.getText().toString()));
    }

    @Test
    public void c9_chatMenuReportsBlocksAndDeletesTheChat() throws Exception {
        Chatmessage chat = openChatScreen().get();
        // Saved before the chat is deleted, for the final check.
        int conversation = chat.conversation.getId_conversation();
        tap(chat, R.id.attach_btn);
        choose(R.id.report);
        waitFor("report answered", () -> "done".equals(ShadowToast.getTextOfLatestToast()));
        tap(chat, R.id.attach_btn);
        choose(R.id.block);
        // Block is confirmed when her own attempt to post into the conversation is no longer
        // approved.
        waitFor("blocked", () -> !api().addChat(her, null, text(conversation), text("let me in"), text(me.getId_user()), text("null"),
                text(0), text(0), text(0), text(""), text("null")).execute().body().approved);
        tap(chat, R.id.attach_btn);
        choose(R.id.delete);
        // Deletion is confirmed when my chat list for her comes back null.
        waitFor("chat deleted", () -> api().getChat(me, conversation, 0, her.getId_user(), "").execute().body().getList_chat() == null);
    }

    @Test
    public void c10_messagesArrivingWhileAwayOrLiveAreShownAndMarkedRead() throws Exception {
        ActivityController<Chatmessage> screen = openChatScreen();
        Chatmessage chat = screen.get();
        // Paused first, so the next message arrives while the screen is away.
        screen.pause();
        Chat_Models away = herMessage(chat.conversation.getId_conversation(), "sent while away");
        // Stored as the push handler stores it.
        DB_Manager_User.DB_Manager(ctx).chat_do().insert_or_rplace(away.getId_ch(), away.getConversation_id(), me.getId_user(),
                her.getId_user(), away.getMessages(), away.getDatetime(), 0, null, 0, 0, 1, 0, 0, null, 0);
        screen.resume();
        waitFor("away message shown", () -> shown(chat, R.id.recyclerView).contains("sent while away"));
        // The test treats status 3 as read. The mark is seen on the server, through her view of
        // the rows.
        waitFor("read on resume", () -> serverStatus(chat, away.getId_ch()) == 3);

        Chat_Models live = herMessage(chat.conversation.getId_conversation(), "live one");
        // The live message goes as a "Chatmessage" broadcast of type "messages" with the model as
        // the "data" extra.
        ctx.sendBroadcast(new Intent("Chatmessage").putExtra("type", "messages").putExtra("data", live));
        waitFor("live message shown", () -> shown(chat, R.id.recyclerView).contains("live one"));
        waitFor("live message read", () -> serverStatus(chat, live.getId_ch()) == 3);
    }

    /** The long-pressed row's menu item with this title. */
    static void choose(View row, int title) {
        // Long-pressing the row opens its popup, and idling the looper lets it show.
        row.performLongClick();
        ShadowLooper.idleMainLooper();
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Items are matched by the resolved title text. contentEquals is used because titles are
        // CharSequence.
        String wanted = RuntimeEnvironment.getApplication().getString(title);
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (wanted.contentEquals(menu.getMenu().getItem(i).getTitle())) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Reached only when no item of the popup has that title.
        throw new AssertionError("no menu item " + wanted);
    }

    @Test
    public void c8_longPressCopiesDeletesHersForMeAndMineForBoth() throws Exception {
        Chatmessage chat = openChatScreen().get();
        choose(rowWith(chat, R.id.recyclerView, "hello from her"), R.string.copy_message);
        ClipboardManager clip = ctx.getSystemService(ClipboardManager.class);
        assertEquals("hello from her", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Deleting her message removes it from my screen only; the next line checks that the
        // server still has it.
        choose(rowWith(chat, R.id.recyclerView, "hello from her"), R.string.delete);
        assertFalse(shown(chat, R.id.recyclerView).contains("hello from her"));
        assertTrue("kept for her", serverRows(chat).stream().anyMatch(m -> "hello from her".equals(m.getMessages())));

        // Row count before my own message, so deleting it for both should bring the count back to
        // this.
        int rows = serverRows(chat).size();
        chat.messageInput.setText("mine to drop");
        tap(chat, R.id.sendMessage);
        waitFor("sent", () -> serverRows(chat).stream().anyMatch(m -> "mine to drop".equals(m.getMessages())));
        choose(rowWith(chat, R.id.recyclerView, "mine to drop"), R.string.delete);
        assertFalse(shown(chat, R.id.recyclerView).contains("mine to drop"));
        waitFor("deleted for both, not listed again", () -> serverRows(chat).size() == rows);
    }

    /** Her chat with an image and a voice note, opened once both are saved on this device. */
    Chatmessage chatWithMedia(File audio) throws Exception {
        Chat_Models first = herMessage(0, "media for you");
        // The first message goes out with conversation 0; the conversation it landed in is read
        // from the first row of my chat list with her.
        int conversation = api().getChat(me, 0, 0, her.getId_user(), "").execute().body().getList_chat().get(0).getConversation_id();
        // A 30 by 20 image as type 1 with width 30, then the audio as type 6 with 3000 as its
        // length in ms.
        herMessage(conversation, "", image("chat.png", 30, 20), 1, 30);
        herMessage(conversation, "", audio, 6, 3000);
        // openChatScreen posts one more text message, "hello from her", before opening the screen.
        Chatmessage chat = openChatScreen().get();
        // Waits until both the photo and the audio folders hold at least one file.
        waitFor("media saved", () -> new File(ctx.getExternalFilesDir("/photo"), "").list().length > 0
                && new File(ctx.getExternalFilesDir("/audio"), "").list().length > 0);
        return chat;
    }

    @Test
    public void c7_chatImageAndVoiceNoteAreDownloadedAndSaved() throws Exception {
        File voice = new File(ctx.getCacheDir(), "voice.m4a");
        // Known bytes, so the saved copy can be compared byte for byte.
        java.nio.file.Files.write(voice.toPath(), "voice".getBytes());
        Chatmessage chat = chatWithMedia(voice);
        // The first file in the audio folder is taken as the saved voice note.
        File saved = new File(ctx.getExternalFilesDir("/audio"), "").listFiles()[0];
        assertEquals("voice", new String(java.nio.file.Files.readAllBytes(saved.toPath())));
        String photo = new File(ctx.getExternalFilesDir("/photo"), "").listFiles()[0].getPath();
        assertTrue("saved path stored", DB_Manager_User.DB_Manager(ctx).chat_do().get_chat_all(chat.conversation.getId_conversation(),
                me.getId_user(), "").stream().anyMatch(m -> photo.equals(m.getFile_path())));
    }

    @Test
    public void c6_voiceNotePlaysAndItsSeekBarFollows() throws Exception {
        // Every media source is reported as 3000 ms long, so the file's content does not matter
        // and the seek bar's maximum should be 3000.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Chatmessage chat = chatWithMedia(image("voice.m4a", 2, 2));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        View row = null;
        // Keeps the last child whose play button is visible; row stays null if there is none.
        for (int i = 0; i < list.getChildCount(); i++) {
            View play = list.getChildAt(i).findViewById(R.id.play_button);
            row = play != null && play.getVisibility() == View.VISIBLE ? list.getChildAt(i) : row;
        }
        tap(row.findViewById(R.id.play_button));
        android.widget.SeekBar seek = row.findViewById(R.id.progress);
        assertEquals(3000, seek.getMax());
        // Moves the main looper one second forward so playback progress can be posted to the seek
        // bar.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("seek bar moves", () -> seek.getProgress() > 0);
        // Playback is checked on the AudioPlayer singleton's player.
        assertTrue(((android.media.MediaPlayer) audio.AudioPlayer.getInstance().mediaPlayer).isPlaying());
    }

    @Test
    public void c10_storedUnreadMessagesAreMarkedReadWhenTheChatOpens() throws Exception {
        ActivityController<Chatmessage> first = openChatScreen();
        int conversation = first.get().conversation.getId_conversation();
        // The first screen is fully torn down before the unread row is stored.
        first.pause().stop().destroy();
        Chat_Models m = herMessage(conversation, "unread one");
        DB_Manager_User.DB_Manager(ctx).chat_do().insert_or_rplace(m.getId_ch(), conversation, her.getId_user(), 0, m.getMessages(),
                m.getDatetime(), 0, null, 0, 0, 1, me.getId_user(), 0, null, 0);
        // Only create() runs, and the check follows at once with no waitFor, so every stored row
        // must be at status 3 by the end of creation.
        Robolectric.buildActivity(Chatmessage.class, first.get().getIntent()).create();
        assertTrue(DB_Manager_User.DB_Manager(ctx).chat_do().get_chat_all(conversation, me.getId_user(), "").stream()
                .allMatch(c -> c.getStatus() == 3));
    }
}
