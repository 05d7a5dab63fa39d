// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener under the
// name app.listeners.MentionDismissListener: its implementer's onDismiss() is the refresh.
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface MentionDismissListener extends SwipeRefreshLayout.OnRefreshListener {
    void onDismiss();

    @Override
    default void onRefresh() {
        onDismiss();
    }
}
