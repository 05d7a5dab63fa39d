/*
 * Tests for MyFCMService: each test delivers push intents built the way the platform builds them,
 * then checks the notifications, database rows, open screens or server state they lead to. A
 * single AppServer is started for the whole class from an extended seed file. The app reaches it
 * through the app.base_url property, and it is stopped after the class. Accounts are created
 * through ApiClient's ChatService and stored as active where a test needs a signed-in user. Every
 * check polls with waitFor, which runs the main looper between tries so background work and posted
 * callbacks can finish.
 */
package prisavan.msgatiplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.service.notification.StatusBarNotification;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.chat.api.ChatService;
import app.chat.ui.PhotoListFragment;
import app.db.migration.ListAdapterHelper;
import app.measurement.b_2;
import app.messages.ExtendedWorkRecord;
import app.messages.MessageDao;
import app.network.ApiClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import mention.MentionModel;
import notifications.UserInfo;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import prisavan.msgatiplus.Main_App.NewMessage;
import prisavan.msgatiplus.Main_App.SettingActive;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Change_Account;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;
import prisavan.msgatiplus.User_Section.UserByUser;
import server.AppServer;
import state.LayoutState;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Shared by every test, so accounts and posts from earlier tests remain on it. That is why
     * each test uses its own user names.
     */
    static AppServer server;
    final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // The stand-in's seed, plus a category and two messages (one a video) newer than any stored.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        seed.getAsJsonArray("categories").add(JsonParser.parseString(
                "{\"a\": 9001, \"b\": \"Pushed caty\", \"c\": \"\", \"f\": 1, \"i\": 1, \"j\": 1, \"index\": 9, \"o\": 9}"));
        seed.getAsJsonArray("messages").add(JsonParser.parseString("{\"a\": 7000002, \"b\": 1, \"d\": \"Topic news\", \"g\": 0}"));
        seed.getAsJsonArray("messages").add(JsonParser.parseString("{\"a\": 7000001, \"b\": 26, \"d\": \"Topic video\", \"g\": 3}"));
        // The changed seed goes to a temporary file, and only its path is handed over through the
        // system property.
        Path file = Files.createTempFile("push-seed", ".json");
        Files.writeString(file, seed.toString());
        System.setProperty("server.seed", file.toString());
        server = new AppServer(0);
        // Cleared right after construction so the property only affects this server.
        System.clearProperty("server.seed");
        // Set before any test makes a request, so the ApiClient sees this server's address.
        System.setProperty("app.base_url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void settle() throws InterruptedException {
        // Runs UserScreens.settle after each test so leftover work does not spill into the next
        // one.
        UserScreens.settle();
    }

    @Before
    public void grant() {
        // Granted before each test so notifications can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    static Account_Status signUp(String name) throws Exception {
        // The uppercased name becomes the account's title, which the first test expects as "P1SAM"
        // in the chat header.
        return ((ChatService) ApiClient.getInstance().service).addUser(name, name + "@mail.test", "g-" + name,
                "", "", name.toUpperCase(), "1.0", "phone", "", 35, "tok", "en", name, "us").execute().body();
    }

    /** Signs up on the server and stores the reply as the active account, as the sign-in flow does. */
    Account_Status signIn(String name) throws Exception {
        // Unlike signUp, this also makes the reply the active account on this device. A later
        // signIn therefore replaces an earlier one as active.
        Account_Status a = signUp(name);
        Account_Status.set_Profile_settings(app, a);
        return a;
    }

    /** Delivers a push to the declared service as the platform does: the MESSAGING_EVENT intent. */
    static void push(String from, Map<String, String> data) {
        // Each map entry becomes a string extra, just as FCM puts data fields on the intent, and
        // "from" names the sender or topic.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra("from", from);
        data.forEach(intent::putExtra);
        // create then startCommand hands the intent to the service, which reads it as an incoming
        // message.
        Robolectric.buildService(MyFCMService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Tries up to 100 times with 50 ms sleeps, about five seconds. It returns false instead of
     * throwing so each caller's assert can give its own message.
     */
    static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100; i++) {
            // Idling before each check lets main-thread work queued by the service run.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return false;
    }

    /** The posted notification with this id, or whose title or text holds this mark. */
    Notification find(int id, String mark) {
        for (StatusBarNotification s : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            Notification n = s.getNotification();
            // Matches either the notification id or the joined title and text. A missing title or
            // text is joined as "null", so a mark is still found in the other field.
            if (s.getId() == id || (n.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(mark)) {
                return n;
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first SocialTextView whose text contains the given text,
     * or null when no view in the tree matches.
     */
    static SocialTextView find(View view, String text) {
        if (view instanceof SocialTextView && ((SocialTextView) view).getText().toString().contains(text)) return (SocialTextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SocialTextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static Intent target(Notification n) {
        // Reads the Intent saved in the notification's PendingIntent, which is the screen a tap on
        // the notification would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void chatPushPostsNotificationOpeningChat() throws Exception {
        Account_Status me = signIn("p1me");
        Account_Status sam = signUp("p1sam");
        // The new conversation's id comes back in the reply's userId field.
        int conversation = ((ChatService) ApiClient.getInstance().service).addChatIfNotExist(sam, "hello there", me.getId_user())
                .execute().body().userId;
        // The "map" value is a "#:&"-separated record. Its first field is the conversation id,
        // followed by the sender name "Sam" and the text, and sam's id appears later in the
        // record.
        push("sender", Map.of("type", "chat", "id_u", String.valueOf(me.getId_user()), "map", conversation
                + "#:&Sam#:&hello there#:&x#:&img#:&x#:&x#:&7041#:&" + sam.getId_user() + "#:&1700000000"));
        // A one-element array lets the lambda store the notification it found for the asserts that
        // follow.
        Notification[] n = new Notification[1];
        assertTrue("notification posted", waitFor(() -> (n[0] = find(conversation, "hello there")) != null));
        assertEquals("Sam", n[0].extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = target(n[0]);
        assertEquals(Chatmessage.class.getName(), tap.getComponent().getClassName());
        Chatmessage chat = Robolectric.buildActivity(Chatmessage.class, tap).setup().get();
        // The chat must be bound to sam and show his title, which signUp set in upper case.
        assertTrue("the chat opens with the sender", waitFor(() -> chat.conversation.getId_u_her() == sam.getId_user()
                && "P1SAM".equals(((TextView) chat.findViewById(R.id.name)).getText().toString())));
    }

    @Test
    public void memberPushesPostNotificationsOpeningTheirScreens() throws Exception {
        // Signing in old first and me second leaves me active, so rows for old take the
        // account-switch path.
        Account_Status old = signIn("p2old");
        Account_Status me = signIn("p2me");
        File photo = new File(app.getCacheDir(), "p2photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 8×8 PNG is written so each payload's photo path points at a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // type, id, account (me active, old not), the screen its notification opens (null: none)
        Object[][] rows = {
                {"follow", 201, me, UserByUser.class}, {"like", 202, me, FullMessagUsernotify.class},
                {"store_like", 203, me, Store_Full_Notifi.class}, {"commend", 204, me, FullMessagUsernotify.class},
                {"store_comment", 205, me, Store_Full_Notifi.class}, {"mentioned", 206, me, FullMessagUsernotify.class},
                {"support", 207, me, Privacypolicy.class}, {"mentioned_post", 208, me, FullMessagUsernotify.class},
                {"report", 209, me, Mainusercaty.class}, {"store_report", 210, me, null},
                {"follow", 211, old, Change_Account.class}, {"like", 212, old, Change_Account.class},
                {"store_comment", 213, old, Change_Account.class}, {"mentioned", 214, old, Change_Account.class},
                {"support", 215, old, Change_Account.class}};
        for (Object[] row : rows) {
            String type = (String) row[0];
            int id = (int) row[1];
            Account_Status account = (Account_Status) row[2];
            // Types ending in "report" use a payload keyed by id_report; all other types use the
            // id_n form with the photo and comment.
            String map = type.endsWith("report")
                    ? "{\"id_report\":\"" + id + "\",\"title\":\"T" + id + "\",\"report_type\":\"spam\"}"
                    : "{\"id_n\":\"" + id + "\",\"id_u\":\"9\",\"idm\":\"5\",\"name\":\"Ann\",\"comment\":\"T" + id
                    + "\",\"photo\":\"" + photo.getPath() + "\",\"type\":\"support\"}";
            push("sender", Map.of("type", type, "id_u", String.valueOf(account.getId_user()), "map", map));
            Notification[] n = new Notification[1];
            // The notification is found by its id or by the T-prefixed mark from the payload, e.g.
            // T205 for store_comment.
            assertTrue(type + " posted", waitFor(() -> (n[0] = find(id, "T" + id)) != null));
            Class<?> screen = (Class<?>) row[3];
            if (screen == null) {
                // A null screen in the table means the notification opens nothing at all.
                assertNull(n[0].contentIntent);
                continue;
            }
            Intent tap = target(n[0]);
            assertEquals(type + " opens", screen.getName(), tap.getComponent().getClassName());
            if (account == old) {
                // Change_Account is started from the tapped intent. It is expected to finish,
                // which the inline comment below links to a matched type.
                Change_Account change = Robolectric.buildActivity(Change_Account.class, tap).setup().get();
                // It switches accounts, then routes by the payload's type (its TaskStackBuilder start is not
                // recorded under Robolectric): a matched type finishes it, an unmatched one leaves it open.
                assertTrue(type + " routed on", change.isFinishing());
                // The push for old made old the active account when its screen was opened.
                assertEquals(old.getId_user(), DB_Manager_User.DB_Manager(app).accounts_do().get_accounts_active().getId_user());
                // Switching back to me keeps every later row for me on the active account, as the
                // table assumes.
                DB_Manager_User.DB_Manager(app).accounts_do().chane_account_active(
                        DB_Manager_User.DB_Manager(app).accounts_do().get_accounts_by_id(String.valueOf(me.getId_user())));
            }
        }
    }

    @Test
    public void accountStatusPushStoresStatusOrBlockClearsProfileAndSignsOut() throws Exception {
        Account_Status me = signIn("p3me");
        String id = String.valueOf(me.getId_user());
        // type null stores the account status; "temp_block" stores the temporary block
        String[][] rows = {{"{\"id_u\":\"" + id + "\",\"status\":\"1\"}", "account_status"},
                {"{\"id_u\":\"" + id + "\",\"status\":\"1\",\"type\":\"temp_block\"}", "is_temp_block"}};
        for (String[] row : rows) {
            // Restored before each row because the check after the push expects it to be gone
            // again.
            b_2.a(app).save(GoogleSignInAccount.fromSettings());
            // The cached profile object is kept so the later check can tell that the push replaced
            // it.
            Account_Status cached = Account_Status.getProfile_settings(app);
            push("sender", Map.of("type", "account_status", "id_u", id, "map", row[0]));
            Account_Status.accounts_do accounts = DB_Manager_User.DB_Manager(app).accounts_do();
            // row[1] chooses which column is read: the account status for the plain payload, or
            // the temporary block for the temp_block payload.
            assertTrue(row[1] + " stored", waitFor(() -> row[1].equals("account_status")
                    ? "1".equals(accounts.get_accounts_by_id(id).getAccount_status())
                    : "1".equals(accounts.get_accounts_by_id(id).getIs_temp_block())));
            assertTrue("signed out of Google", waitFor(() -> b_2.a(app).b() == null));
            // A reference comparison: the profile read now must be a different object from the one
            // cached before the push.
            assertTrue("profile cleared", cached != Account_Status.getProfile_settings(app));
        }
    }

    @Test
    public void chatPushesStoreRowsReachTheOpenChatOrNotify() throws Exception {
        Account_Status me = signIn("p4me");
        int mine = me.getId_user();
        Account_Status zed = signUp("p4zed");
        int conv = ((ChatService) ApiClient.getInstance().service).addChatIfNotExist(zed, "", mine).execute().body().userId;
        int her = zed.getId_user();
        Chat.chat_do chats = DB_Manager_User.DB_Manager(app).chat_do();
        // Chat closed: stored, and a notification opening the chat.
        push("sender", Map.of("type", "chat_new", "id_u", String.valueOf(mine), "map", "{\"d\":\"01J4000000ABCDEFGHJKMNPQR1\","
                + "\"c\":" + conv + ",\"e\":" + her + ",\"i_a_r\":" + mine + ",\"ff\":\"hey there\",\"i\":0,\"h\":1,\"n_u\":\"p4zed\"}"));
        assertTrue("chat_new notifies", waitFor(() -> find(conv, "hey there") != null));
        assertEquals(Chatmessage.class.getName(), target(find(conv, "hey there")).getComponent().getClassName());
        // The stored row is looked up by its message id, my id and the sender's name.
        assertEquals("hey there", chats.get_chat_one("01J4000000ABCDEFGHJKMNPQR1", mine, "p4zed").getMessages());

        // Chat open: a new message reaches the screen; a status change updates my sent row.
        Chat sent = new Chat();
        sent.setId_ch("01J4000000ABCDEFGHJKMNPQR2");
        sent.setConversation_id(conv);
        sent.setId_user(mine);
        sent.setId_account_received(her);
        sent.setMessages("sent by me");
        sent.setStatus(1);
        chats.insert_update_conversation(sent, app);
        // The open chat is built from the intent the earlier notification carries, so it shows the
        // same conversation.
        Chatmessage open = Robolectric.buildActivity(Chatmessage.class, target(find(conv, "hey there"))).setup().get();
        push("sender", Map.of("type", "chat_new", "id_u", String.valueOf(mine), "map", "{\"d\":\"01J4000000ABCDEFGHJKMNPQR3\","
                + "\"c\":" + conv + ",\"e\":" + her + ",\"i_a_r\":" + mine + ",\"ff\":\"hello open\",\"i\":0,\"n_u\":\"p4zed\"}"));
        assertTrue("shown in the open chat", waitFor(() -> open.messages.stream()
                .anyMatch(m -> m != null && "hello open".equals(m.getMessages()))));
        push("sender", Map.of("type", "chat_status", "id_u", String.valueOf(mine), "map", "{\"c\":" + conv + ",\"h\":3}"));
        // The status push names only the conversation, yet my sent row in it goes from 1 to 3.
        assertTrue("status stored", waitFor(() -> chats.get_chat_one("01J4000000ABCDEFGHJKMNPQR2", mine, "p4zed").getStatus() == 3));
    }

    @Test
    public void topicPushesFetchAndStoreMessagesAndCategories() {
        MessageDao messages = ListAdapterHelper.getInstance(app).getRequestDao();
        // The user turns the alabrag topic on in the settings.
        SettingActive settings = Robolectric.buildActivity(SettingActive.class).setup().get();
        // Clicking first when the box is already checked turns it off, so the next click always
        // turns the topic on, whatever the starting state.
        if (settings.alarmBox.isChecked()) settings.alarmBox.performClick();
        settings.alarmBox.performClick();
        push("/topics/alabrag", Map.of("info", "videos"));
        // The alabrag topic with info "videos" stores the video message only. The news message
        // stays unstored, as the next line checks.
        assertTrue("alabrag stores the video", waitFor(() -> stored(messages, "Topic video")));
        assertFalse(stored(messages, "Topic news"));

        push("/topics/msgatiplus", Map.of("title", "News", "info", "Topic info"));
        assertTrue("msgatiplus stores new messages", waitFor(() -> stored(messages, "Topic news")));
        // No notification has id -1, so this matches by the "Topic info" text alone.
        assertEquals(NewMessage.class.getName(), target(find(-1, "Topic info")).getComponent().getClassName());

        for (String text : new String[] {"Topic news", "Topic video"}) {
            // Both messages are removed so the hot topic push has to fetch and store them again.
            messages.deleteMessageById(((ExtendedWorkRecord) messages.searchMessages(text, 0).get(0)).getLimit());
        }
        push("/topics/msgatiplus_hot", Map.of("title", "Hot", "info", "Hot info"));
        // The hot topic must both store messages and post its own notification.
        assertTrue("msgatiplus_hot stores new messages", waitFor(() -> stored(messages, "Topic news") && find(-1, "Hot info") != null));

        push("/topics/caty", Map.of("info", "categories"));
        // The category added to the seed appears in the local category table after the caty push.
        assertTrue("caty stores categories", waitFor(() -> ListAdapterHelper.getInstance(app).getCatyDao().getCategories()
                .stream().anyMatch(c -> "Pushed caty".equals(c.getTitle()))));
    }

    @Test
    public void newTokenIsSavedAndSentForEveryStoredAccount() throws Exception {
        Account_Status old = signIn("p6old"), me = signIn("p6me");
        // nanoTime keeps the token unique, so it cannot match one saved by an earlier test.
        String token = "p6-token-" + System.nanoTime();
        Robolectric.buildService(MyFCMService.class, new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .putExtra("token", token)).create().startCommand(0, 1);
        Token_Status.token_do tokens = DB_Manager_User.DB_Manager(app).token_do();
        // The stored token is marked as sent (1) only after the server has taken it.
        assertTrue("saved, then marked sent once the server has it", waitFor(() -> tokens.get_token_status() != null
                && token.equals(tokens.get_token_status().getToken()) && tokens.get_token_status().getIs_update_server() == 1));
        // The server's private token map is read by reflection; it is keyed by user id.
        Field onServer = AppServer.class.getDeclaredField("tokens");
        onServer.setAccessible(true);
        // Both stored accounts, not only the active one, carry the new token on the server.
        assertEquals(token, ((Map<?, ?>) onServer.get(server)).get(old.getId_user()));
        assertEquals(token, ((Map<?, ?>) onServer.get(server)).get(me.getId_user()));
    }

    @Test
    public void postTextTagsOpenTheirScreensAndCommentsSuggestMentions() throws Exception {
        signIn("p7me");
        Account_Status ann = signUp("p7ann");
        okhttp3.MediaType plain = okhttp3.MediaType.get("text/plain");
        ((ChatService) ApiClient.getInstance().service).addPost(ann, okhttp3.RequestBody.create("Hi #fun @p7ann", plain), null,
                okhttp3.RequestBody.create("0", plain), okhttp3.RequestBody.create("fun", plain),
                okhttp3.RequestBody.create("p7ann", plain)).execute();
        Mainusercaty main = Robolectric.buildActivity(Mainusercaty.class).setup().get();
        PhotoListFragment home = main.homeFragment;
        // Waits for the content state as well as the caption, so the list is bound and not still
        // loading.
        assertTrue("posts shown", waitFor(() -> home.stateLayout.state == LayoutState.CONTENT && find(home.photoList, "#fun") != null));
        SocialTextView caption = find(home.photoList, "#fun");
        // The caption finds one hashtag and one mention in "Hi #fun @p7ann", each without its
        // leading sign.
        assertEquals(List.of("fun"), caption.getHashtags());
        assertEquals(List.of("p7ann"), caption.getMentions());
        // A tap on a tag runs its span's click, as the text's movement method does.
        tap(caption, "#fun");
        Intent hashtag = shadowOf(main).getNextStartedActivity();
        assertEquals(Hash_Tag.class.getName(), hashtag.getComponent().getClassName());
        assertEquals("fun", hashtag.getStringExtra("hash_tag"));
        tap(caption, "@p7ann");
        Intent mention = shadowOf(main).getNextStartedActivity();
        assertEquals(UserByUser.class.getName(), mention.getComponent().getClassName());
        // The name passed to the profile screen keeps the "@" sign.
        assertEquals("@p7ann", ((UserInfo) mention.getSerializableExtra("data")).getName());
        UserByUser profile = Robolectric.buildActivity(UserByUser.class, mention).setup().get();
        assertTrue("her profile loaded", waitFor(() -> profile.loaded == 1 && "p7ann".equals(profile.titleText.getText().toString())));

        // The post's comment button opens the comment bar; "@p7" in it asks the server for matching users.
        View item = caption;
        while (item.findViewById(R.id.post_second_icon) == null) item = (View) item.getParent();
        item.findViewById(R.id.post_second_icon).performClick();
        home.commentInput.setText("@p7");
        // The suggestions held in home.progressDialog.executor must include ann, found by the
        // "@p7" prefix.
        assertTrue("suggested", waitFor(() -> home.progressDialog != null && ((List<?>) home.progressDialog.executor).stream()
                .anyMatch(m -> ((MentionModel) m).getId() == ann.getId_user())));
    }

    static void tap(SocialTextView view, String tag) {
        // A ClickableSpan is clicked when the text it covers is part of the given tag, so a span
        // over "fun" or "#fun" both match "#fun". Every matching span is clicked, not only the
        // first.
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (tag.contains(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)))) span.onClick(view);
        }
    }

    static boolean stored(MessageDao messages, String text) {
        // True when the first page of results for this text holds any message.
        return !messages.searchMessages(text, 0).isEmpty();
    }
}
