// Stand-in for androidx.recyclerview.widget.SnapHelper (the RecyclerView's fling listener) under
// its obfuscated name. Subclasses snap the list after a scroll ends.
package androidx.recyclerview.widget;

public abstract class O_2 {
    // A fling: returns true when the helper took it over.
    public boolean a(int velocityX, int velocityY) {
        return false;
    }

    public void snapToTargetExistingView() {
    }
}
