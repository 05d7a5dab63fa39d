package callbacks;

import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import app.list.RecyclerAdapter;
import consent.ump.ConsentManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The getTags answer for ConsentManager's tag-suggestion popup (kind 22): the rows replace the
 * popup's list; the popup shows under the field while there are rows and hides when there are none.
 */
public final class ResultCallback implements Callback {
    public final int kind;
    public final ConsentManager target;

    public ResultCallback(int kind, ConsentManager target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ArrayList items = (ArrayList) target.executor;
        RecyclerAdapter adapter = (RecyclerAdapter) target.database;
        if (items == null || adapter == null || response.body() == null) {
            return;
        }
        items.clear();
        items.addAll((List) response.body());
        adapter.notifyDataSetChanged();
        PopupWindow popup = (PopupWindow) target.context;
        View anchor = (View) target.listener;
        if (popup == null) {
            return;
        }
        if (items.isEmpty()) {
            popup.dismiss();
        } else if (!popup.isShowing() && anchor.isAttachedToWindow()) {
            popup.showAsDropDown(anchor);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
