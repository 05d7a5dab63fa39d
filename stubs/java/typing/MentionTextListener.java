// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener under the
// name typing.MentionTextListener: its implementer's refreshMessages() is the refresh.
package typing;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface MentionTextListener extends SwipeRefreshLayout.OnRefreshListener {
    void refreshMessages();

    @Override
    default void onRefresh() {
        refreshMessages();
    }
}
