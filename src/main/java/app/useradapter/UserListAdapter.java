/*
 * Binds one of two row kinds, fixed by the constructor. The items constructor (viewType 0) shows
 * UserDetail rows with a follower count and a follow icon. The no-argument constructor (viewType
 * 1) shows UserSummary rows and leaves items and context unset, so both must be assigned before
 * the list is shown. onCreateViewHolder inflates item_user or item_home and attaches click
 * listeners that read and change this adapter's items. onBindViewHolder fills the views from the
 * item at the position. A nonzero MiscUtils.bufferSize sets text sizes, and images load through
 * Glide only while MiscUtils.maxLength is 0.
 */
package app.useradapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.Cp;

import java.util.ArrayList;

import app.chat.api.GlideRequestManager;
import app.messages.MiscUtils;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Models.UserDetail;
import prisavan.msgatiplus.User_Section.Models.UserSummary;

// Mode 0 shows user rows, mode 1 shows summary rows.
public final class UserListAdapter extends RecyclerView.Adapter {
    /**
     * Both onCreateViewHolder and onBindViewHolder switch on this field, not on the per-position
     * view type.
     */
    public final int viewType;
    /**
     * A raw list holding UserDetail (mode 0) or UserSummary (mode 1). ClickDispatcher and the item
     * listeners read it by adapter position and change it in place.
     */
    public ArrayList items;
    /**
     * Used for the followers string in mode 0 and as the Glide context in mode 1.
     */
    public Context context;

    public UserListAdapter(ArrayList items, Context context) {
        viewType = 0;
        this.items = items;
        this.context = context;
    }

