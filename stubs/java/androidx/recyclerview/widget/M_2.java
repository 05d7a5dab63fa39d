// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager under its obfuscated name:
// u(i)/v() the children, d()/e() whether it scrolls horizontally/vertically, B() the item count.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class M_2 {
    RecyclerView recyclerView;

    public final View u(int index) {
        return recyclerView == null ? null : recyclerView.getChildAt(index);
    }

    public final int v() {
        return recyclerView == null ? 0 : recyclerView.getChildCount();
    }

    public final int B() {
        return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.a();
    }

    public boolean d() {
        return false;
    }

    public boolean e() {
        return false;
    }

    // Items placed side by side across the scroll axis.
    int spans() {
        return 1;
    }

    boolean stackFromEnd() {
        return false;
    }
}
