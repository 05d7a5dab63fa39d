/*
 * Handles clicks on four parts of a user row from UserListAdapter2; the action number says which
 * part was clicked. Action 0, the status icon, sends a follow request when the item's verified
 * value is 0 and opens the profile otherwise. The other actions always open the UserByUser profile
 * screen. Each branch reads the row's binding position at click time and checks it against
 * adapter.items before touching the item.
 */
package app.useradapter;

import app.broadcast.ActionCallback;
import app.chat.api.ChatService;
import app.network.ApiClient;
import notifications.UserInfo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.UserByUser;

/**
 * Click listener for the parts of a user row; the action tells which part was clicked.
 */
public final class UserItemClickListener2 implements View.OnClickListener {

    public final UserListAdapter2 adapter;
    public final UserViewHolder2 holder;
    public final ViewGroup parent;
    /**
     * UserListAdapter2 sets 0 for the status icon, 1 for the avatar, 2 for the name and 3 for the
     * whole row; 3 and any other value run the default branch.
     */
    public final int action;

    public UserItemClickListener2(UserListAdapter2 adapter, UserViewHolder2 holder, ViewGroup parent, int action) {
        this.adapter = adapter;
        this.holder = holder;
        this.parent = parent;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // Status Icon Click - Follow Logic
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    // Account settings for the parent's context are sent with the follow request.
                    Account_Status profileSettings = Account_Status.getProfile_settings(parent.getContext());
                    // A verified value of 0 takes the follow path. The icon switches to ic_eye
                    // before any response arrives. A second click on the same row then finds a
                    // non-zero value and opens the profile instead.
                    if (adapter.items.get(holder.getBindingAdapterPosition()).getVerified() == 0) {
                        holder.statusIcon.setImageResource(R.drawable.ic_eye);
                        // Marking the item means a rebind, which checks getVerified, also shows
                        // ic_eye. The item's coins value then identifies the user in the
                        // addFollower request.
                        adapter.items.get(holder.getBindingAdapterPosition()).markVerified();

                        ((ChatService) ApiClient.getInstance().chatService)
                                .addFollower(profileSettings, adapter.items.get(holder.getBindingAdapterPosition()).getCoins())
                                .enqueue(new ActionCallback(27));
                    } else {
                        // Follower profile view opening
                        Intent it = new Intent(parent.getContext(), UserByUser.class);
                        // The profile payload takes coins as userId, bio as the name and location
                        // as the photo, with numberId set to null; every other branch builds the
                        // same payload.
                        UserInfo dt = new UserInfo();
                        dt.setUserId(String.valueOf(adapter.items.get(holder.getBindingAdapterPosition()).getCoins()));
                        dt.setName(adapter.items.get(holder.getBindingAdapterPosition()).getBio());
                        dt.setPhoto(adapter.items.get(holder.getBindingAdapterPosition()).getLocation());
                        dt.setNumberId(null);
                        it.putExtra("data", dt);
                        parent.getContext().startActivity(it);
                    }
                }
                break;

            case 1: // Avatar Click -> Open Profile
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    // This is identical to the profile path of action 0, so a change to the
                    // payload has to be made in all four places.
                    Intent it = new Intent(parent.getContext(), UserByUser.class);
                    UserInfo dt = new UserInfo();
                    dt.setUserId(String.valueOf(adapter.items.get(holder.getBindingAdapterPosition()).getCoins()));
                    dt.setName(adapter.items.get(holder.getBindingAdapterPosition()).getBio());
                    dt.setPhoto(adapter.items.get(holder.getBindingAdapterPosition()).getLocation());
                    dt.setNumberId(null);
                    it.putExtra("data", dt);
                    parent.getContext().startActivity(it);
                }
                break;

            case 2: // Name Click -> Open Profile
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    Intent it = new Intent(parent.getContext(), UserByUser.class);
                    UserInfo dt = new UserInfo();
                    dt.setUserId(String.valueOf(adapter.items.get(holder.getBindingAdapterPosition()).getCoins()));
                    dt.setName(adapter.items.get(holder.getBindingAdapterPosition()).getBio());
                    dt.setPhoto(adapter.items.get(holder.getBindingAdapterPosition()).getLocation());
                    dt.setNumberId(null);
                    it.putExtra("data", dt);
                    parent.getContext().startActivity(it);
                }
                break;

            default: // Root View Click (itemView) -> Open Profile
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && holder.getBindingAdapterPosition() < adapter.items.size()) {
                    // Reached for action 3, which is set on itemView, and for any other value.
                    Intent it = new Intent(parent.getContext(), UserByUser.class);
                    UserInfo dt = new UserInfo();
                    dt.setUserId(String.valueOf(adapter.items.get(holder.getBindingAdapterPosition()).getCoins()));
                    dt.setName(adapter.items.get(holder.getBindingAdapterPosition()).getBio());
                    dt.setPhoto(adapter.items.get(holder.getBindingAdapterPosition()).getLocation());
                    dt.setNumberId(null);
                    it.putExtra("data", dt);
                    parent.getContext().startActivity(it);
                }
                break;
        }
    }
}
