/*
 * Handles a post's popup menu by matching the clicked item's title against localized strings and
 * sending the matching ChatService request through ApiClient's shared service. Each request gets a
 * callback object that receives this listener, so the callback can read holder, account, item and
 * position back later. Deletion uses ResultDispatcher with kind 0, whose response handler removes
 * the row at position. Save passes the loaded thumbnail bitmap to the adapter's callback instead
 * of making a request.
 */
package app.chat.list;

import app.adapter.DispatchListener;

import app.measurement.ActionDispatcher;

import app.version.TypedWrapper;

import app.network.ApiClient;

import holders.UserItemViewHolder;

import app.chat.api.ChatService;

import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Models.Post;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import listeners.ActionListener;
import prisavan.msgatiplus.R;

public final class PostMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final UserListClickListener holder;

    public final Account_Status account;

    public final Post item;

     public final int position;
     /**
      * position is the row's index in holder.adapter.items. The kind 0 response handler in
      * ResultDispatcher removes that index only while the list is still longer than it.
      */
     public PostMenuItemListener(UserListClickListener holder, Account_Status account, Post item, int position) {
        this.holder = holder;
        this.account = account;
        this.item = item;
        this.position = position;
    }

     @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // A null title matches no action, so the click does nothing and returns false.
        if (item.getTitle() != null) {
            String title = item.getTitle().toString();
            UserListClickListener holder = this.holder;
            View parent = holder.parent;
            // The rembookmarks and bookmarks titles both call toggleFavorite with the same
            // arguments. Only the callback differs: DispatchListener with 28 here, TypedWrapper
            // with 29 below.
            if (title.equals(parent.getContext().getResources().getString(R.string.rembookmarks))) {
                ((ChatService) ApiClient.getInstance().service)
                        .toggleFavorite(this.account, this.item.getPostId())
                        .enqueue(new DispatchListener(28, this));
            } else if (title.equals(parent.getContext().getResources().getString(R.string.dellinfo))) {

                ((ChatService) ApiClient.getInstance().service)
                        .deleteMessages(this.account, this.item.getPostId())
                        .enqueue(new ResultDispatcher(0,this));

            } else if (title.equals(parent.getContext().getResources().getString(R.string.bookmarks))) {
                ((ChatService) ApiClient.getInstance().service)
                        .toggleFavorite(this.account, this.item.getPostId())
                        .enqueue(new TypedWrapper(29, this));

            } else if (title.equals(parent.getContext().getResources().getString(R.string.save))) {
                // Save acts only when getViewCount is 1. Any other count falls through and does
                // nothing.
                if (this.item.getViewCount() == 1) {
                    UserItemViewHolder viewHolder = holder.holder;
                    // The thumbnail has no drawable until its image has loaded. In that case the
                    // user sees a toast and nothing is saved.
                    if (viewHolder.thumbView.getDrawable() == null) {
                        Toast.makeText(parent.getContext(), parent.getContext().getString(R.string.image_not_loaded), 0).show();
                        return false;
                    }
                    // This cast assumes the loaded drawable is a BitmapDrawable. Any other
                    // drawable type throws ClassCastException.
                    Bitmap bitmap = ((BitmapDrawable) viewHolder.thumbView.getDrawable()).getBitmap();
                    // A null adapter callback skips the save silently. Otherwise onItemAction
                    // receives action code 7 with the bitmap.
                    Object listener = holder.adapter.callback;
                    if (listener != null) {
                        ((ActionListener) listener).onItemAction(this.item, viewHolder.getBindingAdapterPosition(), 7, bitmap);
                    }
                }
            } else if (title.equals(parent.getContext().getResources().getString(R.string.report))) {
                ((ChatService) ApiClient.getInstance().service)
                        .addReport(this.account, this.item.getUserId(), this.item.getPostId(), "post")
                        .enqueue(new ActionDispatcher(24, this));
            }
        }
        // Every path returns false, including the matched ones.
        return false;
     }
}
