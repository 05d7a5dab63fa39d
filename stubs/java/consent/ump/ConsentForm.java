// Stand-in for the UMP consent form (never shown: the stand-in never requires one).
package consent.ump;

import android.app.Dialog;
import android.content.SharedPreferences;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentForm {
    public Dialog dialog;
    public final Presenter presenter = new Presenter();
    public final AtomicReference activityTracker = new AtomicReference();
    public final AtomicReference dismissCallback = new AtomicReference();
    public final AtomicReference loadListener = new AtomicReference();
    public Store store;

    public static class Presenter {
        public Object form;
    }

    public static class Store {
        public SharedPreferences preferences;
    }
}
