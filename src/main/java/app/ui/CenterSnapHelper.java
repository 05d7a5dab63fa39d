/*
 * Centers a RecyclerView on the child whose midpoint lies closest to a computed container
 * midpoint. attachToRecyclerView registers scrollListener and this object as the fling listener,
 * then snaps at once through snapToTargetExistingView. That method chains findSnapView,
 * calculateDistance and the view's h0 call. Each axis uses an A_2 helper built with 0 or 1, cached
 * in horizontalHelper or verticalHelper and rebuilt whenever its b field no longer refers to the
 * layout manager in use. With orientation 0 the arithmetic runs inline; any other value goes
 * through the static methods and getters, and both paths compute the same offsets.
 */
package app.ui;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.A_2;
import androidx.recyclerview.widget.M_2;
import androidx.recyclerview.widget.O_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0_2;

import java.util.ArrayList;

public final class CenterSnapHelper extends O_2 {
    /**
     * Only chooses between the inline branch (0) and the static-helper branch (any other value) of
     * calculateDistance and findSnapView; the offsets and chosen view come out the same either
     * way.
     */
    public final int orientation;
    /**
     * The attached view, or null; set by attachToRecyclerView and read by
     * snapToTargetExistingView.
     */
    public RecyclerView recyclerView;
    /**
     * Cached helper built with argument 0; each use first checks it and replaces it with a fresh
     * A_2 when it is null or tied to a different layout manager.
     */
    public A_2 horizontalHelper;
    public A_2 verticalHelper;

