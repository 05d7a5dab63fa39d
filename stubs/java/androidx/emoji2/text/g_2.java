// Stand-in for androidx.recyclerview.widget.OrientationHelper, found under this obfuscated emoji2 name
// (CenterSnapHelper's callers): b is the layout manager, e start, c measurement, k/l the container's ends.
package androidx.emoji2.text;

import android.view.View;

public abstract class g_2 {
    public Object b;

    protected g_2() {
    }

    protected g_2(Object layoutManager) {
        b = layoutManager;
    }

    public abstract int e(View view);

    public abstract int c(View view);

    public abstract int k();

    public abstract int l();
}
