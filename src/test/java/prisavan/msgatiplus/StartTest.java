/*
 * Drives the app from a cold launch to the main screen. It builds Start, idles the main looper
 * past the countdown, picks the dark theme and checks that the choice was stored. It then taps the
 * switch button and builds MainActivity from the Intent that Start recorded. Finally it collects
 * every TextView text under the category list and expects both seeded category names among them.
 */
package prisavan.msgatiplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import prisavan.msgatiplus.Main_App.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Walks the view tree depth-first, appending a TextView's text before descending into a
     * ViewGroup's children in index order, so texts come out in screen-tree order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @After
    public void settle() throws InterruptedException {
        // Drains the HTTP calls the app still has running, so their replies cannot land in another
        // test.
        UserScreens.settle();
    }

    @Test
    public void firstLaunchShowsThemePickerThenMainActivityListsCategories() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        // Idling four seconds lets the countdown finish; with less, the picker button is not yet
        // inflated, findViewById returns null and the assertion below fails.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        View dark = start.findViewById(R.id.select_dark_theme);
        assertNotNull("theme picker shown after the countdown", dark);
        dark.performClick();
        // The choice is read back from the preferences file "all" under key "theme_plus"; the null
        // default makes a missing write fail the comparison rather than match.
        assertEquals("AppTheme_Dark", RuntimeEnvironment.getApplication().getSharedPreferences("all", 0).getString("theme_plus", null));
        start.findViewById(R.id.switchButton).performClick();

        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded Intent keeps any extras Start put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView categories = main.findViewById(R.id.category_posts);
        List<String> shown = new ArrayList<>();
        texts(categories, shown);
        assertTrue("seeded categories listed: " + shown, shown.contains("صداقة") && shown.contains("تهاني"));
    }
}
