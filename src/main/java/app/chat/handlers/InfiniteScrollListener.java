/*
 * Scroll listener that loads more items when the index returned by the layout manager's O0()
 * reaches the last item of a list. With a non-zero mode the target is a SectionPickerDialog, and
 * its loadPage is passed the current item count. With mode 0 the target is a FullMessagUsernotify.
 * It shows the refresh spinner and enqueues a getComments call starting at the current list size,
 * whose reply goes to RequestCallback mode 1.
 */
package app.chat.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.api.ChatService;
import app.network.ApiClient;
import app.story.SectionPickerDialog;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;

public final class InfiniteScrollListener extends Q_2 {
    private final int mode;
    private final Object target;
    private final LinearLayoutManager layoutManager;

    public InfiniteScrollListener(Object target, LinearLayoutManager layoutManager, int mode) {
        this.mode = mode;
        this.target = target;
        this.layoutManager = layoutManager;
    }

    @Override
    public void a(RecyclerView recyclerView, int dy) {
        final int mode = this.mode;
        if (mode != 0) {
            final int lastVisibleItem = layoutManager.O0();
            final SectionPickerDialog sheet = ((SectionPickerDialog) target);
            // With 20 items, the load starts when O0() returns 19.
            if (lastVisibleItem == sheet.items.size() - 1) {
                sheet.loadPage(sheet.items.size());
            }
            return;
        }
        final int lastVisibleItem = layoutManager.O0();
        final FullMessagUsernotify activity = ((FullMessagUsernotify) target);
        if (lastVisibleItem == activity.dataList.size() - 1) {
            // isReady is set before enqueueing, so repeated scroll events at the last item send
            // only one request.
            if (!activity.isReady) {
                activity.isReady = true;
                activity.swipeRefreshLayout_folow.setRefreshing(true);
                final int count = activity.dataList.size();
                final int itemId = activity.userId;

                Account_Status status = Account_Status.getProfile_settings(activity);
                activity.followRequest = ((ChatService) ApiClient.getInstance().service).getComments(status, itemId, count);
                activity.followRequest.enqueue(new RequestCallback(activity, 1));
            }
        }
    }
}
