/*
 * Binds either story tiles or account rows from one untyped items list. The view type chosen in
 * getItemViewType decides which holder onCreateViewHolder builds and which cast onBindViewHolder
 * makes, so the item classes must match the mode. Own-tile and story taps go to
 * ActionClickListener modes 11 and 10, and account taps go to switchAccount.
 */
package app.chat.list;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Cp;

import java.util.ArrayList;

import app.chat.api.GlideRequestManager;
import app.holder.ImageHolder;
import app.holder.MessageHolder;
import app.list.ActionClickListener;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import stories.StoryGroup;

/**
 * The stories row: the user's own tile first (Account_Status, tap adds a story), then one tile per
 * StoryGroup (tap tells callback onItemAction(null, group index, 4, null) to open the viewer).
 * With activity set it is the accounts list instead: one row per stored Account_Status, and a
 * tap makes that account the active one and reopens the user section with it.
 */
public final class StoryAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public GlideRequestManager requestManager;
    public Object callback;
    /**
     * Null selects story mode. When set, every row is an account row of view type 2.
     */
    public Activity activity;

    /**
     * This constructor leaves every field null, so items, requestManager and, for account mode,
     * activity must be assigned before the adapter is attached. getItemCount and binding read them
     * unguarded.
     */
    public StoryAdapter() {
    }

    public StoryAdapter(ArrayList items, GlideRequestManager requestManager, Object callback) {
        this.items = items;
        this.requestManager = requestManager;
        this.callback = callback;
    }

    public void refresh() {
        d();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Account mode wins whatever the item class is. In story mode only a StoryGroup gives 1;
        // anything else, such as the own Account_Status tile, gives 0.
        if (activity != null) {
            return 2;
        }
        return items.get(position) instanceof StoryGroup ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Cp.j(parent, R.layout.item_story, parent, false);
        if (viewType == 0) {
            ImageHolder holder = new ImageHolder(view);
            holder.icon = view.findViewById(R.id.story_avatar);
            // The own tile's listener receives parent rather than this adapter, with mode 11.
            view.setOnClickListener(new ActionClickListener(parent, 11, holder));
            return holder;
        }
        MessageHolder holder = new MessageHolder(view);
        holder.avatar = view.findViewById(R.id.story_avatar);
        holder.messageText = view.findViewById(R.id.story_name);
        if (viewType == 1) {
            view.setOnClickListener(new ActionClickListener(this, 10, holder));
        } else {
            // The position is read when the row is clicked, so earlier inserts or removals are
            // taken into account. A holder no longer bound gives NO_POSITION, which switchAccount
            // ignores.
            view.setOnClickListener(v -> switchAccount(holder.getBindingAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof ImageHolder) {
            String photo = ((Account_Status) item).getPhoto_user_profile();
            requestManager.v(photo).l(R.mipmap.action_profile).f().T(((ImageHolder) holder).icon);
            return;
        }
        MessageHolder row = (MessageHolder) holder;
        if (item instanceof StoryGroup) {
            requestManager.v(((StoryGroup) item).getUserImage()).l(R.mipmap.action_profile).f().T(row.avatar);
            row.messageText.setText(((StoryGroup) item).getUserName());
        } else {
            Account_Status account = (Account_Status) item;
            requestManager.v(account.getPhoto_user_profile()).l(R.mipmap.action_profile).f().T(row.avatar);
            row.messageText.setText(account.getUser_title());
            // Only an account_active_status equal to the string "1" marks the row activated. Any
            // other value, null included, clears it, so a recycled row never keeps the mark.
            row.itemView.setActivated("1".equals(account.getAccount_active_status()));
        }
    }

    private void switchAccount(int position) {
        // Stops a click that arrives after the row was removed or the list shrank.
        if (position == RecyclerView.NO_POSITION || position >= items.size()) {
            return;
        }
        Account_Status account = (Account_Status) items.get(position);
        DB_Manager_User.DB_Manager(activity).accounts_do().chane_account_active(account);
        // The cached profile is dropped so the next read loads the newly active row.
        Account_Status.set_Profile_settings_null();
        // The new active account is stored before the restart. The clear-task and new-task flags
        // drop the existing stack so no screen still shows the old account, and finish() then
        // closes this one.
        activity.startActivity(new Intent(activity, Mainusercaty.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
