package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore(page) when the last visible item comes within visibleThreshold of the end of
 * the list, once per new page. Reset by setting currentPage and previousTotal to 0 and loading to
 * true.
 */
public abstract class EndlessScrollListener extends Q_2 {
    public final LinearLayoutManager layoutManager;
    public int visibleThreshold = 5;
    public int currentPage = 0;
    public int previousTotal = 0;
    public boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int page);

    // Subclasses that watch plain scrolling override this (dy is the vertical delta).
    public void onScrolled(RecyclerView recyclerView, int dy) {
    }

    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        onScrolled(recyclerView, dy);
        int total = layoutManager.B();
        int lastVisible = layoutManager.P0();
        // The list grew since the last page: that page has arrived.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        if (!loading && lastVisible + visibleThreshold >= total) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }
}
