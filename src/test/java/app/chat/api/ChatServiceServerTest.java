package app.chat.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import app.messages.WorkRecord;
import app.network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.Models.UserInfo;
import prisavan.msgatiplus.User_Section.Models.UserProfile;
import server.AppServer;

/** ChatService, as ApiClient builds it, against the stand-in server on a free port. */
public class ChatServiceServerTest {
    static AppServer server;
    static ChatService api;

    @BeforeClass
    public static void start() throws Exception {
        server = new AppServer(0);
        System.setProperty("app.base_url", server.url());
        api = ApiClient.getInstance().service;
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    static Account_Status signUp(String name) throws Exception {
        return api.addUser(name, name + "@mail.test", "g-" + name, "", "", name.toUpperCase(), "1.0", "phone",
                "", 35, "tok", "en", name, "us").execute().body();
    }

    static RequestBody text(Object value) {
        return RequestBody.create(String.valueOf(value), MediaType.get("text/plain"));
    }

    @Test
    public void signUpThenReadAccountBack() throws Exception {
        Account_Status a = signUp("alice");
        assertTrue(a.isSuccess());
        assertEquals("alice", a.getUser_name());

        UserProfile p = api.getUserByUser(a, a.getId_user(), 0, 0, "").execute().body();
        assertEquals(a.getId_user(), p.userId);
        assertEquals("ALICE", p.name);
        Account_Status again = api.updateLoginForOldVerizon(a.getId_user(), "1.0", a.getCookies(), 35, "t", "en")
                .execute().body();
        assertEquals("alice", again.getUser_name());
        assertEquals(0, again.getAccountSettings().getChat_allow_status());
    }

    @Test
    public void messageUpdatesFromSeed() throws Exception {
        assertEquals("Greetings", api.getCategoryNewChatHistory(1, "sar", "p", 35).execute().body()
                .getCategories().get(0).getTitle());
        List<WorkRecord> news = api.getMessagesByCategoryAndLastId(0, "t", 26, "p", 35).execute().body();
        assertEquals(1, news.size());
        assertEquals(26, news.get(0).getEndTime());
        assertEquals(4, api.getMessagesByLastIdAllCategories(0, "sar", "t", "0", 0, 1000, "p", 35).execute().body().size());
    }

    @Test
    public void postWithImageThenComment() throws Exception {
        Account_Status a = signUp("bob");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", "p.png",
                RequestBody.create(png, MediaType.get("image/png")));
        Comment added = api.addPost(a, text("Hello #sun"), image, text(1), text("sun"), text("")).execute().body();
        assertTrue(added.approved);

        Post post = api.getPublicPosts(a, 0, "0").execute().body().get(0);
        assertEquals(added.userId, post.getPostId());
        assertEquals("Hello #sun", post.getTitle());
        try (InputStream in = new URL(post.getImageUrl()).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
        assertEquals(1, api.getPostsByHashtag(a, "sun", 0).execute().body().size());

        Comment c = api.addCommentArray(a, text(post.getPostId()), text("Nice"), text(a.getId_user()), text("[]"))
                .execute().body();
        assertTrue(c.approved);
        List<UserInfo> comments = api.getComments(a, post.getPostId(), 0).execute().body();
        assertEquals("Nice", comments.get(0).getEmail());
    }

    @Test
    public void chatMessageAndStatusChange() throws Exception {
        Account_Status a = signUp("carol"), b = signUp("dave");
        Comment sent = api.addChat(a, null, text(0), text("hi dave"), text(b.getId_user()), text(""), text(0),
                text(0), text(1), text("m-1"), text(0)).execute().body();
        assertTrue(sent.approved);

        Chat_Conversation conv = api.getChat(b, sent.userId, 0, a.getId_user(), "").execute().body();
        Chat_Models row = conv.getList_chat().get(0);
        assertEquals("hi dave", row.getMessages());
        assertEquals(1, row.getStatus());

        assertTrue(api.changeChatStatus(b, sent.userId, 3, "m-1", b.getId_user(), "").execute().body().approved);
        row = api.getChat(a, sent.userId, 0, b.getId_user(), "").execute().body().getList_chat().get(0);
        assertEquals(3, row.getStatus());
    }

    @Test
    public void refusedReplies() throws Exception {
        Account_Status a = signUp("erin"), b = signUp("frank");
        assertTrue(api.updateCommentSetting(b, 2).execute().body().approved);
        Comment post = api.addPost(b, text("no comments"), null, text(0), text(""), text("")).execute().body();

        Comment c = api.addCommentArray(a, text(post.userId), text("hey"), text(b.getId_user()), text("[]"))
                .execute().body();
        assertFalse(c.approved);
        assertEquals("not approved", c.commentText);

        a.setCookies("wrong");
        assertFalse(api.addContact(a, "t", "d").execute().body().approved);
    }
}
