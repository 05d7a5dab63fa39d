/*
 * Handles the story popup menu for either viewer. onMenuItemClick reads the shown group and item
 * from the viewer's fields, then sends a delete or a report through ChatService with the active
 * account. An Answer callback handles each reply: it toasts the outcome and, after a successful
 * delete, closes the viewer. kind selects both the cast of viewer and the way it is closed, so it
 * must match the viewer's class.
 */
package storyview;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.util.List;

import app.chat.api.ChatService;
import app.network.ApiClient;
import app.story.StoryDialog;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stories.StoryGroup;
import stories.StoryItem;

/**
 * The story menu (job C23). Kind 0 Store_Full_Notifi, 1 StoryDialog. Delete (own story) removes
 * it on the server and closes the viewer; report (another's story) sends a "store" report.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object viewer;

    public MenuItemClickListener(int kind, Object viewer) {
        this.kind = kind;
        this.viewer = viewer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Context context;
        StoryGroup group;
        StoryItem item;
        // The two viewers track the shown item differently: Store_Full_Notifi by the group's
        // position, StoryDialog by its currentIndex; StoryDialog uses its host activity as
        // context.
        if (kind == 0) {
            Store_Full_Notifi screen = (Store_Full_Notifi) viewer;
            context = screen;
            group = screen.stories.get(screen.storyIndex);
            item = group.getItems().get(group.position);
        } else {
            StoryDialog dialog = (StoryDialog) viewer;
            context = dialog.hostActivity;
            group = dialog.stories.get(dialog.storyIndex);
            item = group.getItems().get(group.currentIndex);
        }
        Account_Status account = Account_Status.getProfile_settings(context);
        ChatService service = (ChatService) ApiClient.getInstance().service;
        // Delete sends only the item id; report also sends the group's user id and the type
        // "store".
        if (menuItem.getItemId() == R.id.action_delete) {
            // close is true only here, so a report leaves the viewer open.
            service.deleteStore(account, item.getId()).enqueue(new Answer(context, R.string.Data_deleted, true));
            return true;
        }
        if (menuItem.getItemId() == R.id.action_report) {
            service.addReport(account, group.getUserId(), item.getId(), "store").enqueue(new Answer(context, R.string.report_sent, false));
            return true;
        }
        // Any other item returns false, so the click is not consumed here.
        return false;
    }

    /** Toasts the outcome; after a delete the viewer closes. */
    private final class Answer implements Callback {
        /**
         * Answer is an inner class so it can read the kind and viewer of the listener that created
         * it.
         */
        final Context context;
        final int doneText;
        final boolean close;

        Answer(Context context, int doneText, boolean close) {
            this.context = context;
            this.doneText = doneText;
            this.close = close;
        }

        @Override
        public void onResponse(Call call, Response response) {
            // No toast is shown for an activity that is already finishing, for example a viewer
            // closed while the call was running.
            if (context instanceof Activity && ((Activity) context).isFinishing()) return;
            // A reply with an error status shows R.string.error instead of doneText.
            Toast.makeText(context, context.getString(response.isSuccessful() ? doneText : R.string.error), Toast.LENGTH_SHORT).show();
            // Only a successful delete closes the viewer: Store_Full_Notifi is finished,
            // StoryDialog is dismissed.
            if (close && response.isSuccessful()) {
                if (kind == 0) {
                    ((Store_Full_Notifi) viewer).finish();
                } else {
                    ((StoryDialog) viewer).dismiss();
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // A network failure gets the same finishing check and the error toast, and never
            // closes the viewer.
            if (context instanceof Activity && ((Activity) context).isFinishing()) return;
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
        }
    }
}
