// Stand-in for androidx.recyclerview.widget.ViewBoundsCheck's callback (obfuscated name K): the
// parent's start/end (d/c) and a child's start/end (b/a) along the layout manager's axis a
// (0 horizontal, 1 vertical); b is the layout manager.
package androidx.recyclerview.widget;

import android.view.View;

public class K {
    public final int a;
    public final Object b;

    public K(M_2 layoutManager, int orientation) {
        this.b = layoutManager;
        this.a = orientation;
    }

    RecyclerView view() {
        return ((M_2) b).recyclerView;
    }

    public int d() {
        RecyclerView v = view();
        return v == null ? 0 : a == 0 ? v.getScrollX() + v.getPaddingLeft() : v.getScrollY() + v.getPaddingTop();
    }

    public int c() {
        RecyclerView v = view();
        return v == null ? 0 : a == 0 ? v.getScrollX() + v.getWidth() - v.getPaddingRight() : v.getScrollY() + v.getHeight() - v.getPaddingBottom();
    }

    public int b(View child) {
        return a == 0 ? child.getLeft() : child.getTop();
    }

    public int a(View child) {
        return a == 0 ? child.getRight() : child.getBottom();
    }
}
