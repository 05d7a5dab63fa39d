/*
 * Handles popup menu choices for two kinds of comment lists. Mode 0 comes from
 * UserItemClickListener. It matches items by title: delete enqueues deleteComment with fields of
 * the row's UserInfo, removes the row locally, and updates the counters of a FullMessgUser or
 * FullMessagUsernotify host; report enqueues addReport with kind "post_comment". Every other mode
 * works with a CommentItemListener and its CommentList, matches items by id, and uses the store
 * comment endpoints with kind "store_comment". Network requests are enqueued before the local list
 * changes, so the list updates without waiting for a response.
 */
package app.useradapter;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import java.util.ArrayList;

import app.adapter.DispatchListener;
import app.chat.api.ChatService;
import app.chat.list.ResultDispatcher;
import app.comments.CommentItemListener;
import app.comments.CommentList;
import app.data.CallbackDispatcher;
import app.list.RecyclerAdapter;
import app.network.ApiClient;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Models.Notification2;
import prisavan.msgatiplus.User_Section.Models.UserInfo;

public final class PopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Mode 0: the current Account_Status. Other modes: the Notification2 to report. In those modes
     * the account is loaded again from the parent's Context.
     */
    public final Object account;
    public final int mode;
    /**
     * A UserItemClickListener in mode 0 and a CommentItemListener otherwise. Either gives access
     * to the adapter, the holder and the parent of the tapped row.
     */
    public final View.OnClickListener listener;

    public PopupMenuItemListener(View.OnClickListener listener, Object account, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.account = account;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (mode) {
            case 0:
                // Menu items are matched by their title, as they were added from string resources.
                if (item.getTitle() != null) {
                    String itemTitle = item.getTitle().toString();
                    UserItemClickListener listener = (UserItemClickListener) this.listener;
                    ViewGroup parent = listener.parent;
                    // The title is compared with the same string resource UserItemClickListener
                    // used when it added the item, so both resolve in the same locale.
                    if (itemTitle.equals(parent.getContext().getResources().getString(R.string.delete))) {
                        ChatService chatService = (ChatService) ApiClient.getInstance().service;
                        Account_Status account = (Account_Status) this.account;
                        UserViewHolder viewHolder = listener.viewHolder;
                        RecyclerAdapter owner = listener.owner;
                        // The rank, user id, level and score of the tapped row are read while its
                        // position is still valid, before the row is removed below.
                        chatService.deleteComment(account,
                                ((UserInfo) ((ArrayList) owner.items).get(viewHolder.getBindingAdapterPosition())).getRank(),
                                ((UserInfo) ((ArrayList) owner.items).get(viewHolder.getBindingAdapterPosition())).getUserId(),
                                ((UserInfo) ((ArrayList) owner.items).get(viewHolder.getBindingAdapterPosition())).getLevel(),
                                ((UserInfo) ((ArrayList) owner.items).get(viewHolder.getBindingAdapterPosition())).getScore()).enqueue(new DispatchListener(24, this));
                        // Stops the removal when the position no longer fits the list.
                        if (viewHolder.getBindingAdapterPosition() < ((ArrayList) owner.items).size()) {
                            ((ArrayList) owner.items).remove(viewHolder.getBindingAdapterPosition());
                            // notifyDataSetChanged rebinds the whole list, so the rows after the
                            // removed one show their new positions.
                            owner.notifyDataSetChanged();
                            // The host screen is matched by the simple class name of the parent's
                            // Context. A context of any other class, or a wrapped context, skips
                            // the counter update.
                            String context = parent.getContext().getClass().getSimpleName();
                            if (context.equals("FullMessgUser")) {
                                FullMessgUser fullMessgUser = (FullMessgUser) parent.getContext();
                                // Example: a category value of 5 becomes 4, the comment total is
                                // set to 0, and the like UI is redrawn from the updated model.
                                fullMessgUser.userInfo.setCategory(fullMessgUser.userInfo.getCategory() - 1);
                                fullMessgUser.userInfo.setCommentTotal(0);
                                fullMessgUser.updateLikeUi(fullMessgUser.userInfo);
                            } else if (context.equals("FullMessagUsernotify")) {
                                FullMessagUsernotify fullMessagUsernotify = (FullMessagUsernotify) parent.getContext();
                                // This screen may not have a like model yet. Then only the list
                                // changes.
                                if (fullMessagUsernotify.likeModel != null) {
                                    fullMessagUsernotify.likeModel.setCategory(fullMessagUsernotify.likeModel.getCategory() - 1);
                                    fullMessagUsernotify.likeModel.setCommentTotal(0);
                                    fullMessagUsernotify.updateLikeUi(fullMessagUsernotify.likeModel);
                                }
                            }
                        }
                    } else if (itemTitle.equals(parent.getContext().getResources().getString(R.string.report))) {
                        // The report names the row by its level and user id. Nothing is removed
                        // locally.
                        UserInfo info = (UserInfo) ((ArrayList) listener.owner.items).get(listener.viewHolder.getBindingAdapterPosition());
                        ((ChatService) ApiClient.getInstance().service).addReport((Account_Status) this.account, info.getLevel(), info.getUserId(), "post_comment").enqueue(new CallbackDispatcher(28, this));
                    }
                }
                break;
            default:
                int i = item.getItemId();
                CommentItemListener listener = (CommentItemListener) this.listener;
                // Here items are matched by menu id, not by title.
                if (i == R.id.action_delete) {
                    ChatService chatService = (ChatService) ApiClient.getInstance().service;
                    Account_Status account = Account_Status.getProfile_settings(listener.parent.getContext());
                    // The comment list's targetId is sent together with the row's count and kind.
                    int id = listener.commentList.targetId;
                    CommentList commentList = listener.commentList;
                    chatService.deleteStoreComment(account, id,
                            ((Notification2) commentList.comments.get(listener.viewHolder.getBindingAdapterPosition())).getCount(),
                            ((Notification2) commentList.comments.get(listener.viewHolder.getBindingAdapterPosition())).getKind()).enqueue(new ResultDispatcher(14, this));
                    // Same stale position guard as in mode 0, applied to the CommentList's
                    // comments.
                    if (listener.viewHolder.getBindingAdapterPosition() < listener.commentList.comments.size()) {
                        listener.commentList.comments.remove(listener.viewHolder.getBindingAdapterPosition());
                        listener.commentList.notifyDataSetChanged();
                    }
                } else if (item.getItemId() == R.id.action_report) {
                    Account_Status account = Account_Status.getProfile_settings(listener.parent.getContext());
                    ChatService service = (ChatService) ApiClient.getInstance().service;
                    // The report uses the Notification2 given to the constructor, not the row at
                    // the holder's position.
                    Notification2 notification2 = (Notification2) this.account;
                    service.addReport(account, notification2.getKind(), notification2.getCount(), "store_comment").enqueue(new ResultDispatcher(14, this));
                }
                break;
        }
        // Returns false in every mode, so the click is reported as not consumed.
        return false;
    }
}
