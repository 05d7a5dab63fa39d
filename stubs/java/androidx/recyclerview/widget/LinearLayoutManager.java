// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical (1) or horizontal (0)
// list. Obfuscated members: e1 setOrientation, f1 setStackFromEnd, q0 scrollToPosition, N0 first
// visible, O0 last completely visible, P0 last visible item position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    int orientation;
    boolean fromEnd;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }

    /**
     * reverseLayout is ignored in this stub, so items always run from the start. The library lays
     * them out from the end when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this(orientation);
    }

    public final void e1(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    public final void f1(boolean stackFromEnd) {
        fromEnd = stackFromEnd;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    boolean stackFromEnd() {
        return fromEnd;
    }

    @Override
    public boolean d() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean e() {
        return orientation == VERTICAL;
    }

    public final void q0(int position) {
        if (recyclerView != null) {
            recyclerView.f0(position);
        }
    }

    public final void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToPositionWithOffset(position, offset);
        }
    }

    public final int N0() {
        return find(true, false);
    }

    public final int O0() {
        return find(false, true);
    }

    public final int P0() {
        return find(false, false);
    }

    // First or last adapter position whose view is (completely) inside the visible area.
    int find(boolean first, boolean completely) {
        RecyclerView view = recyclerView;
        if (view == null) {
            return RecyclerView.NO_POSITION;
        }
        int n = view.getChildCount();
        for (int k = 0; k < n; k++) {
            View child = view.getChildAt(first ? k : n - 1 - k);
            if (view.isVisible(child, completely)) {
                return view.positionOf(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
