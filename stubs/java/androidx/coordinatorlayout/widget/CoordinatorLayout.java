// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout: a plain FrameLayout. V keeps
// the last window insets and W whether they had a top inset (obfuscated fields).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public Object V;
    public boolean W;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
