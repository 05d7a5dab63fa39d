// Stand-in for the scroll listener of androidx.recyclerview.widget.SnapHelper, obfuscated name:
// when a scroll that moved the list comes to rest, the helper snaps.
package androidx.recyclerview.widget;

public class g0_2 extends Q_2 {
    public final O_2 helper;
    boolean scrolled;

    public g0_2(O_2 helper) {
        this.helper = helper;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolled) {
            scrolled = false;
            helper.snapToTargetExistingView();
        }
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) {
            scrolled = true;
        }
    }
}
