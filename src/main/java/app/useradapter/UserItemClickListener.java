/*
 * Handles taps on a comment row of a RecyclerAdapter whose items are User_Section UserInfo
 * objects. Mode 0 opens UserByUser for the row, copying level as the user id string, email as name
 * and avatar as photo into a notifications.UserInfo. Any other mode shows a popup menu anchored at
 * the row. It has the notification_menu items, a report entry, and a delete entry when the current
 * account id matches the row's score or level. The choice goes to a PopupMenuItemListener in mode
 * 0, which reads owner, viewHolder and parent back from this object.
 */
package app.useradapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import java.util.ArrayList;

import app.list.RecyclerAdapter;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.UserByUser;
import notifications.UserInfo;

public final class UserItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerAdapter owner;
    public final UserViewHolder viewHolder;
    public final ViewGroup parent;

    public UserItemClickListener(RecyclerAdapter owner, UserViewHolder viewHolder, ViewGroup parent, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                UserViewHolder holder = viewHolder;
                // -1 is the unbound position. Both modes ignore such a tap.
                if (holder.getBindingAdapterPosition() != -1) {
                    Intent intent = new Intent(parent.getContext(), UserByUser.class);
                    prisavan.msgatiplus.User_Section.Models.UserInfo source = (prisavan.msgatiplus.User_Section.Models.UserInfo) ((ArrayList) owner.items).get(holder.getBindingAdapterPosition());
                    UserInfo users = new UserInfo();
                    // Example: a row with level 15 opens the screen with user id "15".
                    users.setUserId(String.valueOf(source.getLevel()));
                    users.setName(source.getEmail());
                    users.setPhoto(source.getAvatar());
                    users.setNumberId(null);
                    intent.putExtra("data", users);
                    parent.getContext().startActivity(intent);
                }
            }
            // This break ends case 0, even though it sits outside the case's braces.
            break;
            default: {
                UserViewHolder holder = viewHolder;
                if (holder.getBindingAdapterPosition() != -1) {
                    // The same account object decides whether delete is offered, and it is passed
                    // to the menu listener for the delete and report requests.
                    Account_Status account = Account_Status.getProfile_settings(parent.getContext());
                    PopupMenu popupMenu = new PopupMenu(parent.getContext(), holder.itemView);
                    popupMenu.inflate(R.menu.notification_menu);
                    // Deleting is offered to the post owner and to the comment's author.
                    if (((prisavan.msgatiplus.User_Section.Models.UserInfo) ((ArrayList) owner.items).get(holder.getBindingAdapterPosition())).getScore() == account.getId_user() ||
                            ((prisavan.msgatiplus.User_Section.Models.UserInfo) ((ArrayList) owner.items).get(holder.getBindingAdapterPosition())).getLevel() == account.getId_user()) {
                        popupMenu.getMenu().add(R.string.delete);
                    }
                    popupMenu.getMenu().add(R.string.report);
                    // Mode 0 of PopupMenuItemListener handles the title-matched delete and report
                    // entries added here.
                    popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(this, account, 0));
                    popupMenu.show();
                }
            }
        }
    }
}
