// Stand-in for androidx.recyclerview.widget.FastScroller under its obfuscated name: the state
// the app's scroll listener and animator listener read and write (s the list, q/r its width and
// height, a the minimum size, t/u bars needed, k/l and n/o bar length and centre, v the state set
// by j, A the animation state, z the show/hide animator).
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public class k_2 {
    public RecyclerView s;
    public int a, k, l, n, o, q, r, v, A;
    public boolean t, u;
    public final ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);

    public void j(int state) {
        v = state;
        if (s != null) {
            s.invalidate();
        }
    }
}
