/*
 * Base for the user-section screen tests, sharing one local server per test class whose URL is
 * published as app.base_url. Before each test it signs up two new accounts through the chat API
 * and makes me the active profile. After each test it drains pending calls, deletes me's stored
 * row and clears the profile. The static helpers drive screens like a user would: polling until a
 * condition holds, checked taps, following started Intents, finding list rows by text and sending
 * raw touches.
 */
package prisavan.msgatiplus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.view.*;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import javax.imageio.ImageIO;

import app.chat.api.ChatService;
import app.network.ApiClient;
import okhttp3.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.*;
import prisavan.msgatiplus.User_Section.*;
import server.AppServer;

/** Base of the user-section screen tests: server, two fresh accounts (me active), taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class UserScreens {
    static AppServer server;
    /**
     * Incremented once per test, so sign-ups go me1/her1, me2/her2 and no name repeats while the
     * server runs.
     */
    static int seq;
    final Context ctx = RuntimeEnvironment.getApplication();
    Account_Status me, her;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer(0);
        System.setProperty("app.base_url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static ChatService api() {
        return ApiClient.getInstance().service;
    }

    static Account_Status signUp(String name) throws Exception {
        // The name seeds the email, the "g-" id and the upper-cased field; execute() runs
        // synchronously and body() is the parsed reply.
        return api().addUser(name, name + "@mail.test", "g-" + name, "", "", name.toUpperCase(), "1.0", "phone",
                "", 35, "tok", "en", name, "us").execute().body();
    }

    static RequestBody text(Object value) {
        return RequestBody.create(String.valueOf(value), MediaType.get("text/plain"));
    }

    interface Check {
        boolean holds() throws Exception;
    }

    /** Runs the main looper (replies come on OkHttp's threads) until the check holds, at most 5 s. */
    static void waitFor(String what, Check done) throws Exception {
        // 250 rounds of looper idle plus a 20 ms sleep give about five seconds for replies posted
        // from OkHttp threads.
        for (int i = 0; i < 250; i++) {
            try {
                if (done.holds()) {
                    return;
                }
            } catch (Exception notYet) {
                // the last try reports it
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // This last check runs outside the try, so a false result or an exception reaches the test
        // with the message what.
        assertTrue(what, done.holds());
    }

    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A user's tap: the view must be visible and enabled. */
    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        // checkedPerformClick throws when the view is not visible or not enabled, so a tap on a
        // hidden or disabled control fails the test.
        shadowOf(v).checkedPerformClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen this one started, built from the app's own Intent. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // If nothing was started, next is null and this line throws instead of building a screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static String shown(Activity a, int id) {
        // Gives the list's string form, for example "[Title, body]", suited to contains checks.
        return texts(a.findViewById(id), new ArrayList<>()).toString();
    }

    @Before
    public void accounts() throws Exception {
        seq++;
        me = signUp("me" + seq);
        her = signUp("her" + seq);
        // Clearing first drops any cached profile before me becomes active.
        Account_Status.set_Profile_settings_null();
        Account_Status.set_Profile_settings(ctx, me);
    }

    /** Lets the app's calls still in flight answer and runs their replies, so none lands in the next test's set-up. */
    static void settle() throws InterruptedException {
        Dispatcher calls = ((OkHttpClient) ApiClient.getInstance().retrofit.callFactory()).dispatcher();
        // The i == 0 term forces at least one sleep and idle even with no calls; the loop then
        // stops once the dispatcher has none running or queued, or after 250 rounds.
        for (int i = 0; i < 250 && (i == 0 || calls.runningCallsCount() + calls.queuedCallsCount() > 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Drops the active row, so tests counting stored accounts hold. */
    @After
    public void signOut() throws InterruptedException {
        settle();
        // Only me is deleted here; her is never set as the active profile by this set-up.
        DB_Manager_User.DB_Manager(ctx).accounts_do().delete(me);
        Account_Status.set_Profile_settings_null();
    }

    /** The list's row showing the text. */
    static View rowWith(Activity a, int listId, String text) {
        ViewGroup list = a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching is a substring test on the row's joined texts, and the first matching row
            // in child order wins.
            if (texts(list.getChildAt(i), new ArrayList<>()).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    Mainusercaty hub() {
        // Notifications were allowed before: no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return Robolectric.buildActivity(Mainusercaty.class).setup().get();
    }

    static File image(String name, int width, int height) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes an all-black PNG of the requested size into the cache directory for upload tests.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return png;
    }

    /** Her post, made through the server as her app would. */
    int herPost(String body) throws Exception {
        // Returns the userId field of the parsed reply to her post.
        return api().addPost(her, text(body), null, text(0), text(""), text("")).execute().body().userId;
    }

    static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all zero; the event is recycled after dispatch
        // and the looper then runs what it posted.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        ShadowLooper.idleMainLooper();
    }
}
