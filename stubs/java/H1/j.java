// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener under the
// name H1.j: its implementer's resetView() is the refresh.
package H1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface j extends SwipeRefreshLayout.OnRefreshListener {
    void resetView();

    @Override
    default void onRefresh() {
        resetView();
    }
}
