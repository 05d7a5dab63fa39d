/*
 * Supplies rows for a list of UserDetail items. i builds a design_user_summary row, looks up its
 * views into a UserViewHolder2 and attaches four UserItemClickListener2 instances. h fills those
 * views from the item at the holder's binding position. The eye icon state shown by h comes from
 * the same verified flag that the action 0 listener changes. Static MiscUtils values set the text
 * size and whether avatars load.
 */
package app.useradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.E_2;
import androidx.recyclerview.widget.e0_2;

import app.chat.api.GlideRequestManager;
import app.messages.MiscUtils;
import text.SpannableHelper;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.Cp;

import java.util.ArrayList;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Models.UserDetail;

/**
 * Adapter for the user list.
 */
public final class UserListAdapter2 extends E_2 {

    /**
     * Not initialized here, so it must be assigned before the list asks for its count or binds a
     * row; a() throws NullPointerException while it is null.
     */
    public ArrayList<UserDetail> items;

    // Inflates a row and wires its click listeners
    @Override
    public final UserViewHolder2 i(ViewGroup parent, int viewType) {
        // Inflate the user summary row
        View view = Cp.j(parent, R.layout.design_user_summary, parent, false);
        UserViewHolder2 holder = new UserViewHolder2(view);

        // Bind views
        holder.avatar = view.findViewById(R.id.design_user_sum_cv_pic);
        holder.name = view.findViewById(R.id.design_user_sum_tv_name);
        holder.summary = view.findViewById(R.id.design_user_sum_tv_name2);
        holder.badge = view.findViewById(R.id.design_user_sum_iv_verified);
        holder.followerCount = view.findViewById(R.id.design_user_sum_tv_priority);
        holder.statusIcon = view.findViewById(R.id.design_user_sum_iv_photo_priority);
        holder.typeIcon = view.findViewById(R.id.design_user_sum_cv_sticker);

        // Font size rules
        if (MiscUtils.bufferSize != 0) {
            holder.name.setTextSize(MiscUtils.bufferSize);
            holder.followerCount.setTextSize(MiscUtils.bufferSize);
        }

        // Set click listeners (4 different targets)
        holder.statusIcon.setOnClickListener(new UserItemClickListener2(this, holder, parent, 0));
        holder.avatar.setOnClickListener(new UserItemClickListener2(this, holder, parent, 1));
        holder.name.setOnClickListener(new UserItemClickListener2(this, holder, parent, 2));
        holder.itemView.setOnClickListener(new UserItemClickListener2(this, holder, parent, 3));

        return holder;
    }

    // Binds a user to its row
    @Override
    public final void h(e0_2 rawHolder, int position) {
        UserViewHolder2 holder = (UserViewHolder2) rawHolder;

        // The item comes from the holder's binding position, not from the position argument.
        int pos = holder.getBindingAdapterPosition();
        UserDetail item = items.get(pos);

        // Status 0 hides the badge; any nonzero status shows it.
        if (item.getStatus() == 0) {
            holder.badge.setVisibility(View.GONE);
        } else {
            holder.badge.setVisibility(View.VISIBLE);
            ((GlideRequestManager) c_2.f(holder.itemView.getContext())).u(R.drawable.icon).T(holder.badge);
        }

        // The username goes to the summary view, and the bio goes to the name view further down.
        holder.summary.setText(item.getUsername());

        // Post counts 1 to 5 pick an icon. Any other value hides the icon.
        holder.typeIcon.setVisibility(View.GONE);
        if (item.getPostCount() == 1)
        {
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageResource(R.drawable.icon1);
        }
        else if (item.getPostCount() == 2)
        {
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageResource(R.drawable.shanao);

        }
        else if (item.getPostCount() == 3)
        {
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageResource(R.drawable.icon4);
        
        }
        else if (item.getPostCount() == 4)
        {
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageResource(R.drawable.free);
        
        }
        else if (item.getPostCount() == 5)
        {
            holder.typeIcon.setVisibility(View.VISIBLE);
            holder.typeIcon.setImageResource(R.drawable.download);
        
        }



        holder.name.setText(item.getBio());

        // A zero follower count hides the line. Otherwise the line shows the following label from
        // resources, then the count, so 12 followers end with "12".
        if (item.getFollowers() != 0) {
            holder.followerCount.setVisibility(View.VISIBLE);
            holder.followerCount.setText(SpannableHelper.boldSpanWithSuffix(
                    holder.itemView.getContext().getResources().getString(R.string.frag_user_details_following),
                    " ").append(String.valueOf(item.getFollowers())).toString());
        } else {
            holder.followerCount.setVisibility(View.GONE);
        }

        // Verified 0 shows ic_eye_disabled. Clicking the icon then sets ic_eye and marks the item,
        // so a later rebind shows the same icon.
        if (item.getVerified() == 0) {
            holder.statusIcon.setImageResource(R.drawable.ic_eye_disabled);
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_eye);
        }

        // The avatar is requested from the item's location only when maxLength is 0; otherwise no
        // avatar request is made.
        if (MiscUtils.maxLength == 0) {
            ((GlideRequestManager) c_2.g(holder.avatar))
                    .D(item.getLocation())
                    .i0(R.mipmap.action_profile)
                    .h0()
                    .T(holder.avatar);
        }
    }

    // Item count
    @Override
    public final int a() {
        // An empty list gives a count of 0, so no rows are shown.
        return items.size();
    }

    // Every position gets its own view type
    @Override
    public final int c(int pos) {
        // Because the position is returned, i receives the position as viewType, which it does not
        // use.
        return pos;
    }

}
