// Stand-in for androidx.core.view.ViewCompat: elevation, the insets listener, and the static view map that the
// app reads (under several names) before each call.
package androidx.core.view;

import android.view.View;
import java.util.WeakHashMap;

public class ViewCompat {
    public static final WeakHashMap<View, Object> tagMap = new WeakHashMap<>();
    public static final WeakHashMap<View, Object> viewMap = tagMap;
    public static final WeakHashMap<View, Object> viewRefs = tagMap;
    public static final WeakHashMap<View, Object> viewRegistry = tagMap;

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setWindowInsetsListener(View view, viewsupport.InsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            viewcompat.WindowInsetsCompat result = listener.onApplyWindowInsets(v, new viewsupport.WindowInsetsState(insets));
            return result == null ? insets : result.insets;
        });
    }
}
