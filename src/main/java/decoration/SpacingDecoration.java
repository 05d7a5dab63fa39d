/*
 * Gives every list item the same offsets: a left and right margin that are equal, plus separate
 * top and bottom margins.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around each list item: (space) on every side, or (horizontal, top, bottom).
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int horizontal;
    public final int top;
    public final int bottom;

    /**
     * One value on all four sides, e.g. 8 -> left 8, top 8, right 8, bottom 8.
     */
    public SpacingDecoration(int space) {
        this(space, space, space);
    }

    public SpacingDecoration(int horizontal, int top, int bottom) {
        this.horizontal = horizontal;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and right both use horizontal; the values do not depend on the item's position or
        // view.
        outRect.set(horizontal, top, horizontal, bottom);
    }
}
