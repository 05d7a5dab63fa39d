// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: a horizontal drag on a row whose
// callback allows swiping moves the row through the callback's g(); on release the row goes back.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper {
    public final r_2 callback;
    RecyclerView.ViewHolder target, candidate;
    float downX, downY;

    public ItemTouchHelper(r_2 callback) {
        this.callback = callback;
    }

    /**
     * A null list does nothing here, whereas the library then detaches the helper. An earlier list
     * also keeps using the helper.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.touchHelper = this;
        }
    }

    boolean intercept(RecyclerView view, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            View child = view.findChildViewUnder(downX, downY);
            e0_2 holder = child == null ? null : view.holderOf(child);
            candidate = holder instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder) holder : null;
            target = null;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && candidate != null && target == null) {
            float dx = e.getX() - downX;
            if (Math.abs(dx) > view.touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                int flags = callback.d(callback.f(view, candidate), view.getLayoutDirection());
                if (((flags >> 8) & 0xff) != 0) {
                    target = candidate;
                }
            }
        }
        return target != null;
    }

    void touch(RecyclerView view, MotionEvent e) {
        RecyclerView.ViewHolder holder = target;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            callback.g(new Canvas(), view, holder, e.getX() - downX, 0, 1, true);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            callback.d(callback.f(view, holder), view.getLayoutDirection());
            callback.g(new Canvas(), view, holder, 0, 0, 1, false);
            View item = holder.itemView;
            item.setTranslationX(0);
            item.setTranslationY(0);
            Object elevation = item.getTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
            if (elevation instanceof Float) {
                item.setElevation((Float) elevation);
            }
            item.setTag(androidx.recyclerview.R.id.item_touch_helper_previous_elevation, null);
            target = null;
            candidate = null;
        }
    }
}
