/*
 * Opens the UserByUser screen for the user in the tapped row of a UserListAdapter. The adapter
 * attaches one instance each to the avatar, the title and the whole row, with modes 0, 1 and 2.
 * All branches run the same steps. The row's UserDetail is copied into a notifications.UserInfo
 * (coins as the user id string, bio as name, location as photo, no number id) and sent as the
 * "data" extra.
 */
package app.useradapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import prisavan.msgatiplus.User_Section.Models.UserDetail;
import prisavan.msgatiplus.User_Section.UserByUser;
import notifications.UserInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final FeedViewHolder feedViewHolder;
    public final ViewGroup parent;
    /**
     * 0 is the avatar, 1 the title and 2 the row. Any other value takes the default branch, which
     * behaves the same way.
     */
    public final int mode;

    public ItemClickListener(UserListAdapter adapter, FeedViewHolder feedViewHolder, ViewGroup parent, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.feedViewHolder = feedViewHolder;
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                FeedViewHolder holder = feedViewHolder;
                // -1 means the holder is not bound to an adapter position, for example while its
                // item is being removed. Then no screen is opened.
                if (holder.getBindingAdapterPosition() != -1) {
                    Intent intent = new Intent(parent.getContext(), UserByUser.class);
                    UserDetail source = (UserDetail) adapter.items.get(holder.getBindingAdapterPosition());
                    UserInfo users = new UserInfo();
                    // Example: a row whose getCoins() is 42 is passed on with user id "42".
                    users.setUserId(String.valueOf(source.getCoins()));
                    users.setName(source.getBio());
                    users.setPhoto(source.getLocation());
                    users.setNumberId(null);
                    intent.putExtra("data", users);
                    // The activity is started from the context of the parent ViewGroup given to
                    // onCreateViewHolder.
                    parent.getContext().startActivity(intent);
                }
                break;
            }
            case 1: {
                FeedViewHolder holder = feedViewHolder;
                if (holder.getBindingAdapterPosition() != -1) {
                    Intent intent = new Intent(parent.getContext(), UserByUser.class);
                    UserDetail source = (UserDetail) adapter.items.get(holder.getBindingAdapterPosition());
                    UserInfo users = new UserInfo();
                    users.setUserId(String.valueOf(source.getCoins()));
                    users.setName(source.getBio());
                    users.setPhoto(source.getLocation());
                    users.setNumberId(null);
                    intent.putExtra("data", users);
                    parent.getContext().startActivity(intent);
                }
                break;
            }
            default: {
                FeedViewHolder holder = feedViewHolder;
                if (holder.getBindingAdapterPosition() != -1) {
                    Intent intent = new Intent(parent.getContext(), UserByUser.class);
                    UserDetail source = (UserDetail) adapter.items.get(holder.getBindingAdapterPosition());
                    UserInfo users = new UserInfo();
                    users.setUserId(String.valueOf(source.getCoins()));
                    users.setName(source.getBio());
                    users.setPhoto(source.getLocation());
                    users.setNumberId(null);
                    intent.putExtra("data", users);
                    parent.getContext().startActivity(intent);
                }
                break;
            }
        }
    }
}
