// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener under the
// name listener.MentionTextListener: its implementer's onRefreshFinished() is the refresh.
package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface MentionTextListener extends SwipeRefreshLayout.OnRefreshListener {
    void onRefreshFinished();

    @Override
    default void onRefresh() {
        onRefreshFinished();
    }
}
