/*
 * Builds the popup when a row is tapped, using the reply under the tapped holder and the current
 * account read from Account_Status. It then hands the menu choice and that reply to
 * PopupMenuItemListener.
 */
package app.comments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import app.useradapter.PopupMenuItemListener;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Notification2;

/**
 * A tap on a story reply: a menu with Delete (for the story's owner and the reply's author) and
 * Report, handled by PopupMenuItemListener mode 1.
 */
public final class CommentItemListener implements View.OnClickListener {
    public final CommentList commentList;
    public final RecyclerView.ViewHolder viewHolder;
    public final ViewGroup parent;

    public CommentItemListener(CommentList commentList, RecyclerView.ViewHolder viewHolder, ViewGroup parent) {
        this.commentList = commentList;
        this.viewHolder = viewHolder;
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // Read at click time so the menu targets the row shown now. NO_POSITION or an index past
        // the list does nothing.
        int position = viewHolder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= commentList.comments.size()) {
            return;
        }
        Notification2 reply = (Notification2) commentList.comments.get(position);
        int me = Account_Status.getProfile_settings(parent.getContext()).getId_user();
        PopupMenu menu = new PopupMenu(parent.getContext(), v);
        // Delete is offered when the current id equals the story owner or the reply's getKind().
        // With me 7, owner 3 and kind 7, both Delete and Report appear.
        if (me == commentList.userId || me == reply.getKind()) {
            menu.getMenu().add(0, R.id.action_delete, 0, R.string.delete);
        }
        menu.getMenu().add(0, R.id.action_report, 0, R.string.report);
        menu.setOnMenuItemClickListener(new PopupMenuItemListener(this, reply, 1));
        menu.show();
    }
}
