/*
 * Drives the app's main screens on Robolectric against a local AppServer whose URL is published in
 * the app.base_url system property before any screen starts; the privacy test's loaded URL shows
 * pages come from it. Each test builds MainActivity with main(), taps views found by their shown
 * text with helpers from MainSectionTest, and reads the next started activity from Robolectric's
 * shadow to check where a tap leads. Most tests set back the shared preferences they change, and
 * clearMessages empties the messages table after each test, so tests can run in any order.
 */
package prisavan.msgatiplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static prisavan.msgatiplus.MainSectionTest.row;
import static prisavan.msgatiplus.MainSectionTest.texts;
import static prisavan.msgatiplus.MainSectionTest.waitFor;
import static prisavan.msgatiplus.MainSectionTest.withText;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.db.migration.ListAdapterHelper;
import app.messages.ExtendedWorkRecord;
import app.messages.WorkSpecRecord;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import prisavan.msgatiplus.Main_App.CatySection;
import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.Main_App.SettingActive;
import prisavan.msgatiplus.Main_App.VideoPlay;
import prisavan.msgatiplus.Main_App.Vip;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Login.Loginuser;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import server.AppServer;

/** Video, settings, privacy policy, sharing and rating, category visibility, notifications, the user-section door. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * One server for the whole class, started before the first test and stopped after the last.
     */
    static AppServer server;
    final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // url() gives the address the server listens on; it is published before any activity is
        // built.
        server = new AppServer(0);
        System.setProperty("app.base_url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void clearMessages() throws InterruptedException {
        // Reuses MainSectionTest's cleanup, so both classes leave the messages table empty for
        // whichever test runs next.
        new MainSectionTest().clearMessages();
    }

    /**
     * Builds MainActivity through its full start-up, then runs the main looper's queued work so
     * category lists and start-up requests are in place before a test looks.
     */
    MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Clicks a drawer entry by finding the view that shows the menu item's title, the way a user
     * taps it, rather than calling the menu callback directly.
     */
    void drawer(MainActivity main, int item) {
        NavigationView nav = main.findViewById(R.id.navigationView);
        withText(nav, nav.getMenu().findItem(item).getTitle().toString()).performClick();
    }

    @Test
    public void videoMessageOpensThePlayerDownloadsThroughWorkManagerAndTogglesFavourite() throws Exception {
        // The file is written into the server's private files directory, read by reflection, so
        // the server can serve it under files/clip7601.mp4.
        File served = new File((File) field(server, "files"), "clip7601.mp4");
        // 20000 zero bytes; that length is what the download check below waits for.
        Files.write(served.toPath(), new byte[20000]);
        ExtendedWorkRecord video = new ExtendedWorkRecord();
        video.setStartTime(7601);
        video.setEndTime(1);
        video.setName("video message");
        // Total 3 with a files/ path in extraTwo is the message shape that the tap below opens in
        // VideoPlay.
        video.setTotal(3);
        video.setExtraTwo("files/clip7601.mp4");
        ListAdapterHelper.getInstance(context).getRequestDao().insertAll(List.of(video));
        MainActivity main = main();
        // endTime 1 puts the video in the category titled تهاني, whose row is tapped here.
        row(main.findViewById(R.id.category_posts), "تهاني").performClick();
        ShadowLooper.idleMainLooper();
        withText(main.findViewById(R.id.flContent), "video message").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlay.class.getName(), next.getComponent().getClassName());

        VideoPlay play = Robolectric.buildActivity(VideoPlay.class, next).setup().get();
        assertEquals("video message", ((TextView) play.findViewById(R.id.title_view)).getText().toString());
        // The download copies the served file into the public Pictures folder under the app folder
        // name; it runs in the background, so the test polls until all 20000 bytes are there.
        play.downloadButton.performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES
                + "/" + context.getString(R.string.app_folder)), "clip7601.mp4");
        waitFor(() -> saved.length() == 20000);
        // Sharing scans the saved copy; the share sheet follows the scanner's answer.
        play.shareButton.performClick();
        assertEquals(1, play.adPending);

        // The love button stores the message as a favourite, found by its server id 7601 on the
        // first favourites page.
        play.loveButton.performClick();
        assertTrue(ListAdapterHelper.getInstance(context).getRequestDao().getFavoriteMessages(0).stream()
                .anyMatch(m -> ((ExtendedWorkRecord) m).getStartTime() == 7601));
    }

    /**
     * Reads a private field by reflection; getDeclaredField sees only fields declared on the
     * object's own class, so an inherited field throws NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void settingsStoreOrderThemeAndTopicAndShowTheVersion() {
        // The text size is stored before the screen opens so the size bar starts at 18.
        context.getSharedPreferences("all", 0).edit().putInt("textsize", 18).commit();
        MainActivity main = main();
        drawer(main, R.id.setting_activity);
        Intent next = shadowOf(main).getNextStartedActivity();
        SettingActive settings = Robolectric.buildActivity(SettingActive.class, next).setup().get();
        // The order box's stored value follows whether the click checked or unchecked it, so the
        // assertion reads the box state rather than assuming one.
        settings.orderCategoryBox.performClick();
        settings.darkThemeBox.performClick();
        // Checking this box stores 1 under alabrag_noti and subscribes to the alabrag topic, which
        // FirebaseMessaging.topics records.
        settings.alarmBox.performClick();
        ShadowLooper.idleMainLooper();
        android.content.SharedPreferences all = context.getSharedPreferences("all", 0);
        assertEquals(settings.orderCategoryBox.isChecked() ? 1 : 0, all.getInt("ordercaty", -1));
        assertEquals("AppTheme_Dark", all.getString("theme_plus", null));
        assertEquals(1, all.getInt("alabrag_noti", 0));
        assertTrue(FirebaseMessaging.topics.contains("alabrag"));
        // The version line is the version label followed by :1.
        assertEquals(context.getString(R.string.version_label) + ":1", ((TextView) settings.findViewById(R.id.version_text)).getText().toString());
        // A touch on the text-size bar that does not move it keeps the size shown.
        SeekBar size = settings.findViewById(R.id.text_size_seek);
        SeekBar.OnSeekBarChangeListener sizeListener = shadowOf(size).getOnSeekBarChangeListener();
        // Start then stop with no progress change in between.
        sizeListener.onStartTrackingTouch(size);
        sizeListener.onStopTrackingTouch(size);
        assertEquals(size.getProgress(), all.getInt("textsize", -1));
        assertEquals(18, size.getProgress());
        // Resets every preference this test touched so later tests see the light theme, no
        // ordering, no alabrag flag and text size 0.
        all.edit().putInt("ordercaty", 0).putString("theme_plus", "AppTheme_Light").putInt("alabrag_noti", 0).putInt("textsize", 0).commit();
    }

    @Test
    public void privacyPolicyShowsThePolicyPageFromTheServer() {
        MainActivity main = main();
        drawer(main, R.id.privat_polect);
        Intent next = shadowOf(main).getNextStartedActivity();
        Privacypolicy policy = Robolectric.buildActivity(Privacypolicy.class, next).setup().get();
        WebView web = policy.findViewById(R.id.webview);
        // The WebView must load the policy page from the local server's messages path.
        assertEquals(server.url() + "messages/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void shareTheAppFromTheDrawerAndRateItFromTheExitDialog() {
        MainActivity main = main();
        drawer(main, R.id.shareappid);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text carries a Play Store link to the app's details page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));

        // rete_set starts at 0 here and must be 1 once the rating goes through.
        context.getSharedPreferences("all", 0).edit().putInt("rete_set", 0).commit();
        // Back on the main screen shows the exit dialog held in main.dialog, which offers the rate
        // action.
        main.onBackPressed();
        main.dialog.findViewById(R.id.exit_rate).performClick();
        ShadowLooper.idleMainLooper();
        // The exit_rate click opens the rate dialog, so it is the latest dialog once the looper
        // has run.
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.one).performClick();
        rate.findViewById(R.id.sub).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        assertEquals(1, context.getSharedPreferences("all", 0).getInt("rete_set", 0));
    }

    @Test
    public void hidingACategoryInCatySectionTakesItOffTheOrderedList() {
        CatySection section = Robolectric.buildActivity(CatySection.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The check box in the row titled تهاني controls whether that category is shown.
        CheckBox box = row(section.recyclerView, "تهاني").findViewById(R.id.toggle_check);
        // Makes sure the box starts checked, so the next click is known to hide the category.
        if (!box.isChecked()) {
            box.performClick();
        }
        box.performClick();
        assertFalse(box.isChecked());
        // ordercaty 1 makes the main list show only shown categories, so the hidden one must be
        // missing; the value is reset right after reading.
        context.getSharedPreferences("all", 0).edit().putInt("ordercaty", 1).commit();
        List<String> shown = texts(main().findViewById(R.id.category_posts));
        context.getSharedPreferences("all", 0).edit().putInt("ordercaty", 0).commit();
        // The category is shown again before the assertion, so a failure does not leave it hidden
        // for later tests.
        box.performClick();
        assertTrue(shown.toString(), shown.contains("صداقة") && !shown.contains("تهاني"));
        // A tap on the row's title flips the box and the stored choice as the box itself does.
        TextView title = row(section.recyclerView, "تهاني").findViewById(R.id.toggle_text);
        // Two taps on the title bring the box back to checked.
        title.performClick();
        assertFalse(box.isChecked());
        title.performClick();
        assertTrue(box.isChecked());
        // Every category must end with run count 1, that is, shown.
        for (Object o : ListAdapterHelper.getInstance(context).getCatyDao().getCategories()) {
            assertEquals(1, ((WorkSpecRecord) o).getRunCount());
        }
    }

    @Test
    public void startAsksForNotificationsStoresTheTokenAndSubscribesTopics() {
        // Clearing the token table and the recorded topics lets the start-up steps below be
        // checked from scratch.
        DB_Manager_User.DB_Manager(context).getOpenHelper().getWritableDatabase().execSQL("delete from token_status");
        FirebaseMessaging.topics.clear();
        MainActivity main = main();
        // The first permission MainActivity asks for at start is POST_NOTIFICATIONS.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Running queued work lets start-up store the token and subscribe to the msgatiplus topic.
        ShadowLooper.idleMainLooper();
        assertNotNull(DB_Manager_User.DB_Manager(context).token_do().get_token_status());
        assertTrue(FirebaseMessaging.topics.contains("msgatiplus"));
    }

    @Test
    public void userSectionButtonOpensMainusercatyOrLoginuserForAnOldId() {
        MainActivity main = main();
        // With no idumy stored, the button opens Mainusercaty.
        context.getSharedPreferences("cook", 0).edit().remove("idumy").commit();
        main.findViewById(R.id.main_action_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Mainusercaty.class.getName(), next.getComponent().getClassName());

        // With idumy 5 stored, the same button opens Loginuser with update_login 1; the key is
        // removed before the asserts so later tests start without it.
        context.getSharedPreferences("cook", 0).edit().putInt("idumy", 5).commit();
        main.findViewById(R.id.main_action_button).performClick();
        context.getSharedPreferences("cook", 0).edit().remove("idumy").commit();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(Loginuser.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("update_login", 0));
    }

    @Test
    public void aBannerThatGetsNoFillFallsBackToTheInHouseBanner() {
        // In-house banner setting for the Vip screen: an image served by the local server,
        // enabled, banner size, and the market link a tap opens.
        context.getSharedPreferences("all", 0).edit().putString("AdBanner_Info_Internal_public",
                "{\"activity_name\":\"Vip\",\"ad_units\":\"" + server.url() + "files/house.png\",\"status\":true,"
                        + "\"ads_size\":\"BANNER\",\"ads_url\":\"market://details?id=house\"}").commit();
        Vip vip = Robolectric.buildActivity(Vip.class).setup().get();
        FrameLayout banner = vip.adContainer;
        try {
            // The in-house banner shows up under the tag Banner_Ads_Internal, so the test polls
            // for that tag.
            waitFor(() -> banner.findViewWithTag("Banner_Ads_Internal") != null);
        } catch (InterruptedException e) {
            // The method declares no checked exceptions, so an interruption while waiting becomes
            // a test failure.
            throw new AssertionError(e);
        }
        // Removed before the click so later screens do not pick up this banner setting.
        context.getSharedPreferences("all", 0).edit().remove("AdBanner_Info_Internal_public").commit();
        banner.findViewWithTag("Banner_Ads_Internal").performClick();
        assertEquals("market://details?id=house", shadowOf(vip).getNextStartedActivity().getDataString());
    }
}
