package app.chat.handlers;

import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MultiCallback;
import app.chat.api.ChatService;
import app.network.ApiClient;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.MyProfile;

public final class ProfilePagingListener extends Q_2 {
    private final MyProfile activity;
    private final int limit;
    private final int offset;

    public ProfilePagingListener(MyProfile activity, int offset, int limit) {
        this.activity = activity;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public void a(RecyclerView recyclerView, int newState) {
        final MyProfile activity = this.activity;

        // A page is requested only when O0() equals the last index of adapter.items and no load
        // is running. isLoading is set first so repeated scroll events send one request.
        if (activity.layoutManager.O0() == activity.adapter.items.size() - 1 && !activity.isLoading) {
            activity.isLoading = true;

            // The count of items already held is sent along with the stored offset and limit, e.g.
            // 20 loaded items → 20.
            int itemId = activity.items.size();
            Account_Status status = Account_Status.getProfile_settings(activity);

            activity.call = ((ChatService) ApiClient.getInstance().service).getUserFollow(status, offset, itemId, limit);
            activity.call.enqueue(new MultiCallback(activity, itemId, 4));
        }
    }
}