    /**
     * One instance per helper, so the object added on attach is the same one removed from the
     * previous view's R0 list.
     */
    public final g0_2 scrollListener = new g0_2(this);
    public CenterSnapHelper(int i) {
        this.orientation = i;
    }
    /**
     * Offset from the computed container midpoint to the view's midpoint: (e(view) + c(view)/2) -
     * (k() + l()/2), with integer division. For e=100, c=41, k=0 and l=300: 100+20=120, 0+150=150,
     * result -30.
     */
    public static int distanceToCenter(View targetView, androidx.emoji2.text.g_2 helper) {
        int childStart = helper.e(targetView);
        int childMid = childStart + (helper.c(targetView) / 2);
        int containerStart = helper.k();
        int containerEnd = helper.l();
        int containerCenter = containerStart + (containerEnd / 2);
        return childMid - containerCenter;
    }
    /**
     * Checks every child by index and keeps the one with the smallest absolute midpoint offset,
     * using the same arithmetic as distanceToCenter; returns null when v() is 0. The strict <
     * keeps the earlier index on ties, so offsets 10 and -10 pick the first child.
     */
    public static View findCenterView(M_2 layoutManager, androidx.emoji2.text.g_2 helper) {
        int childCount = layoutManager.v();
        if (childCount == 0) return null;

        View closestView = null;
        int containerStart = helper.k();
        int containerEnd = helper.l();
        int containerCenter = containerStart + (containerEnd / 2);
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.u(i);
            int childStart = helper.e(child);
            int childCenter = childStart + (helper.c(child) / 2);
            int absDistance = Math.abs(childCenter - containerCenter);

            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestView = child;
            }
        }
        return closestView;
    }
    /**
     * Same search and tie rule as findCenterView with the arithmetic written inline; findSnapView
     * uses it when orientation is not 0.
     */
    public static View findCenterViewSecond(M_2 layoutManager, androidx.emoji2.text.g_2 helper) {
        int childCount = layoutManager.v();
        if (childCount == 0) return null;

        View closestView = null;
        int containerCenter = helper.k() + helper.l() / 2;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.u(i);
            int childCenter = helper.e(child) + helper.c(child) / 2;
            int absDistance = Math.abs(childCenter - containerCenter);

            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestView = child;
            }
        }
        return closestView;
    }
    /**
     * Reattaching the same view returns at once, so nothing is registered twice. A previous view
     * loses scrollListener and its fling listener before the new view is stored; passing null only
     * detaches.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) return;

        if (this.recyclerView != null) {
            ArrayList list = this.recyclerView.R0;
            if (list != null) {
                list.remove(scrollListener);
            }
            this.recyclerView.setOnFlingListener(null);
        }

        this.recyclerView = recyclerView;
        if (this.recyclerView != null) {
            // A view that already carries a fling listener is rejected with IllegalStateException
            // rather than having that listener replaced.
            if (this.recyclerView.getOnFlingListener() != null) {
                throw new IllegalStateException("An instance of OnFlingListener already set.");
            }
            this.recyclerView.h(scrollListener);
            this.recyclerView.setOnFlingListener(this);
            new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
            snapToTargetExistingView();
        }
    }

    /**
     * Returns {x, y}: an axis whose d() (for x) or e() (for y) check is false gets 0, the other
     * gets the distanceToCenter value. Example: with d() true and e=100, c=41, k=0, l=300, out[0]
     * is -30.
     */
    public final int[] calculateDistance(M_2 layoutManager, View targetView) {
        switch (orientation){
            case 0:
                int[] out = new int[2];

                if (layoutManager.d()) {
                    androidx.emoji2.text.g_2 current = this.horizontalHelper;
                    // Rebuilt when the cached helper's b no longer matches layoutManager by
                    // reference.
                    if (current == null || (M_2) current.b != layoutManager) {
                        this.horizontalHelper = new A_2(layoutManager, 0);
                    }
                    androidx.emoji2.text.g_2 helper = this.horizontalHelper;
                    int childStart = helper.e(targetView);
                    int childMid = childStart + (helper.c(targetView) / 2);
                    int containerStart = helper.k();
                    int containerEnd = helper.l();
                    int containerCenter = containerStart + (containerEnd / 2);
                    out[0] = childMid - containerCenter;
                } else {
                    out[0] = 0;
                }

                if (layoutManager.e()) {
                    androidx.emoji2.text.g_2 current = this.verticalHelper;
                    if (current == null || (M_2) current.b != layoutManager) {
                        this.verticalHelper = new A_2(layoutManager, 1);
                    }
                    androidx.emoji2.text.g_2 helper2 = this.verticalHelper;
                    int childStart2 = helper2.e(targetView);
                    int childMid2 = childStart2 + (helper2.c(targetView) / 2);
                    int containerStart2 = helper2.k();
                    int containerEnd2 = helper2.l();
                    int containerCenter2 = containerStart2 + (containerEnd2 / 2);
                    out[1] = childMid2 - containerCenter2;
                } else {
                    out[1] = 0;
                }

                return out;
            default:
                return new int[]{
                        layoutManager.d() ? distanceToCenter(targetView, getHorizontalHelper(layoutManager)) : 0,
                        layoutManager.e() ? distanceToCenter(targetView, getVerticalHelper(layoutManager)) : 0
                };
        }
    }
    /**
     * e() is checked before d(), so when both are true the search uses the vertical helper;
     * returns null when neither is true or there are no children.
     */
    public final View findSnapView(M_2 layoutManager) {
        switch (orientation){
            case 0:
                View centerView = null;

                if (layoutManager.e()) {
                    androidx.emoji2.text.g_2 current = this.verticalHelper;
                    if (current == null || (M_2) current.b != layoutManager) {
                        this.verticalHelper = new A_2(layoutManager, 1);
                    }
                    centerView = findCenterView(layoutManager, verticalHelper);
                } else if (layoutManager.d()) {
                    androidx.emoji2.text.g_2 current = this.horizontalHelper;
                    if (current == null || (M_2) current.b != layoutManager) {
                        this.horizontalHelper = new A_2(layoutManager, 0);
                    }
                    centerView = findCenterView(layoutManager, horizontalHelper);
                }

                return centerView;
            default:
                return layoutManager.e() ? findCenterViewSecond(layoutManager, getVerticalHelper(layoutManager)) :
                        layoutManager.d() ? findCenterViewSecond(layoutManager, getHorizontalHelper(layoutManager)) : null;
        }
    }

    public androidx.emoji2.text.g_2 getHorizontalHelper(M_2 layoutManager) {
        androidx.emoji2.text.g_2 current = this.horizontalHelper;
        if (current == null || (M_2) current.b != layoutManager) {
            this.horizontalHelper = new A_2(layoutManager, 0);
        }
        return this.horizontalHelper;
    }

    public androidx.emoji2.text.g_2 getVerticalHelper(M_2 layoutManager) {
        androidx.emoji2.text.g_2 current = this.verticalHelper;
        if (current == null || (M_2) current.b != layoutManager) {
            this.verticalHelper = new A_2(layoutManager, 1);
        }
        return this.verticalHelper;
    }


    /**
     * Does nothing when there is no view, layout manager or snap view; otherwise passes
     * calculateDistance's offsets to h0 with false.
     */
    public final void snapToTargetExistingView() {
        RecyclerView view = this.recyclerView;
        if (view != null) {
            M_2 layoutManager = view.getLayoutManager();
            if (layoutManager != null) {
                View snapView = findSnapView(layoutManager);
                if (snapView != null) {
                    int[] distance = calculateDistance(layoutManager, snapView);
                    // Skips h0 when both offsets are 0, meaning the chosen view already sits at
                    // the computed midpoint.
                    if (distance[0] != 0 || distance[1] != 0) {
                        this.recyclerView.h0(distance[0], distance[1], false);
                    }
                }
            }
        }
    }
}
