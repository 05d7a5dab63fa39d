/*
 * Retrofit callback for two requests of a FullMessagUsernotify activity. Kind 0 checks a Comment
 * reply and sets the like icon. Any other kind appends a page of loaded items to the activity's
 * adapter. Callback is used raw, so the bodies are cast unchecked to Comment or List.
 */
package app.chat.handlers;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.list.RecyclerAdapter;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.Models.Comment;

public final class RequestCallback implements Callback {

    public final int kind;
    public final FullMessagUsernotify activity;

    public RequestCallback(FullMessagUsernotify activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(Call call, Response data) {
        switch (kind) {
            case 0: {
                Object body = data.body();
                // A body whose approved flag is false shows the liked toast and sets icon e4; a
                // null body or approved true leaves the icon alone, while a failure sets e4
                // regardless.
                if (body != null && !((Comment) body).approved) {
                    FullMessagUsernotify a = activity;
                    Toast.makeText(a, a.getResources().getString(R.string.liked), Toast.LENGTH_SHORT).show();
                    a.like_iv.setImageResource(R.drawable.e4);
                }
                break;
            }
            default: {
                FullMessagUsernotify a = activity;
                Object body = data.body();
                if (body != null && data.isSuccessful() && !((List<Object>) body).isEmpty()) {
                    RecyclerAdapter adapter = a.adapter;
                    ArrayList<Object> existingList = (ArrayList<Object>) adapter.items;
                    // New rows go after the current end, e.g. 20 existing items plus 10 received
                    // gives notifyItemRangeInserted(20, 10).
                    int startPos = existingList.size();
                    existingList.addAll((List<Object>) body);
                    adapter.notifyItemRangeInserted(startPos, existingList.size() - startPos);
                }
                // Both success and failure stop the refresh spinner and clear isReady, success
                // doing so even when the page is null or empty.
                a.swipeRefreshLayout_folow.setRefreshing(false);
                a.isReady = false;
                break;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
                activity.like_iv.setImageResource(R.drawable.e4);
                break;
            default: {
                FullMessagUsernotify a = activity;
                a.swipeRefreshLayout_folow.setRefreshing(false);
                a.isReady = false;
                break;
            }
        }
    }
}
