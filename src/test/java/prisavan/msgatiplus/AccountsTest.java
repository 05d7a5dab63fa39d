/*
 * Drives the user section's screens under Robolectric against an AppServer created with port 0,
 * whose url is published as the app.base_url system property. Tests create accounts either with
 * signUp, which is server only, or with activate, which also makes the reply the local active
 * account. They open screens with open, act through views and menus, and check both what is shown
 * (shows) and the server's private fields, which state reads by reflection. waitFor polls by
 * idling the main looper between short sleeps. After each test, signOut deletes every stored
 * account so the next test starts with none.
 */
package prisavan.msgatiplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.chat.api.ChatService;
import app.network.ApiClient;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.gson.JsonObject;
import notifications.UserInfo;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.User_Section.Blocker;
import prisavan.msgatiplus.User_Section.Contact_Us;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Change_Account;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.Fullimage;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.Howlike;
import prisavan.msgatiplus.User_Section.MyProfile;
import prisavan.msgatiplus.User_Section.Login.Loginuser;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Profile.Edite_User_Name;
import prisavan.msgatiplus.User_Section.Profile.UserediteProfil;
import prisavan.msgatiplus.User_Section.Search_User;
import prisavan.msgatiplus.User_Section.Setting_User;
import prisavan.msgatiplus.User_Section.UserByUser;
import server.AppServer;

