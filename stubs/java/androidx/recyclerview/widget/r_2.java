// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback under its obfuscated name:
// f(view, holder) movement flags (swipe directions in bits 8-15), d(flags, layoutDirection) makes
// them absolute, g(...) draws a child while it is swiped (action state 1).
package androidx.recyclerview.widget;

import android.graphics.Canvas;

public abstract class r_2 {
    public int a = -1;

    public abstract int f(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    public int d(int flags, int layoutDirection) {
        return flags;
    }

    public void g(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        viewHolder.itemView.setTranslationX(dX);
        viewHolder.itemView.setTranslationY(dY);
    }
}
