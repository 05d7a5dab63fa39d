/*
 * Routes a tap on a chat list row to one of several behaviours, chosen by the integer action fixed
 * when the listener is built. Each branch reads the row's current binding position from the holder
 * and checks it against the adapter's items list. It then casts that entry to Post and starts an
 * activity, passes the post to the adapter's callback as an ActionListener, shows a popup menu, or
 * calls the adapter's static follow toggle. The adapter's flagged and selectedTab fields are state
 * shared with other code, and the action-4 branch both reads and rewrites them. So what a message
 * tap does depends on what earlier events left in those fields.
 */
package app.chat.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ActionListener;
import com.bumptech.glide.e_2;
import holders.UserItemViewHolder;
import notifications.UserInfo;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Fullimage;
import prisavan.msgatiplus.User_Section.Howlike;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * One instance is made per attached view and action. It keeps references to the adapter, holder
 * and parent rather than to a post, so every click looks the post up again from the holder's
 * current position.
 */
public final class UserListClickListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 and 2 open a user page, 1 an image, 3 fires callback code 3,
     * 4 and 5 a message view, 6 a menu, 7 the likers, 8 a share, and any other value toggles
     * follow.
     */
    public final int action;
    public final ChatListAdapter adapter;
    public final UserItemViewHolder holder;
    /**
     * Its context is used for every intent, toast, popup menu and account lookup below.
     */
    public final ViewGroup parent;

    public UserListClickListener(ChatListAdapter adapter, UserItemViewHolder holder, ViewGroup parent, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
    }

    // action tells which part of the item row this listener is attached to
    @Override
    public final void onClick(View v) {
        // Every branch ends in a return, so no case falls through into the next.
        switch (this.action) {
            case 0:
                RecyclerView.ViewHolder userHolder = this.holder;
                // A position of -1 means the holder is no longer bound to an item. The size check
                // rejects a position that no longer fits a list that has shrunk, for example
                // position 5 with 5 items, before get would throw. The e_2.d call on the context
                // must also return false.
                if (userHolder.getBindingAdapterPosition() != -1 && userHolder.getBindingAdapterPosition() < this.adapter.items.size() && !e_2.d(this.parent.getContext())) {
                    Post item = (Post) this.adapter.items.get(userHolder.getBindingAdapterPosition());
                    // The intent is built with the application context but started through the
                    // parent's context.
                    Intent push = new Intent(this.parent.getContext().getApplicationContext(), UserByUser.class);
                    UserInfo user = new UserInfo();
                    user.setUserId(String.valueOf(item.getUserId()));
                    // The user's display name is taken from the post's location and the photo from
                    // its image URL.
                    user.setName(item.getLocation());
                    user.setPhoto(item.getImageUrl());
                    user.setNumberId(null);
                    push.putExtra("data", user);
                    this.parent.getContext().startActivity(push);
                    return;
                }
                return;
            case 1:
                RecyclerView.ViewHolder imageHolder = this.holder;
                if (imageHolder.getBindingAdapterPosition() != -1 && imageHolder.getBindingAdapterPosition() < this.adapter.items.size() && !e_2.d(this.parent.getContext())) {
                    // A fullscreen image opens only when the view count is exactly 1; for any
                    // other count the tap does nothing.
                    if (((Post) this.adapter.items.get(imageHolder.getBindingAdapterPosition())).getViewCount() == 1) {
                        this.parent.getContext().startActivity(new Intent(this.parent.getContext(), Fullimage.class).putExtra("path", ((Post) this.adapter.items.get(imageHolder.getBindingAdapterPosition())).getImageUrl()));
                        return;
                    }
                    return;
                }
                return;
            // Same steps as action 0, attached to a different part of the row.
            case 2:
                RecyclerView.ViewHolder authorHolder = this.holder;
                if (authorHolder.getBindingAdapterPosition() != -1 && authorHolder.getBindingAdapterPosition() < this.adapter.items.size() && !e_2.d(this.parent.getContext())) {
                    Post item2 = (Post) this.adapter.items.get(authorHolder.getBindingAdapterPosition());
                    Intent push2 = new Intent(this.parent.getContext().getApplicationContext(), UserByUser.class);
                    UserInfo user2 = new UserInfo();
                    user2.setUserId(String.valueOf(item2.getUserId()));
                    user2.setName(item2.getLocation());
                    user2.setPhoto(item2.getImageUrl());
                    user2.setNumberId(null);
                    push2.putExtra("data", user2);
                    this.parent.getContext().startActivity(push2);
                    return;
                }
                return;
            case 3:
                RecyclerView.ViewHolder actionHolder = this.holder;
                if (actionHolder.getBindingAdapterPosition() != -1 && actionHolder.getBindingAdapterPosition() < this.adapter.items.size() && !e_2.d(this.parent.getContext())) {
                    Post item3 = (Post) this.adapter.items.get(actionHolder.getBindingAdapterPosition());
                    // The e_2.d check is repeated here. If no callback is set, the tap is dropped
                    // silently.
                    if (!e_2.d(this.parent.getContext()) && this.adapter.callback != null) {
                        ((ActionListener) this.adapter.callback).onItemAction(item3, actionHolder.getBindingAdapterPosition(), 3, null);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // flagged works as a one-shot guard: when it is set, this tap only clears it and
                // opens nothing.
                if (this.adapter.flagged) {
                    this.adapter.flagged = false;
                    return;
                } else if (this.adapter.selectedTab.equals("0")) {
                    RecyclerView.ViewHolder messageHolder = this.holder;
                    if (messageHolder.getBindingAdapterPosition() != -1 && messageHolder.getBindingAdapterPosition() < this.adapter.items.size() && !e_2.d(this.parent.getContext())) {
                        Post item4 = (Post) this.adapter.items.get(messageHolder.getBindingAdapterPosition());
                        Intent push3 = new Intent(this.parent.getContext().getApplicationContext(), FullMessgUser.class);
                        // The whole Post goes in as the "data" extra, not a UserInfo as in actions
                        // 0 and 2.
                        push3.putExtra("data", item4);
                        this.parent.getContext().startActivity(push3);
                        return;
                    }
                    return;
                } else {
                    ChatListAdapter chatListAdapter = this.adapter;
                    chatListAdapter.selectedTab = "0";
                    return;
                }
            // Opens the same message screen as action 4, but without the flagged or selectedTab
            // gating.
            case 5:
                RecyclerView.ViewHolder openHolder = this.holder;
                if (openHolder.getBindingAdapterPosition() != -1 && openHolder.getBindingAdapterPosition() < this.adapter.items.size() && !e_2.d(this.parent.getContext())) {
                    Post item5 = (Post) this.adapter.items.get(openHolder.getBindingAdapterPosition());
                    Intent push4 = new Intent(this.parent.getContext().getApplicationContext(), FullMessgUser.class);
                    push4.putExtra("data", item5);
                    this.parent.getContext().startActivity(push4);
                    return;
                }
                return;
            case 6:
                UserItemViewHolder menuHolder = this.holder;
                if (menuHolder.getBindingAdapterPosition() != -1 && menuHolder.getBindingAdapterPosition() < this.adapter.items.size() && !e_2.d(this.parent.getContext())) {
                    Post item6 = (Post) this.adapter.items.get(menuHolder.getBindingAdapterPosition());
                    // The position is captured when the menu opens and is handed to the menu
                    // listener. The listener therefore uses this value even if the list changes
                    // before an entry is picked.
                    int adapterPosition2 = menuHolder.getBindingAdapterPosition();
                    // The account settings are fetched again on every menu open. Their user id
                    // decides the delete-info versus report entry below.
                    Account_Status Acc = Account_Status.getProfile_settings(this.parent.getContext());
                    PopupMenu popupMenu = new PopupMenu(this.parent.getContext(), v);
                    popupMenu.inflate(R.menu.menu_main);
                    // A post with view count 0 gets only remark. Any other count gets save, plus
                    // remark only when the title is non-empty; for example, count 1 with an empty
                    // title shows save alone.
                    if (item6.getViewCount() == 0) {
                        popupMenu.getMenu().add(R.string.remark);
                    } else {
                        popupMenu.getMenu().add(R.string.save);
                        if (!(item6.getTitle() == null || item6.getTitle().isEmpty())) {
                            popupMenu.getMenu().add(R.string.remark);
                        }
                    }
                    // Posts whose user id matches the stored account id get the delete-info entry.
                    // All other posts get the report entry.
                    if (item6.getUserId() == Acc.getId_user()) {
                        popupMenu.getMenu().add(R.string.dellinfo);
                    } else {
                        popupMenu.getMenu().add(R.string.report);
                    }
                    // A favorite value of 0 offers adding a bookmark; any other value offers
                    // removing it.
                    if (item6.getFavorite() == 0) {
                        popupMenu.getMenu().add(R.string.bookmarks);
                    } else {
                        popupMenu.getMenu().add(R.string.rembookmarks);
                    }
                    // The menu listener receives this listener, the account, the post and the
                    // captured position, so it can act on the adapter later.
                    popupMenu.setOnMenuItemClickListener(new PostMenuItemListener(this, Acc, item6, adapterPosition2));
                    popupMenu.show();
                    return;
                }
                return;
            case 7:
                RecyclerView.ViewHolder likesHolder = this.holder;
                if (likesHolder.getBindingAdapterPosition() != -1 && likesHolder.getBindingAdapterPosition() < this.adapter.items.size() && !e_2.d(this.parent.getContext())) {
                    Post item7 = (Post) this.adapter.items.get(likesHolder.getBindingAdapterPosition());
                    // With zero likes there is nothing to show, so the likers screen opens only
                    // for a nonzero like count.
                    if (item7.getLikeCount() != 0) {
                        Intent push5 = new Intent(this.parent.getContext().getApplicationContext(), Howlike.class);
                        push5.putExtra("titleuser", item7.getLocation());
                        push5.putExtra("idm", item7.getPostId());
                        this.parent.getContext().startActivity(push5);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                UserItemViewHolder shareHolder = this.holder;
                // Unlike the other branches, this one checks only the position and does not
                // consult e_2.d.
                if (shareHolder.getBindingAdapterPosition() != -1 && shareHolder.getBindingAdapterPosition() < this.adapter.items.size()) {
                    Post item8 = (Post) this.adapter.items.get(shareHolder.getBindingAdapterPosition());
                    // Text posts (view count 0) share their title plus "...\n" as plain text; a
                    // title "Hi" is sent as "Hi...\n".
                    if (item8.getViewCount() == 0) {
                        String waterMark = item8.getTitle();
                        Context context = this.parent.getContext();
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", waterMark + "...\n");
                        context.startActivity(intent);
                        return;
                    } else if (item8.getViewCount() != 1) {
                        return;
                    } else {
                        // Image sharing needs the thumbnail already on screen, and the cast below
                        // requires that drawable to be a BitmapDrawable.
                        if (shareHolder.thumbView.getDrawable() != null) {
                            Bitmap bitmap = ((BitmapDrawable) shareHolder.thumbView.getDrawable()).getBitmap();
                            // The bitmap goes to the callback with action code 1; without a
                            // callback nothing happens.
                            if (this.adapter.callback != null) {
                                ((ActionListener) this.adapter.callback).onItemAction(item8, shareHolder.getBindingAdapterPosition(), 1, bitmap);
                                return;
                            }
                            return;
                        }
                        // A duration of 0 is Toast.LENGTH_SHORT. The toast appears when the
                        // thumbnail has no drawable yet.
                        Toast.makeText(this.parent.getContext(), this.parent.getContext().getResources().getString(R.string.erroer_download), 0).show();
                        return;
                    }
                } else {
                    return;
                }
            // Catches every action value outside 0 to 8.
            default:
                UserItemViewHolder followHolder = this.holder;
                int adapterPosition4 = followHolder.getBindingAdapterPosition();
                ChatListAdapter chatListAdapter2 = this.adapter;
                if (adapterPosition4 != -1 && followHolder.getBindingAdapterPosition() < chatListAdapter2.items.size() && !e_2.d(this.parent.getContext())) {
                    Post item9 = (Post) chatListAdapter2.items.get(followHolder.getBindingAdapterPosition());
                    int adapterPosition5 = followHolder.getBindingAdapterPosition();
                    ImageView imageView = followHolder.likeIcon;
                    Context context2 = this.parent.getContext();
                    // toggleFollow is static, so the adapter is passed explicitly. It also gets
                    // the row's likeIcon, the holder, the constant 1, the context and the post.
                    ChatListAdapter.toggleFollow(this.adapter, adapterPosition5, imageView, followHolder, 1, context2, item9);
                    return;
                }
                return;
        }
    }
}
