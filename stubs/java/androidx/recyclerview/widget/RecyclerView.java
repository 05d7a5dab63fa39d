// Stand-in for androidx.recyclerview.widget.RecyclerView: keeps one holder per adapter item, created
// by view type and bound by position, laid out by the layout manager as a list or grid and
// scrolled through the view's scroll offset. Adapter change notices are applied on the next layout.
// Obfuscated members: h addOnScrollListener, R0 the scroll listeners, f0 scrollToPosition,
// i0 smoothScrollToPosition, h0 smoothScrollBy, G findViewHolderForAdapterPosition.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    static final int OP_ALL = 0, OP_ADD = 1, OP_REMOVE = 2, OP_CHANGE = 3;

    E_2 adapter;
    LayoutManager layout;
    public ArrayList<Q_2> R0 = new ArrayList<>();
    final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    final ArrayList<e0_2> holders = new ArrayList<>();
    final RecycledViewPool pool = new RecycledViewPool();
    ItemTouchHelper touchHelper;
    O_2 flingListener;
    ItemAnimator animator;
    boolean dirty, rebindAll, atEnd = true;
    View anchor;
    int anchorOffset;
    int scrollState, contentLength, pendingPosition = NO_POSITION, pendingOffset = -1;
    float lastX, lastY;
    final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(E_2 newAdapter) {
        if (adapter != null) {
            adapter.observers.remove(this);
            adapter.j();
        }
        for (int k = holders.size() - 1; k >= 0; k--) {
            recycle(holders.remove(k));
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observers.add(this);
            rebindAll = true;
        }
        scrollTo(0, 0);
        changed();
    }

    public E_2 getAdapter() {
        return adapter;
    }

    /**
     * The library throws IllegalArgumentException when the manager is already attached to another
     * RecyclerView. This stub re-points the manager here without that check.
     */
    public void setLayoutManager(LayoutManager manager) {
        if (layout != null) {
            layout.recyclerView = null;
        }
        layout = manager;
        if (manager != null) {
            manager.recyclerView = this;
        }
        changed();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    /**
     * The animator is only stored, and this stub never animates item changes, unlike the library's
     * default item animator.
     */
    public void setItemAnimator(ItemAnimator itemAnimator) {
        animator = itemAnimator;
    }

    public RecycledViewPool getRecycledViewPool() {
        return pool;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        changed();
    }

    public void setOnFlingListener(O_2 listener) {
        flingListener = listener;
    }

    public O_2 getOnFlingListener() {
        return flingListener;
    }

    public void h(Q_2 listener) {
        R0.add(listener);
    }

    public void addOnScrollListener(Q_2 listener) {
        R0.add(listener);
    }

    // ---- adapter changes ----

    void changed() {
        dirty = true;
        requestLayout();
        invalidate();
    }

    void adapterChanged(int op, int start, int count) {
        if (op == OP_ALL) {
            rebindAll = true;
        } else if (op == OP_ADD) {
            start = Math.max(0, Math.min(start, holders.size()));
            for (int k = 0; k < count; k++) {
                holders.add(start, null);
            }
        } else if (op == OP_REMOVE) {
            for (int k = Math.min(start + count, holders.size()) - 1; k >= Math.max(0, start); k--) {
                recycle(holders.remove(k));
            }
        } else {
            for (int k = Math.max(0, start); k < Math.min(start + count, holders.size()); k++) {
                if (holders.get(k) != null) {
                    holders.get(k).changed = true;
                }
            }
        }
        numberHolders();
        changed();
    }

    void numberHolders() {
        for (int k = 0; k < holders.size(); k++) {
            if (holders.get(k) != null) {
                holders.get(k).position = k;
            }
        }
    }

    void recycle(e0_2 holder) {
        if (holder == null) {
            return;
        }
        holder.position = NO_POSITION;
        if (holder.itemView.getParent() == this) {
            removeViewInLayout(holder.itemView);
        }
        if (adapter != null) {
            adapter.k(holder);
        }
    }

    // Brings the holders in line with the adapter: creates missing ones, rebinds changed ones.
    void sync() {
        if (!dirty || adapter == null) {
            dirty = false;
            return;
        }
        dirty = false;
        int count = adapter.a();
        if (holders.size() != count) {
            rebindAll = true;
        }
        while (holders.size() > count) {
            recycle(holders.remove(holders.size() - 1));
        }
        while (holders.size() < count) {
            holders.add(null);
        }
        numberHolders();
        boolean all = rebindAll;
        rebindAll = false;
        // Every adapter item gets a bound child view here, and keeps it, not only the visible ones
        // as in the library, so a large adapter builds all of its views.
        for (int pos = 0; pos < count; pos++) {
            e0_2 holder = holders.get(pos);
            if (holder != null && !all && !holder.changed) {
                continue;
            }
            int type = adapter.c(pos);
            if (holder != null && holder.viewType != type) {
                recycle(holder);
                holder = null;
            }
            if (holder == null) {
                holder = adapter.i(this, type);
                holder.viewType = type;
                holder.position = pos;
                holders.set(pos, holder);
                View view = holder.itemView;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (!checkLayoutParams(params)) {
                    params = params == null ? generateDefaultLayoutParams() : generateLayoutParams(params);
                }
                addViewInLayout(view, pos, params, true);
            }
            holder.changed = false;
            adapter.h(holder, pos);
        }
    }

    public ViewHolder G(int position) {
        e0_2 holder = position >= 0 && position < holders.size() ? holders.get(position) : null;
        return holder instanceof ViewHolder ? (ViewHolder) holder : null;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return G(position);
    }

    int positionOf(View child) {
        for (int k = 0; k < holders.size(); k++) {
            if (holders.get(k) != null && holders.get(k).itemView == child) {
                return k;
            }
        }
        return NO_POSITION;
    }

    e0_2 holderOf(View child) {
        int position = positionOf(child);
        return position == NO_POSITION ? null : holders.get(position);
    }

    public View findChildViewUnder(float x, float y) {
        for (int k = getChildCount() - 1; k >= 0; k--) {
            View child = getChildAt(k);
            float cx = x + getScrollX() - child.getTranslationX();
            float cy = y + getScrollY() - child.getTranslationY();
            if (cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    // ---- measuring and layout ----

    boolean vertical() {
        return layout == null || !layout.d();
    }

    Rect insets(View child) {
        Rect all = new Rect();
        Rect one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            // The state argument is null in this stub, while the library always passes a
            // RecyclerView.State, so a decoration that calls methods on it throws here.
            decoration.getItemOffsets(one, child, this, null);
            all.left += one.left;
            all.top += one.top;
            all.right += one.right;
            all.bottom += one.bottom;
        }
        return all;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        keepAnchor();
        sync();
        boolean vertical = vertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int spans = layout == null ? 1 : layout.spans();
        int crossMode = MeasureSpec.getMode(crossSpec);
        int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding) / spans;
        int mainSize = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED ? -1 : Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);
        int content = 0, row = 0, cross = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child.getVisibility() == GONE || layout == null) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect in = insets(child);
            int crossUsed = vertical ? in.left + in.right + lp.leftMargin + lp.rightMargin : in.top + in.bottom + lp.topMargin + lp.bottomMargin;
            int mainUsed = vertical ? in.top + in.bottom + lp.topMargin + lp.bottomMargin : in.left + in.right + lp.leftMargin + lp.rightMargin;
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, crossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
            int childCross = getChildMeasureSpec(cellSpec, crossUsed, vertical ? lp.width : lp.height);
            int want = vertical ? lp.height : lp.width;
            int childMain = want >= 0 ? MeasureSpec.makeMeasureSpec(want, MeasureSpec.EXACTLY)
                    : want == LayoutParams.MATCH_PARENT && mainSize >= 0 ? MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - mainUsed), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) {
                child.measure(childCross, childMain);
            } else {
                child.measure(childMain, childCross);
            }
            row = Math.max(row, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainUsed);
            cross = Math.max(cross, ((vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossUsed) * spans);
            if (k % spans == spans - 1 || k == getChildCount() - 1) {
                content += row;
                row = 0;
            }
        }
        int main = resolveSize(content + mainPadding, mainSpec);
        int other = resolveSize(cross + crossPadding, crossSpec);
        if (vertical) {
            setMeasuredDimension(other, main);
        } else {
            setMeasuredDimension(main, other);
        }
    }

    // Before a relayout: the first visible child and its distance from the top stay in place, and a
    // list stacked from the end that showed its end keeps showing it.
    void keepAnchor() {
        if (anchor != null || layout == null) {
            return;
        }
        int scroll = vertical() ? getScrollY() : getScrollX();
        atEnd = layout.stackFromEnd() && scroll >= maxScroll();
        for (int k = 0; k < getChildCount(); k++) {
            if (isVisible(getChildAt(k), false)) {
                anchor = getChildAt(k);
                anchorOffset = (vertical() ? anchor.getTop() : anchor.getLeft()) - scroll;
                return;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        keepAnchor();
        sync();
        boolean vertical = vertical();
        int spans = layout == null ? 1 : layout.spans();
        int cell = ((vertical ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom())) / spans;
        int start = vertical ? getPaddingTop() : getPaddingLeft();
        int main = start, row = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child.getVisibility() == GONE || layout == null) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect in = insets(child);
            int column = k % spans;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (vertical) {
                int x = getPaddingLeft() + column * cell + in.left + lp.leftMargin;
                int y = main + in.top + lp.topMargin;
                child.layout(x, y, x + w, y + h);
                row = Math.max(row, h + in.top + in.bottom + lp.topMargin + lp.bottomMargin);
            } else {
                int x = main + in.left + lp.leftMargin;
                int y = getPaddingTop() + column * cell + in.top + lp.topMargin;
                child.layout(x, y, x + w, y + h);
                row = Math.max(row, w + in.left + in.right + lp.leftMargin + lp.rightMargin);
            }
            if (column == spans - 1 || k == getChildCount() - 1) {
                main += row;
                row = 0;
            }
        }
        contentLength = main + (vertical ? getPaddingBottom() : getPaddingRight());
        int extent = extent();
        if (layout != null && layout.stackFromEnd() && contentLength < extent) {
            for (int k = 0; k < getChildCount(); k++) {
                if (vertical) {
                    getChildAt(k).offsetTopAndBottom(extent - contentLength);
                } else {
                    getChildAt(k).offsetLeftAndRight(extent - contentLength);
                }
            }
        }
        View kept = anchor;
        anchor = null;
        if (pendingPosition != NO_POSITION) {
            int position = pendingPosition;
            pendingPosition = NO_POSITION;
            scrollToShow(position, pendingOffset);
        } else if (atEnd) {
            scrollTo(maxScroll(), maxScroll());
        } else if (kept != null && kept.getParent() == this) {
            int target = (vertical ? kept.getTop() : kept.getLeft()) - anchorOffset;
            scrollTo(target, target);
        } else {
            scrollTo(getScrollX(), getScrollY());
        }
    }

    int extent() {
        return vertical() ? getHeight() : getWidth();
    }

    int maxScroll() {
        return Math.max(0, contentLength - extent());
    }

    boolean isVisible(View child, boolean completely) {
        int from = vertical() ? getScrollY() : getScrollX();
        int to = from + extent();
        int a = vertical() ? child.getTop() : child.getLeft();
        int b = vertical() ? child.getBottom() : child.getRight();
        return completely ? a >= from && b <= to : b > from && a < to;
    }

    // ---- scrolling ----

    @Override
    public void scrollTo(int x, int y) {
        // The library's RecyclerView ignores scrollTo and only logs a warning. This stub scrolls
        // the whole view, clamped to 0..maxScroll on the main axis, and keeps the cross axis at 0.
        int max = maxScroll();
        if (vertical()) {
            super.scrollTo(0, Math.max(0, Math.min(y, max)));
        } else {
            super.scrollTo(Math.max(0, Math.min(x, max)), 0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (Q_2 listener : new ArrayList<>(R0)) {
            listener.b(this, l - oldl, t - oldt);
        }
    }

    void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (Q_2 listener : new ArrayList<>(R0)) {
            listener.a(this, state);
        }
    }

    // Scrolls so that the item is fully visible; offset >= 0 puts its start that far from the top.
    void scrollToShow(int position, int offset) {
        View child = position >= 0 && position < holders.size() && holders.get(position) != null ? holders.get(position).itemView : null;
        if (child == null) {
            return;
        }
        boolean vertical = vertical();
        int a = vertical ? child.getTop() : child.getLeft();
        int b = vertical ? child.getBottom() : child.getRight();
        int from = vertical ? getScrollY() : getScrollX();
        int target = offset >= 0 ? a - offset : a < from ? a : b > from + extent() ? b - extent() : from;
        scrollTo(vertical ? 0 : target, vertical ? target : 0);
    }

    void requestShow(int position, int offset) {
        if (dirty || isLayoutRequested()) {
            pendingPosition = position;
            pendingOffset = offset;
            requestLayout();
        } else {
            scrollToShow(position, offset);
        }
    }

    public void f0(int position) {
        requestShow(position, -1);
    }

    public void scrollToPosition(int position) {
        requestShow(position, -1);
    }

    void scrollToPositionWithOffset(int position, int offset) {
        requestShow(position, Math.max(0, offset));
    }

    /**
     * This jumps at once instead of animating. Listeners see SETTLING then IDLE within this call,
     * and no layout-manager smooth scroller runs as it would in the library.
     */
    public void i0(int position) {
        setScrollState(SCROLL_STATE_SETTLING);
        requestShow(position, -1);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /**
     * This is also immediate, so withNestedScrolling is ignored and no animation runs, unlike the
     * library's smoothScrollBy.
     */
    public void h0(int dx, int dy, boolean withNestedScrolling) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollBy(dx, dy);
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public int computeVerticalScrollRange() {
        return vertical() ? contentLength : getHeight();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return vertical() ? getWidth() : contentLength;
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    // ---- touch: drags scroll the list, the item touch helper may take a horizontal drag ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (touchHelper != null && touchHelper.intercept(this, e)) {
            return true;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = e.getX();
            lastY = e.getY();
            return false;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(e);
    }

    boolean startDrag(MotionEvent e) {
        float d = vertical() ? e.getY() - lastY : e.getX() - lastX;
        if (scrollState != SCROLL_STATE_DRAGGING && layout != null && Math.abs(d) > touchSlop) {
            setScrollState(SCROLL_STATE_DRAGGING);
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (touchHelper != null && (touchHelper.target != null || touchHelper.intercept(this, e))) {
            touchHelper.touch(this, e);
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(e)) {
                    scrollBy((int) (lastX - e.getX()), (int) (lastY - e.getY()));
                    lastX = e.getX();
                    lastY = e.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The fling listener always gets zero velocities and no fling scrolling follows.
                // The library measures the release velocity and only reports flings above its
                // minimum.
                if (scrollState == SCROLL_STATE_DRAGGING && flingListener != null) {
                    flingListener.a(0, 0);
                }
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    // ---- layout params ----

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // With no layout manager the library throws IllegalStateException here, while this stub
        // always returns WRAP_CONTENT params.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    // ---- nested types under their real names ----

    public abstract static class Adapter<VH extends ViewHolder> extends E_2 {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(VH holder) {
        }

        @Override
        public final int a() {
            return getItemCount();
        }

        @Override
        public final int c(int position) {
            return getItemViewType(position);
        }

        @Override
        public final e0_2 i(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void h(e0_2 holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public final void k(e0_2 holder) {
            onViewRecycled((VH) holder);
        }
    }

    public abstract static class ViewHolder extends e0_2 {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class LayoutManager extends M_2 {
    }

    public abstract static class OnScrollListener extends Q_2 {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        @Override
        public final void a(RecyclerView recyclerView, int newState) {
            onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public final void b(RecyclerView recyclerView, int dx, int dy) {
            onScrolled(recyclerView, dx, dy);
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    public abstract static class ItemAnimator {
    }

    // Holders here are never pooled; a() clears the (empty) pool.
    public static class RecycledViewPool {
        public void a() {
        }
    }
}