    public UserListAdapter() {
        viewType = 1;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        int type = viewType;
        // Returns the position itself as the view type. onCreateViewHolder ignores its viewType
        // argument and uses this.viewType.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int mode = viewType;
        switch (mode) {
            case 0: {
                FeedViewHolder holder = (FeedViewHolder) viewHolder;
                UserDetail user = (UserDetail) items.get(position);

                if (MiscUtils.bufferSize != 0) {
                    // setTextSize(float) uses sp units. For example, a bufferSize of 16 gives 16sp
                    // text.
                    holder.titleText.setTextSize((float) MiscUtils.bufferSize);
                    holder.countText.setTextSize((float) MiscUtils.bufferSize);
                }

                holder.titleText.setText(user.getBio());
                // A count of 0 hides the label. Example: 7 followers shows the followers string, a
                // colon, then 7. ClickDispatcher rebuilds the same text after a tap.
                if (user.getFollowers() != 0) {
                    holder.countText.setVisibility(View.VISIBLE);
                    holder.countText.setText(new StringBuilder(context.getResources().getString(R.string.followers) + ":")
                            .append(String.valueOf(user.getFollowers())).toString());
                } else {
                    holder.countText.setVisibility(View.GONE);
                }

                // The icon is set on every bind, because a recycled holder may still show the
                // previous row's icon.
                if (user.getVerified() == 0) {
                    holder.likeIcon.setImageResource(R.drawable.ic_followed);
                } else {
                    holder.likeIcon.setImageResource(R.drawable.ic_like);
                }

                // A status of 0 hides the thumbnail. Any other value shows it and loads the gp
                // drawable into it.
                if (user.getStatus() == 0) {
                    holder.thumbnail.setVisibility(View.GONE);
                } else {
                    holder.thumbnail.setVisibility(View.VISIBLE);
                    ((GlideRequestManager) Glide.with(holder.itemView.getContext()))
                            .u(R.drawable.gp)
                            .into(holder.thumbnail);
                }

                holder.bodyText.setText(user.getUsername());
                // The avatar is loaded from the user's location value only when maxLength is 0.
                // Otherwise no load is started for this bind.
                if (MiscUtils.maxLength == 0) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(holder.avatar)
                            .load(user.getLocation())
                            .F())
                            .l(R.mipmap.ic_launcher))
                            .f())
                            .into(holder.avatar);
                }
            }
            break;

            default: {
                ChatViewHolder chatViewHolder = (ChatViewHolder) viewHolder;
                chatViewHolder.icon.setImageResource(R.drawable.ic_trend);
                ArrayList list = items;
                String title = ((UserSummary) list.get(position)).getTitle();
                chatViewHolder.title.setText(title);
                // The literals 8 and 0 are View.GONE and View.VISIBLE. A level of 0 hides the
                // image.
                if (((UserSummary) list.get(position)).getLevel() == 0) {
                    chatViewHolder.image.setVisibility(8);
                } else {
                    chatViewHolder.image.setVisibility(0);
                    chatViewHolder.image.setImageResource(R.drawable.gp);
                }

                // A nonzero rank shows the followers string, a space, then the rank. For example,
                // rank 3 shows the string followed by " 3". This differs from the colon format in
                // mode 0.
                if (((UserSummary) list.get(position)).getRank() != 0) {
                    chatViewHolder.subtitle.setVisibility(0);
                    TextView subtitle = chatViewHolder.subtitle;
                    StringBuilder builder = new StringBuilder(chatViewHolder.itemView.getContext().getResources().getString(R.string.followers)).append(" ");
                    String rank = String.valueOf(((UserSummary) list.get(position)).getRank());
                    StringBuilder appended = builder.append(rank);
                    String text = appended.toString();
                    subtitle.setText(text);
                } else {
                    chatViewHolder.subtitle.setVisibility(8);
                }

                // The row's getName() value is the image source for the thumbnail, with the same
                // maxLength gate as mode 0.
                if (MiscUtils.maxLength == 0) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load(((UserSummary) list.get(position)).getName())
                            .l(R.mipmap.ic_launcher))
                            .f())
                            .into(chatViewHolder.thumbnail);
                }
            }
            break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                View view = Cp.j(parent, R.layout.item_user, parent, false);
                FeedViewHolder holder = new FeedViewHolder(view);
                ImageView avatar = holder.avatar = view.findViewById(R.id.avatar);
                TextView titleText = holder.titleText = view.findViewById(R.id.titleText);
                holder.countText = view.findViewById(R.id.countText);
                ImageView likeIcon = holder.likeIcon = view.findViewById(R.id.likeIcon);
                holder.bodyText = view.findViewById(R.id.body_text);
                holder.thumbnail = view.findViewById(R.id.thumbnail);

                // The label is built once per holder and passed to ClickDispatcher, which writes
                // it before the new count after a follow tap.
                String label = parent.getContext().getResources().getString(R.string.followers) + ":";
                // The like icon toggles follow. The avatar, the title and the whole row each open
                // the user's profile, with modes 0 to 2.
                likeIcon.setOnClickListener(new ClickDispatcher(this, holder, parent, label));
                avatar.setOnClickListener(new ItemClickListener(this, holder, parent, 0));
                titleText.setOnClickListener(new ItemClickListener(this, holder, parent, 1));
                holder.itemView.setOnClickListener(new ItemClickListener(this, holder, parent, 2));
                return holder;
            }

            default: {
                View view = Cp.j(parent, R.layout.item_home, parent, false);
                ChatViewHolder holder = new ChatViewHolder(view);
                holder.thumbnail = view.findViewById(R.id.avatar);
                TextView title = holder.title = view.findViewById(R.id.titleText);
                TextView subtitle = holder.subtitle = view.findViewById(R.id.countText);
                holder.image = view.findViewById(R.id.thumbnail);
                holder.icon = view.findViewById(R.id.likeIcon);
                ImageView menu = view.findViewById(R.id.menu);

                // Mode 1 applies the text size once, when the holder is created. Mode 0 applies it
                // on every bind.
                if (MiscUtils.bufferSize != 0) {
                    title.setTextSize((float) MiscUtils.bufferSize);
                    subtitle.setTextSize((float) MiscUtils.bufferSize);
                }
                // Row taps in mode 1 go to NotificationClickListener in mode 0.
                holder.itemView.setOnClickListener(new NotificationClickListener(this, holder, parent, 0));
                return holder;
            }
        }
    }
}
