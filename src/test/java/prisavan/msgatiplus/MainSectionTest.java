/*
 * Tests the main section on Robolectric against a local AppServer, and holds the view and data
 * helpers that MainScreensTest imports. texts and withText walk a view tree depth first, row
 * climbs from a matched text view to the list row a user would tap, waitFor polls the main looper
 * for background work, and seed writes a message the way a server sync would. Tests seed the
 * messages they need, build the activity under test, act through its views, and follow
 * started-activity intents into the next screen. The cleanup after each test empties the messages
 * table, so seeded server ids and favourites do not carry over.
 */
package prisavan.msgatiplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CategoryPostsFragment;
import app.db.migration.ListAdapterHelper;
import app.messages.ExtendedWorkRecord;
import app.messages.WorkSpecRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import prisavan.msgatiplus.Main_App.Fivert;
import prisavan.msgatiplus.Main_App.FullinfoMessg;
import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.Main_App.NewMessage;
import prisavan.msgatiplus.Main_App.SearchMessage;
import prisavan.msgatiplus.Main_App.SettingActive;
import prisavan.msgatiplus.Main_App.Vip;
import server.AppServer;

/** The main section from MainActivity on: categories, a category's messages, the lists and row actions. */
@RunWith(RobolectricTestRunner.class)
public class MainSectionTest {
    /**
     * One server per class, its URL published in app.base_url before any screen starts.
     */
    static AppServer server;
    final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer(0);
        System.setProperty("app.base_url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Leaves the messages table empty, as later tests expect. */
    @After
    public void clearMessages() throws InterruptedException {
        // UserScreens.settle() runs before the delete, so the table is emptied as the last step of
        // the test.
        UserScreens.settle();
        ListAdapterHelper.getInstance(context).getOpenHelper().getWritableDatabase().execSQL("delete from messages");
    }

    /**
     * Collects the text of every TextView in the tree, the root first and then each child in
     * order; Buttons and CheckBoxes count too since they extend TextView. A view with no TextView
     * in it gives an empty list.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Returns the first view, in the same depth-first order, whose whole text equals the given
     * string, or null when none does; partial matches never count.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of a list that shows the text, as a user taps it. */
    static View row(View list, String text) {
        View view = withText(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms each round, so background
     * work gets about 5 s; a condition already true returns at once, and the final check turns a
     * timeout into an assertion failure.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("condition within 5 s", condition.getAsBoolean());
    }

    /** Stores a message as the server sync does. */
    static ExtendedWorkRecord seed(int serverId, int category, String text, int vip) {
        ExtendedWorkRecord m = new ExtendedWorkRecord();
        m.setStartTime(serverId);
        m.setEndTime(category);
        m.setName(text);
        m.setSize(vip);
        ListAdapterHelper.getInstance(RuntimeEnvironment.getApplication()).getRequestDao().insertAll(List.of(m));
        return m;
    }

    MainActivity main() {
        // Full start-up plus queued main-looper work, so the category list is filled when a test
        // reads it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    RecyclerView postsList(MainActivity main) {
        // Passes the fragment's class name to main.A().C, casts the result to
        // CategoryPostsFragment and returns its postList, where a tapped category's messages
        // appear.
        return ((CategoryPostsFragment) main.A().C(CategoryPostsFragment.class.getName())).postList;
    }

    @Test
    public void mainListsCategoriesInTheChosenOrderAndTheDrawerRoutes() {
        // ordercaty 1 is set before MainActivity is built and reset as soon as the list text is
        // read.
        context.getSharedPreferences("all", 0).edit().putInt("ordercaty", 1).commit();
        MainActivity main = main();
        List<String> shown = texts(main.findViewById(R.id.category_posts));
        context.getSharedPreferences("all", 0).edit().putInt("ordercaty", 0).commit();
        // "ordercaty" 1: shown categories only, the most opened (showtop) first.
        List<WorkSpecRecord> all = ListAdapterHelper.getInstance(context).getCatyDao().getCategories();
        // Maps each shown title to its category's order; orders 9, 4, 2 pass the check below,
        // while 4, 9, 2 fail it.
        List<Integer> orders = new ArrayList<>();
        for (String t : shown) {
            all.stream().filter(c -> t.equals(c.getTitle())).forEach(c -> orders.add(c.getOrder()));
        }
        assertEquals(orders.stream().sorted(java.util.Comparator.reverseOrder()).toList(), orders);
        // One order per shown title, and as many as there are categories with run count 1, so no
        // shown category is missing and no hidden one appears.
        assertEquals(all.stream().filter(c -> c.getRunCount() == 1).count(), orders.size());

        View nav = main.findViewById(R.id.navigationView);
        String settings = ((com.google.android.material.navigation.NavigationView) nav).getMenu()
                .findItem(R.id.setting_activity).getTitle().toString();
        // The settings entry in the drawer opens SettingActive.
        withText(nav, settings).performClick();
        assertEquals(SettingActive.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingCategoriesShowsStoredMessagesAndServerMessagesForCategory26() throws Exception {
        // Category 2 is the one titled صداقة; the seeded row must appear when that row is tapped.
        seed(7001, 2, "stored friendship message", 0);
        MainActivity main = main();
        row(main.findViewById(R.id.category_posts), "صداقة").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(postsList(main)).contains("stored friendship message"));

        // Back returns from the posts list to the category list so the next category row can be
        // tapped.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        row(main.findViewById(R.id.category_posts), "جديد اليوم").performClick();
        // This category's messages come from the server, so the test waits for the server's text
        // instead of reading at once.
        waitFor(() -> texts(postsList(main)).contains("Video of the day"));
    }

    @Test
    public void newMessagesAreFetchedFromTheServerWhenNoneAreStored() throws Exception {
        // Called directly so the table is empty at start; with nothing stored, NewMessage has to
        // fetch.
        clearMessages();
        MainActivity main = main();
        // The btn_buy_vip button is the one that opens NewMessage.
        main.findViewById(R.id.btn_buy_vip).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewMessage.class.getName(), next.getComponent().getClassName());
        NewMessage screen = Robolectric.buildActivity(NewMessage.class, next).setup().get();
        waitFor(() -> texts(screen.recyclerView).contains("Good morning, have a bright day."));
        // Fetched rows are written to the table, so the highest stored server id is at least 4.
        assertTrue(ListAdapterHelper.getInstance(context).getRequestDao().getLastServerId() >= 4);
    }

    @Test
    public void vipListsOnlyVipMessages() {
        // One VIP and one plain message in the same category, so only the VIP flag tells them
        // apart.
        seed(7101, 1, "vip only message", 1);
        seed(7102, 1, "plain message", 0);
        MainActivity main = main();
        // The btn_new_message button is the one that opens Vip.
        main.findViewById(R.id.btn_new_message).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Vip.class.getName(), next.getComponent().getClassName());
        Vip vip = Robolectric.buildActivity(Vip.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> shown = texts(vip.recyclerView);
        assertTrue(shown.contains("vip only message"));
        assertTrue(!shown.contains("plain message"));
    }

    @Test
    public void favouritesSayEmptyThenListTheFavouredMessage() {
        // Clears any favourites left in the table so the first tap finds none.
        ListAdapterHelper.getInstance(context).getOpenHelper().getWritableDatabase().execSQL("update messages set is_favorite=0");
        seed(7201, 2, "a message to keep", 0);
        MainActivity main = main();
        // With no favourites the tap shows the alert_empty_list toast.
        main.findViewById(R.id.fivert).performClick();
        assertEquals(context.getString(R.string.alert_empty_list), ShadowToast.getTextOfLatestToast());

        row(main.findViewById(R.id.category_posts), "صداقة").performClick();
        ShadowLooper.idleMainLooper();
        // Favouriting from the category's posts list is what lets the next tap open Fivert.
        row(postsList(main), "a message to keep").findViewById(R.id.message_fav).performClick();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.fivert).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Fivert.class.getName(), next.getComponent().getClassName());
        Fivert fivert = Robolectric.buildActivity(Fivert.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(texts(fivert.recyclerView).contains("a message to keep"));

        // Scrolled to the end, the next page brings every favourite that the first one left.
        for (int i = 0; i < 34; i++) {
            seed(7300 + i, 2, "favourite " + i, 0);
        }
        // Seeded rows start unfavoured, so they are all marked in one statement by server id.
        ListAdapterHelper.getInstance(context).getOpenHelper().getWritableDatabase().execSQL("update messages set is_favorite=1 where id_m_server>=7300");
        // A fresh Fivert built from the same intent loads the 35 favourites, showing its first
        // page until scrolled.
        Fivert paged = Robolectric.buildActivity(Fivert.class, next).setup().get();
        // A drag from y 400 to far above the screen moves the list to its end, which brings in the
        // next page.
        UserScreens.touch(paged.recyclerView, MotionEvent.ACTION_DOWN, 50, 400);
        UserScreens.touch(paged.recyclerView, MotionEvent.ACTION_MOVE, 50, 300);
        UserScreens.touch(paged.recyclerView, MotionEvent.ACTION_MOVE, 50, -1000000);
        UserScreens.touch(paged.recyclerView, MotionEvent.ACTION_UP, 50, -1000000);
        // Only message entries are counted and their names deduplicated, so a row added twice
        // counts once; 30 plus 5 gives 35.
        long shown = paged.items.stream().filter(item -> item instanceof ExtendedWorkRecord).map(item -> ((ExtendedWorkRecord) item).getName()).distinct().count();
        assertEquals(35, shown);
    }

    @Test
    public void searchFromTheToolbarFindsMessagesByText() {
        seed(7301, 1, "the zebra crossing", 0);
        MainActivity main = main();
        // The toolbar's search item opens SearchMessage.
        shadowOf(main).clickMenuItem(R.id.searchActiv);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchMessage.class.getName(), next.getComponent().getClassName());
        SearchMessage search = Robolectric.buildActivity(SearchMessage.class, next).setup().get();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("zebra", true);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(search.recyclerView).contains("the zebra crossing"));
    }

    @Test
    public void tappingAMessageOpensItsDetailWhereCopyTakesItsText() {
        seed(7401, 2, "detail message", 0);
        MainActivity main = main();
        row(main.findViewById(R.id.category_posts), "صداقة").performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the message text opens FullinfoMessg for that message.
        withText(postsList(main), "detail message").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FullinfoMessg.class.getName(), next.getComponent().getClassName());
        FullinfoMessg detail = Robolectric.buildActivity(FullinfoMessg.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // In the detail list, the view with id delete_item puts the message text on the clipboard.
        row(detail.recyclerView, "detail message").findViewById(R.id.delete_item).performClick();
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("detail message", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rowActionsFavouriteCopyShareDiacriticsAndSaveImage() throws Exception {
        seed(7501, 2, "row actions message", 0);
        // An 8 by 8 PNG written into the server's files directory, so the image message below can
        // load it over HTTP.
        File png = new File((File) MainScreensTest.field(server, "files"), "pic7502.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, 1), "png", png);
        // Seeded first, then changed and inserted again; the second insert replaces the row with
        // server id 7502 and adds the image fields.
        ExtendedWorkRecord image = seed(7502, 2, "image message", 0);
        // Total 1, with value and kind holding the image's path and full URL, is the shape the
        // posts list shows as an image row.
        image.setTotal(1);
        image.setValue("files/pic7502.png");
        image.setKind(server.url() + "files/pic7502.png");
        ListAdapterHelper.getInstance(context).getRequestDao().insertAll(List.of(image));
        MainActivity main = main();
        row(main.findViewById(R.id.category_posts), "صداقة").performClick();
        ShadowLooper.idleMainLooper();
        TextView text = (TextView) withText(postsList(main), "row actions message");
        View row = row(postsList(main), "row actions message");
        // The favourite button toggles: 1 favourite after the first tap, 0 after the second; this
        // relies on the cleanup leaving no other favourites.
        row.findViewById(R.id.message_fav).performClick();
        assertEquals(1, ListAdapterHelper.getInstance(context).getRequestDao().countFavorites());
        row.findViewById(R.id.message_fav).performClick();
        assertEquals(0, ListAdapterHelper.getInstance(context).getRequestDao().countFavorites());

        row.findViewById(R.id.message_copy).performClick();
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("row actions message", clip.getPrimaryClip().getItemAt(0).getText().toString());

        row.findViewById(R.id.message_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must begin with the message; anything after it is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("row actions message"));

        // The diacritics button rewrites the shown text, so it no longer equals the plain message.
        row.findViewById(R.id.message_tashkeel).performClick();
        assertTrue(!text.getText().toString().equals("row actions message"));

        View picture = row(postsList(main), "image message");
        // The image loads in the background; the share tap waits until the row shows it.
        waitFor(() -> ((ImageView) picture.findViewById(R.id.message_image)).getDrawable() != null);
        // Sharing an image row saves a copy named after the served file into Pictures under the
        // camera folder name.
        picture.findViewById(R.id.message_share).performClick();
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES
                + "/" + context.getString(R.string.folder_camera)), "pic7502.png").isFile());
    }
}