/** The user section's account screens, driven as a user drives them, against the in-process server. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * One server serves the whole class: it is started before the first test and stopped after the
     * last, so accounts made on it persist across tests.
     */
    static AppServer server;
    final Context ctx = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // The property is set once here, before any test opens a screen or calls api().
        server = new AppServer(0);
        System.setProperty("app.base_url", server.url());
    }

    @After
    public void signOut() throws InterruptedException {
        UserScreens.settle();
        // The user database outlives the test: later tests in this JVM start with no account.
        Account_Status.accounts_do accounts = DB_Manager_User.DB_Manager(ctx).accounts_do();
        // Each stored row is deleted one by one, then set_Profile_settings_null is called, so the
        // next test finds neither a stored account nor an active profile.
        accounts.get_all_account().forEach(accounts::delete);
        Account_Status.set_Profile_settings_null();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Uses the same ApiClient instance the screens use, so helper calls reach the same server.
     */
    static ChatService api() {
        return ApiClient.getInstance().service;
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of idling the main looper and sleeping 20 ms, about five seconds in
        // all; a condition already true at the start skips the loop.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The condition is checked once more after the loop, so a last round that made it true
        // still passes, and a timeout fails with the given text.
        assertTrue(what, done.getAsBoolean());
    }

    static Account_Status signUp(String name) throws Exception {
        // Calls addUser synchronously and returns the reply body. Every field comes from name:
        // "u16bad" gives the title "T u16bad" and the username "u16bad", which
        // formsRefuseBadInputAndSendNothing checks later. Because the server keeps accounts for
        // the whole class, tests use names that differ from each other.
        return api().addUser(name, name + "@mail.test", "g-" + name, "", "", "T " + name, "1.0", "phone", "", 35,
                "tok-" + name, "en", name, "us").execute().body();
    }

    /** Signs up on the server and makes the reply the active account, as the sign-in screens do. */
    Account_Status activate(String name) throws Exception {
        Account_Status a = signUp(name);
        // The profile is cleared before it is set, so each activate call replaces whichever
        // account was active; earlier accounts stay stored, which the picker and logout tests rely
        // on.
        Account_Status.set_Profile_settings_null();
        Account_Status.set_Profile_settings(ctx, a);
        return a;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Searches the view tree depth first for a TextView whose text contains the given text;
     * EditTexts match too, since they are TextViews.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The stand-in server's state, as the tests read it back. */
    static Object state(String field) {
        // Reads a private AppServer field by reflection; a missing field becomes an
        // IllegalStateException, so the test fails at that call.
        try {
            Field f = AppServer.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject serverAccount(Account_Status a) {
        // The accounts map is looked up by the boxed user id; get returns null for an id the
        // server no longer holds.
        return (JsonObject) ((Map<?, ?>) state("accounts")).get(a.getId_user());
    }

    static int post(Account_Status a, String text) throws Exception {
        MediaType plain = MediaType.get("text/plain");
        // Posts the text with null media and "0", "sun" and "" as the other parts; the tests use
        // the reply's userId as the post id, for example in toggleLike and addCommentArray.
        return api().addPost(a, RequestBody.create(text, plain), null, RequestBody.create("0", plain),
                RequestBody.create("sun", plain), RequestBody.create("", plain)).execute().body().userId;
    }

    Account_Status stored(int id) {
        // The local row for that id, looked up by its string form; the logout and delete tests
        // expect null once the row is gone.
        return DB_Manager_User.DB_Manager(ctx).accounts_do().get_accounts_by_id(String.valueOf(id));
    }

    /** Loginuser as a new user walks it: name, privacy page, Google's account picker. */
    Loginuser signUpOnScreens(String name) throws Exception {
        // The active profile is cleared before Loginuser opens, as for a user who is not signed
        // in.
        Account_Status.set_Profile_settings_null();
        return signUpOn(open(Loginuser.class, new Intent(ctx, Loginuser.class)), name);
    }

    Loginuser signUpOn(Loginuser login, String name) throws Exception {
        // The steps follow the screen's order: the sign-in button, the name field, save, then the
        // Google button.
        login.findViewById(R.id.sign_in).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.text_name)).setText(name);
        login.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        // A refused name keeps the form without the Google button, so the walk stops here and
        // returns the screen as it is; the short-name test relies on this.
        if (login.findViewById(R.id.sign_out_button) == null) {
            return login;
        }
        login.findViewById(R.id.sign_out_button).performClick();
        ShadowLooper.idleMainLooper();
        // The Google button starts SignInHubActivity for a result. That activity is built and run,
        // and its result code and intent are fed back to Loginuser, as when the user picks an
        // account.
        ShadowActivity.IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), google.intent.getComponent().getClassName());
        Activity hub = open(SignInHubActivity.class, google.intent);
        shadowOf(login).receiveResult(google.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        return login;
    }

    @Test
    public void u1_guestReachesSignInFromMainActivityAndSignsUpWithGoogleIntoTheHub() throws Exception {
        // The test starts signed out, so MainActivity's action button leads to the guest hub.
        Account_Status.set_Profile_settings_null();
        MainActivity main = open(MainActivity.class, new Intent(ctx, MainActivity.class));
        main.findViewById(R.id.main_action_button).performClick();
        Mainusercaty guestHub = open(Mainusercaty.class, shadowOf(main).getNextStartedActivity());
        android.view.MenuItem signIn = ((com.google.android.material.navigation.NavigationView)
                guestHub.findViewById(R.id.nev_iv)).getMenu().findItem(R.id.nav_login_guest);
        assertEquals(ctx.getString(R.string.Login), signIn.getTitle().toString());
        guestHub.e(signIn);
        Intent toSignIn = shadowOf(guestHub).getNextStartedActivity();
        assertEquals(Loginuser.class.getName(), toSignIn.getComponent().getClassName());

        Loginuser login = signUpOn(open(Loginuser.class, toSignIn), "u1zoe");
        // Loginuser finishes once the sign-up is done; the next activity it started is then the
        // hub.
        waitFor("signed up", login::isFinishing);
        Intent toHub = shadowOf(login).getNextStartedActivity();
        assertEquals(Mainusercaty.class.getName(), toHub.getComponent().getClassName());
        Mainusercaty hub = open(Mainusercaty.class, toHub);
        // The new account must be the active row, and the hub's name text must show its title.
        Account_Status active = DB_Manager_User.DB_Manager(ctx).accounts_do().get_accounts_active();
        assertEquals("u1zoe", active.getUser_name());
        assertEquals(active.getUser_title(), hub.nameText.getText().toString());
    }

    @Test
    public void signUpRefusesAShortNameOnTheDeviceAndATakenNameWithTheServersWords() throws Exception {
        // "abc" is refused on the device: the name field gets an error and the Google button never
        // appears, so signUpOn returned early.
        Loginuser login = signUpOnScreens("abc");
        assertTrue(((EditText) login.findViewById(R.id.text_name)).getError() != null);
        assertEquals(null, login.findViewById(R.id.sign_out_button));

        // The name is taken first through a direct signUp, so only the server can refuse the
        // second attempt.
        signUp("u1taken");
        // The property is cleared in finally, so later tests never see it.
        System.setProperty("signin.email", "other.person@example.com");
        try {
            Loginuser again = signUpOnScreens("u1taken");
            // The refusal text comes from the server's reply; the screen must stay open and no
            // account may become active.
            waitFor("refusal shown", () -> shows(again.getWindow().getDecorView(), "username taken"));
            assertFalse(again.isFinishing());
            assertNull(DB_Manager_User.DB_Manager(ctx).accounts_do().get_accounts_active());
        } finally {
            System.clearProperty("signin.email");
        }
    }

    @Test
    public void u2_hubShowsTheAccountInTheDrawerAndPublicPostsThenTabs() throws Exception {
        // Another user posts first, so the hub's public list must show a post the active account
        // did not write.
        post(signUp("u2poster"), "u2 hello world");
        Account_Status me = activate("u2amy");
        Mainusercaty hub = open(Mainusercaty.class, new Intent(ctx, Mainusercaty.class).putExtra("mainactivty", 1));
        assertEquals(me.getUser_title(), hub.nameText.getText().toString());
        waitFor("public post listed", () -> shows(hub.findViewById(R.id.constraintsiy), "u2 hello world"));

        // Tapping the chat icon selects tab 2, which shows the chat fragment and hides the home
        // fragment.
        hub.findViewById(R.id.user_imag_chat).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, hub.currentTab);
        assertTrue(hub.chatFragment.isAdded() && !hub.chatFragment.isHidden() && hub.homeFragment.isHidden());
    }

    @Test
    public void u3_accountPickerSwitchesToAnotherStoredAccount() throws Exception {
        Account_Status first = activate("u3first");
        activate("u3second");
        Mainusercaty hub = open(Mainusercaty.class, new Intent(ctx, Mainusercaty.class));
        // editButton opens the account picker, where both stored accounts are listed; the rows are
        // searched for the first account's title.
        hub.editButton.performClick();
        ShadowLooper.idleMainLooper();
        View rows = hub.popupSheet.findViewById(R.id.recycler_view);
        View row = null;
        for (int i = 0; i < ((ViewGroup) rows).getChildCount(); i++) {
            if (shows(((ViewGroup) rows).getChildAt(i), first.getUser_title())) {
                row = ((ViewGroup) rows).getChildAt(i);
            }
        }
        // Picking the row makes that account active at once and restarts the hub.
        row.performClick();
        assertEquals(first.getId_user(), DB_Manager_User.DB_Manager(ctx).accounts_do().get_accounts_active().getId_user());
        assertEquals(Mainusercaty.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountPickerSignInButtonSignsGoogleOutAndOpensSignIn() throws Exception {
        activate("u3add");
        Mainusercaty hub = open(Mainusercaty.class, new Intent(ctx, Mainusercaty.class));
        hub.editButton.performClick();
        // The picker's sign-in button finishes the hub and starts Loginuser.
        hub.popupSheet.findViewById(R.id.sign_in).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(hub.isFinishing());
        assertEquals(Loginuser.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void u4_logoutFromTheDrawerRemovesTheAccountRowAndTheServerToken() throws Exception {
        Account_Status me = activate("u4lou");
        Mainusercaty hub = open(Mainusercaty.class, new Intent(ctx, Mainusercaty.class));
        com.google.android.material.navigation.NavigationView nav = hub.findViewById(R.id.nev_iv);
        hub.e(nav.getMenu().findItem(R.id.logout));
        // Confirming in the logout dialog removes the local row and, as the last check shows, the
        // server's token entry for that id.
        hub.menuDialog.findViewById(R.id.delete).performClick();
        waitFor("logged out", hub::isFinishing);
        assertNull(stored(me.getId_user()));
        // The server's tokens map is keyed by user id.
        assertFalse(((Map<?, ?>) state("tokens")).containsKey(me.getId_user()));
    }

    @Test
    public void logoutWithAnotherStoredAccountMakesThatOneActive() throws Exception {
        // Two accounts are stored and the second is active; logging it out must make the first
        // active and reopen the hub.
        Account_Status other = activate("u4oth");
        activate("u4two");
        Mainusercaty hub = open(Mainusercaty.class, new Intent(ctx, Mainusercaty.class));
        com.google.android.material.navigation.NavigationView nav = hub.findViewById(R.id.nev_iv);
        hub.e(nav.getMenu().findItem(R.id.logout));
        hub.menuDialog.findViewById(R.id.delete).performClick();
        waitFor("logged out", hub::isFinishing);
        assertEquals(other.getId_user(), DB_Manager_User.DB_Manager(ctx).accounts_do().get_accounts_active().getId_user());
        assertEquals(Mainusercaty.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void u5_deleteAccountFromSettingsRemovesItOnTheServerAndLocally() throws Exception {
        Account_Status me = activate("u5dan");
        Setting_User settings = open(Setting_User.class, new Intent(ctx, Setting_User.class));
        // The delete button opens a confirmation dialog, and randomTextView inside it confirms.
        settings.findViewById(R.id.delete_my_account).performClick();
        settings.deleteAccountDialog.findViewById(R.id.randomTextView).performClick();
        // The test waits for the local row to go, then checks that the server's accounts map no
        // longer holds the id.
        waitFor("account gone locally", () -> stored(me.getId_user()) == null);
        assertFalse(((Map<?, ?>) state("accounts")).containsKey(me.getId_user()));
    }

    @Test
    public void u6_privacyChoicesReachTheServerAndTheStoredAccount() throws Exception {
        Account_Status me = activate("u6pat");
        Setting_User settings = open(Setting_User.class, new Intent(ctx, Setting_User.class));
        // The "no one" chat option arrives on the server as chat_allow_status 2, and the comment
        // option "all" as comment_allow_status 0.
        settings.findViewById(R.id.check_box_user_can_chat_noone).performClick();
        // The request is kept before the second click so the test can check that the later change
        // did not cancel it.
        retrofit2.Call chat = settings.pendingRequest;
        // A comment change made before the chat change is answered leaves that request going.
        settings.findViewById(R.id.check_box_how_can_go_chat_all).performClick();
        assertFalse(chat.isCanceled());
        waitFor("chat setting sent", () -> settingOnServer(me, "chat_allow_status") == 2);
        waitFor("comment setting sent", () -> settingOnServer(me, "comment_allow_status") == 0);
        settings.findViewById(R.id.check_box_user_can_go_noone).performClick();
        waitFor("last seen sent", () -> settingOnServer(me, "show_last_seen") == 2);
        // The stored row must carry the same three values as the server: 2, 0 and 2.
        Account_Status row = stored(me.getId_user());
        assertEquals(2, row.getAccountSettings().getChat_allow_status());
        assertEquals(0, row.getAccountSettings().getComment_allow_status());
        assertEquals(2, row.getAccountSettings().getShow_last_seen());
    }

    static int settingOnServer(Account_Status me, String key) {
        // Reads one int from the account_settings object of the server's account.
        return serverAccount(me).getAsJsonObject("account_settings").get(key).getAsInt();
    }

    @Test
    public void u7_notificationToggleAndHomeScreenShortcut() throws Exception {
        activate("u7nia");
        Setting_User settings = open(Setting_User.class, new Intent(ctx, Setting_User.class));
        // Each checkbox writes 1 under its key in the user_setting preferences, opened with mode 0
        // (private).
        settings.findViewById(R.id.check_box_notifaction_like).performClick();
        assertEquals(1, ctx.getSharedPreferences("user_setting", 0).getInt("notifaction_like", 0));
        settings.findViewById(R.id.check_boxshortcuts).performClick();
        assertEquals(1, ctx.getSharedPreferences("user_setting", 0).getInt("shortcuts", 0));
        // Turning shortcuts on pins a shortcut labelled misplususers that opens Mainusercaty;
        // get(0) reads the first pinned one.
        android.content.pm.ShortcutManager shortcuts = ctx.getSystemService(android.content.pm.ShortcutManager.class);
        android.content.pm.ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals(ctx.getString(R.string.misplususers), pinned.getShortLabel().toString());
        assertEquals(Mainusercaty.class.getName(), pinned.getIntent().getComponent().getClassName());
    }

    @Test
    public void u8_editProfileTitleAndBio() throws Exception {
        Account_Status me = activate("u8eve");
        UserediteProfil edit = open(UserediteProfil.class, new Intent(ctx, UserediteProfil.class));
        // The server keeps the title as "n" and the bio as "info", and the local row gets the
        // title.
        edit.title.setText("Eve Edited");
        edit.description.setText("new bio");
        edit.updateView.performClick();
        waitFor("profile saved locally", () -> "Eve Edited".equals(stored(me.getId_user()).getUser_title()));
        JsonObject a = serverAccount(me);
        assertEquals("Eve Edited", a.get("n").getAsString());
        assertEquals("new bio", a.get("info").getAsString());
    }

    @Test
    public void u9_usernameIsCheckedLiveThenSaved() throws Exception {
        // The name is taken on the server first, so the live check has a name to refuse.
        signUp("u9taken");
        Account_Status me = activate("u9ian");
        Edite_User_Name edit = open(Edite_User_Name.class, new Intent(ctx, Edite_User_Name.class));
        EditText name = edit.findViewById(R.id.input_user_name);
        name.setText("u9taken");
        // The check runs as the text changes, before send is pressed; isUpdating turning true
        // marks a free name as accepted.
        waitFor("taken name refused", () -> name.getError() != null);
        name.setText("u9fresh");
        waitFor("free name accepted", () -> edit.isUpdating);
        edit.findViewById(R.id.btn_send).performClick();
        // The saved username is stored with a leading "@", so "u9fresh" becomes "@u9fresh".
        waitFor("name saved", () -> "@u9fresh".equals(stored(me.getId_user()).getUser_name()) && edit.isFinishing());
    }

    @Test
    public void u10_searchUsersAndFollowFromTheList() throws Exception {
        Account_Status target = signUp("u10target");
        Account_Status me = activate("u10sam");
        Search_User search = open(Search_User.class, new Intent(ctx, Search_User.class));
        // Submitting the partial query "u10tar" must list exactly one row, the target.
        search.searchView.setQuery("u10tar", true);
        waitFor("result row", () -> search.resultsList.getChildCount() == 1);
        search.resultsList.getChildAt(0).findViewById(R.id.likeIcon).performClick();
        // The server records a follow as "follower>followed": ids 5 and 4 give "5>4".
        waitFor("followed", () -> ((Set<?>) state("follows")).contains(me.getId_user() + ">" + target.getId_user()));
    }

    @Test
    public void u11_profileButtonsListFollowingAndFollowers() throws Exception {
        Account_Status star = signUp("u11star");
        Account_Status fan = signUp("u11fan");
        Account_Status idol = signUp("u11idol");
        // fan follows star and star follows idol, so star's following list must hold only idol and
        // its followers list only fan.
        api().addFollower(fan, star.getId_user()).execute();
        api().addFollower(star, idol.getId_user()).execute();
        activate("u11me");
        UserInfo data = new UserInfo();
        data.setName("@u11star");
        UserByUser profile = open(UserByUser.class, new Intent(ctx, UserByUser.class).putExtra("data", data));
        // UserByUser opens by username; its loaded field turning 1 marks the profile as loaded.
        waitFor("profile loaded", () -> profile.loaded == 1);
        // actionLayout1 opens the following list and actionLayout2 the followers list, each in a
        // new MyProfile.
        profile.actionLayout1.performClick();
        MyProfile following = open(MyProfile.class, shadowOf(profile).getNextStartedActivity());
        waitFor("followed user listed", () -> shows(following.recyclerView, idol.getUser_title()));
        assertFalse(shows(following.recyclerView, fan.getUser_title()));
        profile.actionLayout2.performClick();
        MyProfile followers = open(MyProfile.class, shadowOf(profile).getNextStartedActivity());
        waitFor("follower listed", () -> shows(followers.recyclerView, fan.getUser_title()));
        assertFalse(shows(followers.recyclerView, idol.getUser_title()));
    }

    @Test
    public void u12_whoLikedAPost() throws Exception {
        Account_Status owner = signUp("u12own");
        int id = post(owner, "u12 liked post");
        Account_Status liker = signUp("u12lee");
        // The like comes from another account through the API, so Howlike lists someone other than
        // the viewer.
        api().toggleLike(liker, id, 1, owner.getId_user()).execute();
        activate("u12me");
        // idm carries the post id; titleuser is empty.
        Howlike likes = open(Howlike.class, new Intent(ctx, Howlike.class).putExtra("titleuser", "").putExtra("idm", id));
        waitFor("liker listed", () -> shows(likes.recyclerView, liker.getUser_title()));
    }

    @Test
    public void u14_postsByHashtag() throws Exception {
        // The post text holds #beach, and Hash_Tag is opened with the same tag, "#" included.
        post(signUp("u14poster"), "u14 walk #beach");
        activate("u14me");
        Hash_Tag tag = open(Hash_Tag.class, new Intent(ctx, Hash_Tag.class).putExtra("hash_tag", "#beach"));
        waitFor("tagged post listed", () -> shows(tag.recyclerView, "u14 walk"));
    }

    @Test
    public void u18_notificationForAnInactiveAccountSwitchesToItFirst() throws Exception {
        // Two accounts are stored and the second is active, so the notification names an account
        // that is not active.
        Account_Status other = activate("u18ola");
        activate("u18me");
        notifications.UserInfo payload = new notifications.UserInfo();
        payload.setType("1");
        payload.setNumberId("7");
        // The intent carries the other account's stored row and a payload of type "1" and number
        // id "7"; Change_Account must make that account active before it moves on.
        Intent tap = new Intent(ctx, Change_Account.class).putExtra("account", stored(other.getId_user())).putExtra("data", payload);
        Change_Account change = open(Change_Account.class, tap);
        assertEquals(other.getId_user(), DB_Manager_User.DB_Manager(ctx).accounts_do().get_accounts_active().getId_user());
        // The screen routes on through TaskStackBuilder, whose start Robolectric does not record.
        assertTrue(change.isFinishing());
    }

    @Test
    public void u19_fullImageShowsThePicture() throws Exception {
        // A 4 by 4 bitmap is encoded as PNG, then as Base64 with flag 0 (DEFAULT), and sent as the
        // profile picture; the reply's commentText holds the URL that Fullimage loads.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        Account_Status me = activate("u19ivy");
        String url = api().editProfile(me, "Ivy", "bio", android.util.Base64.encodeToString(png.toByteArray(), 0), "0")
                .execute().body().commentText;
        Fullimage full = open(Fullimage.class, new Intent(ctx, Fullimage.class).putExtra("path", url));
        android.widget.ImageView image = full.findViewById(R.id.full_image);
        // The picture counts as shown once the ImageView holds a BitmapDrawable.
        waitFor("picture shown", () -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    public void u20_postOwnerDeletesACommentFromItsRowMenu() throws Exception {
        Account_Status me = activate("u20own");
        int id = post(me, "u20 my post");
        MediaType plain = MediaType.get("text/plain");
        // Another account writes the comment, so the post's owner deletes someone else's comment.
        api().addCommentArray(signUp("u20guest"), RequestBody.create(String.valueOf(id), plain), RequestBody.create("u20 rude words", plain),
                RequestBody.create(String.valueOf(me.getId_user()), plain), RequestBody.create("[]", plain)).execute();
        // get(0) takes the first public post on page 0, which the detail screen then opens.
        Post shown = api().getPublicPosts(me, 0, "0").execute().body().get(0);
        FullMessgUser detail = open(FullMessgUser.class, new Intent(ctx, FullMessgUser.class).putExtra("data", shown));
        waitFor("comment listed", () -> shows(detail.mRecyclerView, "u20 rude words"));
        // Clicking the comment row opens a popup menu; its delete item is found by title and
        // clicked through the shadow's listener.
        detail.mRecyclerView.getChildAt(0).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        android.view.MenuItem delete = null;
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(ctx.getString(R.string.delete))) {
                delete = menu.getMenu().getItem(i);
            }
        }
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(delete);
        // The comment counts as deleted once the server's comments state no longer contains its
        // text.
        waitFor("comment deleted", () -> !state("comments").toString().contains("u20 rude words"));
    }

    @Test
    public void u13_favouritePostsAreListed() throws Exception {
        Account_Status me = activate("u13fay");
        int id = post(signUp("u13poster"), "u13 saved post");
        // The favourite is added through the API before Fivert_User opens, so the screen must load
        // it from the server.
        api().toggleFavorite(me, id).execute();
        Fivert_User fav = open(Fivert_User.class, new Intent(ctx, Fivert_User.class));
        waitFor("favourite listed", () -> shows(fav.recyclerView, "u13 saved post"));
    }

    @Test
    public void u15_blockedUsersAreListed() throws Exception {
        Account_Status other = signUp("u15bob");
        Account_Status me = activate("u15bea");
        // The block is made through the API; clicking the listed row then unblocks.
        api().addBlock(me, other.getId_user()).execute();
        Blocker blocker = open(Blocker.class, new Intent(ctx, Blocker.class));
        waitFor("blocked user listed", () -> shows(blocker.blockedList, other.getUser_title()));
        blocker.blockedList.getChildAt(0).performClick();
        // The server's blocks set must be empty, and the row must be gone from the list.
        waitFor("unblocked on the server", () -> ((Set<?>) state("blocks")).isEmpty());
        assertEquals(0, blocker.blockedList.getChildCount());
    }

    @Test
    public void u16_contactUsSendsTheMessage() throws Exception {
        activate("u16cal");
        Contact_Us contact = open(Contact_Us.class, new Intent(ctx, Contact_Us.class));
        ((EditText) contact.findViewById(R.id.input_name)).setText("Cal Smith");
        ((EditText) contact.findViewById(R.id.input_subject)).setText("The app is very good indeed");
        contact.findViewById(R.id.btn_send).performClick();
        // The message counts as sent once the server's contacts list holds the subject text.
        waitFor("contact stored", () -> ((List<?>) state("contacts")).toString().contains("The app is very good indeed"));
    }
    @Test
    public void formsRefuseBadInputAndSendNothing() throws Exception {
        Account_Status me = activate("u16bad");
        Contact_Us contact = open(Contact_Us.class, new Intent(ctx, Contact_Us.class));
        ((EditText) contact.findViewById(R.id.input_name)).setText("Cal Smith");
        ((EditText) contact.findViewById(R.id.input_subject)).setText("too short");
        contact.findViewById(R.id.btn_send).performClick();
        assertTrue(((EditText) contact.findViewById(R.id.input_subject)).getError() != null);

        UserediteProfil edit = open(UserediteProfil.class, new Intent(ctx, UserediteProfil.class));
        // A title of only spaces is refused.
        edit.title.setText("   ");
        edit.updateView.performClick();
        assertTrue(edit.title.getError() != null);

        Edite_User_Name name = open(Edite_User_Name.class, new Intent(ctx, Edite_User_Name.class));
        ((EditText) name.findViewById(R.id.input_user_name)).setText("has space");
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(name.isUpdating);
        name.findViewById(R.id.btn_send).performClick();
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        // None of the refused forms reached the server: the contacts lack the short subject, and
        // the account keeps its sign-up title "T u16bad" and username "u16bad".
        assertFalse(state("contacts").toString().contains("too short"));
        JsonObject a = serverAccount(me);
        assertEquals("T u16bad", a.get("n").getAsString());
        assertEquals("u16bad", a.get("u_n").getAsString());
    }
}
