// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose children with a
// horizontal layout_gravity are drawers, hidden until opened. Obfuscated members: a
// addDrawerListener, d closeDrawers, f find the drawer of a gravity, i lock mode, r openDrawer,
// static o/q whether a drawer view is open/visible, static l gravity name.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;

import drawer.DrawerCallbacks;

public class DrawerLayout extends FrameLayout {
    final ArrayList<DrawerCallbacks> listeners = new ArrayList<>();
    int scrimColor = 0x99000000;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(DrawerCallbacks listener) {
        listeners.add(listener);
    }

    /**
     * The color is stored and the view redrawn, but nothing here paints it; the real DrawerLayout
     * dims the content behind an open drawer with this scrim.
     */
    public void setScrimColor(int color) {
        scrimColor = color;
        invalidate();
    }

    int side(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    public View f(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (side(child) != 0 && side(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /**
     * This stub always returns 0, the real unlocked mode, and keeps no lock modes, so a drawer can
     * never be locked here.
     */
    public int i(int gravity) {
        return 0;
    }

    public static boolean o(View drawer) {
        ViewGroup.LayoutParams params = drawer.getLayoutParams();
        return params instanceof LayoutParams && ((LayoutParams) params).open;
    }

    public static boolean q(View drawer) {
        return o(drawer);
    }

    public static String l(int gravity) {
        if ((gravity & Gravity.START) == Gravity.START) {
            return "START";
        }
        if ((gravity & Gravity.END) == Gravity.END) {
            return "END";
        }
        return (gravity & Gravity.LEFT) == Gravity.LEFT ? "LEFT" : (gravity & Gravity.RIGHT) == Gravity.RIGHT ? "RIGHT" : Integer.toHexString(gravity);
    }

    public void r(View drawer) {
        if (side(drawer) == 0) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
        setOpen(drawer, true);
    }

    public void openDrawer(int gravity) {
        View drawer = f(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + l(gravity));
        }
        r(drawer);
    }

    /**
     * A gravity with no drawer is ignored here, while the real closeDrawer throws
     * IllegalArgumentException as openDrawer does.
     */
    public void closeDrawer(int gravity) {
        View drawer = f(gravity);
        if (drawer != null) {
            setOpen(drawer, false);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = f(gravity);
        return drawer != null && o(drawer);
    }

    public void d() {
        for (int k = 0; k < getChildCount(); k++) {
            if (side(getChildAt(k)) != 0) {
                setOpen(getChildAt(k), false);
            }
        }
    }

    /**
     * Opening and closing are instant visibility changes here, with no slide animation and no drag
     * state, unlike the real layout's animated drawers.
     */
    void setOpen(View drawer, boolean open) {
        LayoutParams params = (LayoutParams) drawer.getLayoutParams();
        drawer.setVisibility(open ? VISIBLE : INVISIBLE);
        if (params.open == open) {
            return;
        }
        params.open = open;
        for (DrawerCallbacks listener : new ArrayList<>(listeners)) {
            // Listeners get a single jump to 1 or 0, not the gradual offsets that the real layout
            // reports while a drawer moves.
            listener.onSlide(open ? 1f : 0f);
            if (open) {
                listener.onOpened(drawer);
            } else {
                listener.onClosed(drawer);
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (side(child) != 0 && !o(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    // A touch outside an open drawer closes it.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // This stub closes drawers on the down event and consumes it, while the real layout closes
        // them on a tap released over the scrim; no edge swipe opens a drawer here, unlike the
        // real layout.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int k = 0; k < getChildCount(); k++) {
                View child = getChildAt(k);
                if (side(child) != 0 && o(child) && (e.getX() < child.getLeft() || e.getX() >= child.getRight())) {
                    d();
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FrameLayout.LayoutParams ? new LayoutParams((FrameLayout.LayoutParams) p) : new LayoutParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        boolean open;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(FrameLayout.LayoutParams source) {
            super(source);
        }
    }
}
