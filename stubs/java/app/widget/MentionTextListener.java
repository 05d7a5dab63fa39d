// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener under the
// name app.widget.MentionTextListener: its implementer's onRefreshComplete() is the refresh.
package app.widget;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface MentionTextListener extends SwipeRefreshLayout.OnRefreshListener {
    void onRefreshComplete();

    @Override
    default void onRefresh() {
        onRefreshComplete();
    }
}
