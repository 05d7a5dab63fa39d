// Stand-in for androidx.recyclerview.widget.OrientationHelper for one axis (obfuscated name A_2,
// base androidx.emoji2.text.g_2): a child's start (e) and size (c) with decorations and margins,
// the list's start after padding (k) and its space between the paddings (l). Axis 0 horizontal.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public class A_2 extends androidx.emoji2.text.g_2 {
    final int axis;

    public A_2(M_2 layoutManager, int axis) {
        super(layoutManager);
        this.axis = axis;
    }

    RecyclerView view() {
        return ((M_2) b).recyclerView;
    }

    @Override
    public int e(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        int scroll = view() == null ? 0 : axis == 0 ? view().getScrollX() : view().getScrollY();
        return axis == 0 ? child.getLeft() - lp.leftMargin - view().insets(child).left - scroll
                : child.getTop() - lp.topMargin - view().insets(child).top - scroll;
    }

    @Override
    public int c(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        android.graphics.Rect in = view().insets(child);
        return axis == 0 ? child.getWidth() + lp.leftMargin + lp.rightMargin + in.left + in.right
                : child.getHeight() + lp.topMargin + lp.bottomMargin + in.top + in.bottom;
    }

    @Override
    public int k() {
        RecyclerView v = view();
        return v == null ? 0 : axis == 0 ? v.getPaddingLeft() : v.getPaddingTop();
    }

    @Override
    public int l() {
        RecyclerView v = view();
        return v == null ? 0 : axis == 0 ? v.getWidth() - v.getPaddingLeft() - v.getPaddingRight() : v.getHeight() - v.getPaddingTop() - v.getPaddingBottom();
    }
}
