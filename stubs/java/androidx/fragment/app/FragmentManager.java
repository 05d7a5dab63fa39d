// Stand-in for androidx.fragment.app.FragmentManager: runs transactions at once, puts fragment views in their
// containers, keeps the back stack and moves the fragments with the activity's lifecycle.
package androidx.fragment.app;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import java.util.ArrayDeque;
import java.util.ArrayList;

public class FragmentManager {
    public final ArrayDeque<D_2> C = new ArrayDeque<>();
    public final FragmentStore c = new FragmentStore();
    final FragmentActivity activity;
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    int state;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public static boolean H(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    @SuppressWarnings("unchecked")
    public <T extends r_2> T C(String tag) {
        if (tag == null) {
            return null;
        }
        for (r_2 f : c.added) {
            if (tag.equals(f.f0)) {
                return (T) f;
            }
        }
        return null;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).reverse();
        return true;
    }

    void add(r_2 f, int containerId, String tag) {
        // Adding a fragment that is already added is silently skipped here, while the real manager
        // throws IllegalStateException.
        if (c.added.contains(f)) {
            return;
        }
        if (tag != null) {
            f.f0 = tag;
        }
        if (containerId != 0) {
            f.containerId = containerId;
        }
        f.manager = this;
        f.host = activity;
        c.added.add(f);
        moveTo(f, state);
    }

    void remove(r_2 f) {
        if (c.added.remove(f)) {
            moveTo(f, 0);
        }
    }

    void setHidden(r_2 f, boolean hidden) {
        if (f == null || f.hidden == hidden) {
            return;
        }
        f.hidden = hidden;
        if (f.view != null) {
            f.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        f.P(hidden);
    }

    void dispatch(int newState) {
        state = newState;
        for (r_2 f : c.m()) {
            moveTo(f, newState);
        }
    }

    void saveState() {
        for (r_2 f : c.m()) {
            f.S(new Bundle());
        }
    }

    /**
     * Only onCreateView, onViewCreated, onResume, onPause and onDestroy are called here; the real
     * manager also calls onAttach, onCreate, onStart, onStop, onDestroyView and onDetach.
     */
    void moveTo(r_2 f, int target) {
        if (f.state < 1 && target >= 1) {
            f.state = 1;
            ViewGroup container = f.containerId == 0 ? null : (ViewGroup) activity.findViewById(f.containerId);
            if (f.containerId != 0 && container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId) + " for fragment " + f);
            }
            f.view = f.K(LayoutInflater.from(activity), container, null);
            if (f.view != null) {
                if (container != null) {
                    container.addView(f.view);
                }
                if (f.hidden) {
                    f.view.setVisibility(View.GONE);
                }
                f.W(f.view);
            }
        }
        if (f.state < 3 && target >= 3) {
            f.state = 3;
            f.R();
        }
        if (f.state == 3 && target < 3) {
            f.state = 2;
            f.Q();
        }
        if (f.state > 0 && target < 1) {
            f.state = 0;
            f.M();
            if (f.view != null && f.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) f.view.getParent()).removeView(f.view);
            }
            f.view = null;
        }
        if (target == 2 && f.state == 1) {
            f.state = 2;
        }
    }
}
