/*
 * Applies a reaction chosen from a post's popup menu. Each click maps the listener's kind to a
 * reaction code for ChatListAdapter.toggleFollow, taking the adapter, holder and parent from the
 * given ChatItemLongClickListener, and then dismisses the adapter's popup.
 */
package app.chat.list;

import android.view.View;

import app.chat.adapter.ChatItemLongClickListener;

import holders.UserItemViewHolder;

import prisavan.msgatiplus.User_Section.Models.Post;

public final class PopupItemClickListener implements View.OnClickListener {
    public final Post model;
    /**
     * Menu entry code: 0, 1, 2 and 3 map to reactions 1, 4, 3 and 5; any other value maps to 2.
     */
    public final int kind;
    public final ChatItemLongClickListener holder;

    /**
     * The post is fixed when the listener is built, while the row position is read from the holder
     * only at click time.
     */
    public PopupItemClickListener(ChatItemLongClickListener holder, Post model, int kind) {
        this.kind = kind;
         this.holder = holder;
         this.model = model;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0:
                // If the holder has no position at click time it reports -1, and toggleFollow
                // returns without change, but the popup is still dismissed.
                ChatListAdapter.toggleFollow((ChatListAdapter) holder.adapter,
                        ((UserItemViewHolder) holder.holder).getBindingAdapterPosition(),
                        ((UserItemViewHolder) holder.holder).likeIcon,
                        (UserItemViewHolder) holder.holder,
                        1,
                        holder.parent.getContext(),
                        model);
                ((ChatListAdapter) holder.adapter).popupMenu.dismiss();
                return;
            case 1:
                ChatListAdapter.toggleFollow((ChatListAdapter) holder.adapter,
                        ((UserItemViewHolder) holder.holder).getBindingAdapterPosition(),
                        ((UserItemViewHolder) holder.holder).likeIcon,
                        (UserItemViewHolder) holder.holder,
                        4,
                        holder.parent.getContext(),
                        model);
                ((ChatListAdapter) holder.adapter).popupMenu.dismiss();
                return;
            case 2:
                ChatListAdapter.toggleFollow(((ChatListAdapter) holder.adapter),
                        ((UserItemViewHolder) holder.holder).getBindingAdapterPosition(),
                        ((UserItemViewHolder) holder.holder).likeIcon,
                        (UserItemViewHolder) holder.holder,
                        3,
                        holder.parent.getContext(),
                        model);
                ((ChatListAdapter) holder.adapter).popupMenu.dismiss();
                return;
            case 3:
                ChatListAdapter.toggleFollow(((ChatListAdapter) holder.adapter),
                        ((UserItemViewHolder) holder.holder).getBindingAdapterPosition(),
                        ((UserItemViewHolder) holder.holder).likeIcon,
                        ((UserItemViewHolder) holder.holder),
                        5,
                        holder.parent.getContext(),
                        model);
                ((ChatListAdapter) holder.adapter).popupMenu.dismiss();
                return;
            // Any unlisted kind, negative values included, applies reaction 2.
            default:
                ChatListAdapter.toggleFollow((ChatListAdapter) holder.adapter,
                        ((UserItemViewHolder) holder.holder).getBindingAdapterPosition(),
                        ((UserItemViewHolder) holder.holder).likeIcon,
                        ((UserItemViewHolder) holder.holder),
                        2,
                        holder.parent.getContext(),
                        model);
                ((ChatListAdapter) holder.adapter).popupMenu.dismiss();
        }
    }
}
