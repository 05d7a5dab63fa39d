// Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener under the
// name input.MentionTextListener: implementers override onRefresh or onRefreshDone.
package input;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface MentionTextListener extends SwipeRefreshLayout.OnRefreshListener {
    default void onRefreshDone() {
    }

    @Override
    default void onRefresh() {
        onRefreshDone();
    }
}
