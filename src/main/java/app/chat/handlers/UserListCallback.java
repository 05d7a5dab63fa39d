/*
 * Retrofit callback for two requests of the FullMessgUser screen, chosen by mode. A non-zero mode
 * handles a page of UserInfo items: position 0 appends them and calls adapter.d(), and any other
 * position appends them and calls adapter.e with the old size and page size. After that it cancels
 * and clears loadRequest and stops the refresh spinner. Mode 0 handles the reply to a posted
 * comment whose placeholder row sits at position in dataList.
 */
package app.chat.handlers;

import java.util.Collection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Models.UserInfo;

public final class UserListCallback implements Callback {
    private final FullMessgUser user;
    private final int position;
    private final int mode;

    public UserListCallback(FullMessgUser activity, int position, int mode) {
        this.mode = mode;
        this.user = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Call call, Response response) {
        final int mode = this.mode;
        if (mode != 0) {
            final Object object = response.body();
            final FullMessgUser activity3 = this.user;

            // A null or empty page leaves dataList unchanged, but the loadRequest and spinner
            // cleanup below still runs.
            if (object != null && !((List) object).isEmpty()) {
                if (position == 0) {
                    activity3.dataList.addAll((Collection<? extends UserInfo>) object);
                    activity3.adapter.d();
                } else {
                    // With 10 rows and a page of 5 items, e receives (10, 5): the old size and the
                    // page size.
                    final int lastSize = activity3.dataList.size();

                    activity3.dataList.addAll((Collection<? extends UserInfo>) object);
                    activity3.adapter.e(lastSize, ((List) object).size());
                }
            }
            if (activity3.loadRequest != null) {
                activity3.loadRequest.cancel();
                activity3.loadRequest = null;
            }

            if (activity3.swipeRefreshLayout_folow.K) {
                activity3.swipeRefreshLayout_folow.setRefreshing(false);
            }
            return;
        }
        final FullMessgUser user = this.user;

        if (!user.isFinishing()) {
            user.commentEdit.setEnabled(true);
            final Object object = response.body();

            if (object != null) {
                // An approved comment keeps its row and takes the userId from the reply. A
                // rejected one is removed, and its text is put back into commentEdit.
                final boolean approved = ((Comment) object).approved;

                if (approved) {
                    // position must still lie inside dataList. Otherwise the reply is dropped
                    // without touching the list.
                    if (user.dataList.size() > position) {
                        ((UserInfo) user.dataList.get(position)).setUserId(((Comment) object).userId);
                        user.adapter.d();
                    }
                } else {
                    if (user.dataList.size() > position) {
                        user.commentEdit.setText(((UserInfo) user.dataList.get(position)).getName());
                        user.dataList.remove(position);
                        user.adapter.d();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // A failed page load cancels loadRequest and stops the spinner. A failed comment post
        // removes its row and restores the text, as a rejection does.
        final int mode = this.mode;
        if (mode != 0) {
            final FullMessgUser activity = this.user;

            if (!activity.isFinishing()) {
                if (activity.loadRequest != null) {
                    activity.loadRequest.cancel();
                    activity.loadRequest = null;
                }
                activity.swipeRefreshLayout_folow.setRefreshing(false);
            }
            return;
        }
        final FullMessgUser user = this.user;

        if (!user.isFinishing()) {
            user.commentEdit.setEnabled(true);
            if (user.dataList.size() > position) {
                user.commentEdit.setText(((UserInfo) user.dataList.get(position)).getName());
                user.dataList.remove(position);
                user.adapter.d();
            }
        }
    }
}
