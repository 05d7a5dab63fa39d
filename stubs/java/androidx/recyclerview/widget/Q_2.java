// Stand-in for androidx.recyclerview.widget.RecyclerView.OnScrollListener under its obfuscated
// name: a(view, newState) when the scroll state changes, b(view, dx, dy) after a scroll.
package androidx.recyclerview.widget;

public abstract class Q_2 {
    public void a(RecyclerView recyclerView, int newState) {
    }

    public void b(RecyclerView recyclerView, int dx, int dy) {
    }
}
