/*
 * Backs four kinds of list with one adapter class. The viewType fixed at construction chooses
 * toggle rows, message rows, user rows or mention rows in every override. For each mode,
 * onCreateViewHolder finds the row's views and wires their click listeners. onBindViewHolder then
 * fills the views from the model and applies MiscUtils text sizes when those are nonzero. The
 * untyped items and host fields change roles by mode, and getItemCount reads whichever one holds
 * the rows. Binding a message row can also save records to the database, so binding has side
 * effects beyond the view.
 */
package app.list;

import app.broadcast.MentionClickListener;
import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;
import app.db.migration.ListAdapterHelper;
import app.message.holder.MessageViewHolder;
import app.messages.ExtendedWorkRecord;
import app.messages.MiscUtils;
import app.messages.WorkSpecRecord;
import mention.MentionModel;
import app.mention.MentionViewHolder;
import app.useradapter.UserItemClickListener;
import app.useradapter.UserViewHolder;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.Cp;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.ArrayList;
import java.util.List;

import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.Main_App.CatySection;
import prisavan.msgatiplus.User_Section.Models.UserInfo;
import prisavan.msgatiplus.R;

public final class RecyclerAdapter extends RecyclerView.Adapter {

    /**
     * 0: items is an ArrayList of WorkSpecRecord and host a CatySection. 1: host is a List of
     * ExtendedWorkRecord and items a GlideRequestManager. 2: items is an ArrayList of UserInfo and
     * host a GlideRequestManager. Any other value: items is an ArrayList of MentionModel and host
     * the MentionListener that ActionClickListener calls.
     */
    public final int viewType;
    // What items and host hold depends on viewType.
    public Object items;
    public Object host;

    /**
     * Leaves items and host null. They must be assigned before the RecyclerView asks for a count
     * or a row, since getItemCount casts them directly.
     */
    public RecyclerAdapter(int viewType) {
        this.viewType = viewType;
    }

    public RecyclerAdapter(ArrayList items, Object host, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.host = host;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the adapter's own mode, not on the viewType parameter, which getItemViewType
        // sets to the position in every mode except 0.
        switch (this.viewType) {
            case 0: {
                // Only the view type 545454 yields an EmptyViewHolder; every other value builds a
                // full toggle row.
                if (viewType == 545454) {
                    return new EmptyViewHolder(Cp.j(parent, R.layout.item_toggle, parent, false));
                }

                ToggleViewHolder holder = new ToggleViewHolder(Cp.j(parent, R.layout.item_toggle, parent, false));
                View itemView = holder.itemView;
                holder.textView = (TextView) itemView.findViewById(R.id.toggle_text);
                holder.checkBox = (CheckBox) itemView.findViewById(R.id.toggle_check);

                // The typeface is loaded from host's assets for each new holder, which requires
                // host to be a CatySection.
                Typeface typeface = Typeface.createFromAsset(((CatySection) host).getAssets(), "h_ar_b.ttf");
                holder.textView.setTypeface(typeface);

                return holder;
            }
            case 1: {
                View itemView = Cp.j(parent, R.layout.item_message, parent, false);
                MessageViewHolder messageViewHolder = new MessageViewHolder(itemView);
                TextView titleText = itemView.findViewById(R.id.item_title);
                messageViewHolder.titleText = titleText;
                TextView textView = itemView.findViewById(R.id.item_text);
                messageViewHolder.bodyText = textView;
                ImageView deleteItem = itemView.findViewById(R.id.delete_item);
                ImageView imageView = itemView.findViewById(R.id.item_image);
                ImageView showItem = itemView.findViewById(R.id.show_item);
                ImageView seenItem = itemView.findViewById(R.id.seen_item);
                messageViewHolder.thumbnail = itemView.findViewById(R.id.item_thumbnail);
                messageViewHolder.indicator = itemView.findViewById(R.id.indicator);

                // The image click replaces the title (ActionClickListener mode 0, data = this
                // adapter). The delete_item click copies the title text to the clipboard (mode 1,
                // data = parent). The other three views use DetailClickListener modes 0 to 2.
                imageView.setOnClickListener(new ActionClickListener(this, 0, messageViewHolder));

                messageViewHolder.thumbnail.setOnClickListener(new DetailClickListener(this, messageViewHolder, parent, 0));

                deleteItem.setOnClickListener(new ActionClickListener(messageViewHolder, parent, 1));

                showItem.setOnClickListener(new DetailClickListener(this, messageViewHolder, parent, 1));

                seenItem.setOnClickListener(new DetailClickListener(this, messageViewHolder, parent, 2));

                return messageViewHolder;
            }
            case 2: {
                View itemView = Cp.j(parent, R.layout.item_comment, parent, false);
                UserViewHolder userViewHolder = new UserViewHolder(itemView);
                ImageView avatar = itemView.findViewById(R.id.comment_avatar);
                userViewHolder.avatar = avatar;
                TextView nameText = itemView.findViewById(R.id.tag_name);
                userViewHolder.nameText = nameText;
                SocialTextView tagText = itemView.findViewById(R.id.tag_text);
                userViewHolder.tagText = tagText;
                TextView timeText = itemView.findViewById(R.id.post_date);
                userViewHolder.timeText = timeText;
                SocialTextView bioText = itemView.findViewById(R.id.bio_text);
                userViewHolder.bioText = bioText;
                userViewHolder.badge = itemView.findViewById(R.id.badge_icon);

                avatar.setOnClickListener(new UserItemClickListener(this, userViewHolder, parent, 0));

                tagText.setOnMentionClickListener(new MentionClickListener(26));

                userViewHolder.itemView.setOnClickListener(new UserItemClickListener(this, userViewHolder, parent, 1));

                return userViewHolder;
            }
            default: {
                View itemView = Cp.j(parent, R.layout.item_mention, parent, false);
                MentionViewHolder mentionViewHolder = new MentionViewHolder(itemView);
                mentionViewHolder.avatar = itemView.findViewById(R.id.mention_avatar);
                TextView textView = itemView.findViewById(R.id.mention_title);
                mentionViewHolder.titleText = textView;
                SocialTextView socialTextView = itemView.findViewById(R.id.mention_text);
                mentionViewHolder.bodyText = socialTextView;

                // MiscUtils.bufferSize acts as a text size override: 0 keeps the layout's sizes,
                // and any other value is applied to both texts.
                float textSize = (float) MiscUtils.bufferSize;
                if (textSize != 0) {
                    textView.setTextSize(textSize);
                    socialTextView.setTextSize(MiscUtils.bufferSize);
                }

                // Mode 12 has no case of its own, so clicks land in ActionClickListener's default
                // branch, which picks the mention and clears this list.
                mentionViewHolder.itemView.setOnClickListener(new ActionClickListener(this, 12, mentionViewHolder));
                return mentionViewHolder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                ToggleViewHolder toggleviewholder = (ToggleViewHolder) holder;
                WorkSpecRecord workSpecRecord = (WorkSpecRecord) ((ArrayList) items).get(position);

                float textSize = (float) MiscUtils.minLength;
                if (textSize != 0) {
                    toggleviewholder.textView.setTextSize(textSize);
                }

                toggleviewholder.textView.setText(workSpecRecord.getTitle());

                CheckBox view = toggleviewholder.checkBox;
                // The listener is removed before setChecked so that setting the bound state does
                // not fire a previous CheckChangeListener. That listener would flip and save the
                // record's run count during binding.
                view.setOnCheckedChangeListener(null);
                // Only a run count of exactly 1 shows as checked; 0 or any other value shows
                // unchecked, matching CheckChangeListener, which treats anything but 1 as off.
                if (workSpecRecord.getRunCount() == 1) {
                    view.setChecked(true);
                } else {
                    view.setChecked(false);
                }

                view.setOnCheckedChangeListener(new CheckChangeListener(this, workSpecRecord, toggleviewholder));

                // Clicks on the row or its text only toggle the checkbox. The CheckChangeListener
                // attached just above then does the update and save.
                toggleviewholder.itemView.setOnClickListener(new ItemClickListener(this, workSpecRecord, toggleviewholder, 0));

                TextView textview = toggleviewholder.textView;
                textview.setOnClickListener(new ItemClickListener(this, workSpecRecord, toggleviewholder, 1));

                break;
            }
            case 1: {
                MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                // Message rows come from host; items holds the Glide manager used for the
                // indicator.
                ExtendedWorkRecord extendedWorkRecord = (ExtendedWorkRecord) ((List) host).get(position);

                TextView textView = messageViewHolder.titleText;
                textView.setVisibility(View.VISIBLE);

                float textSize2 = (float) MiscUtils.bufferSize;
                if (textSize2 != 0) {
                    textView.setTextSize(textSize2);

                    TextView textView2 = messageViewHolder.bodyText;
                    textView2.setTextSize((float) MiscUtils.bufferSize);
                }

                CharSequence name = extendedWorkRecord.getName();
                TextView view = messageViewHolder.titleText;
                view.setText(name);

                CharSequence note = extendedWorkRecord.getNote();
                view = messageViewHolder.bodyText;
                view.setText(note);

                int flag = extendedWorkRecord.flag;
                ImageView thumbnail = messageViewHolder.thumbnail;
                // A flag of 0 shows favorite_off, and any other value shows favorite_on.
                if (flag == 0) {
                    thumbnail.setImageResource(R.drawable.favorite_off);
                } else {
                    thumbnail.setImageResource(R.drawable.favorite_on);
                }

                GlideRequestManager requestManager = (GlideRequestManager) items;
                ImageView indicator = messageViewHolder.indicator;
                // A total of 0 clears any pending load and hides the indicator. A total of 1 or 3
                // shows it with the image from getKind. Any other total, such as 2, leaves the
                // indicator as an earlier bind left it.
                if (extendedWorkRecord.getTotal() == 0) {
                    requestManager.clear(indicator);
                    indicator.setVisibility(View.GONE);
                } else if (extendedWorkRecord.getTotal() == 1 || extendedWorkRecord.getTotal() == 3) {
                    indicator.setVisibility(0);

                    ((RequestBuilder) requestManager.load(extendedWorkRecord.getKind()).m()).into(indicator);
                }

                // Binding a row whose count (is_new) is 1 sets it to 0 and saves the record. It
                // then passes the record's end time (its id_section) to deleteMessageById, whose
                // statement lowers that category's showwc (new-message count) by one.
                if (extendedWorkRecord.getCount() == 1) {
                    extendedWorkRecord.setCount(0);
                    ListAdapterHelper.getInstance(messageViewHolder.itemView.getContext()).getRequestDao().update(extendedWorkRecord);

                    ListAdapterHelper.getInstance(messageViewHolder.itemView.getContext()).getRequestDao().deleteMessageById(extendedWorkRecord.getEndTime());
                }

                break;
            }
            case 2: {
                UserViewHolder userViewHolder = (UserViewHolder) holder;
                UserInfo userInfo = (UserInfo) ((ArrayList) items).get(position);

                int textSize4 = MiscUtils.bufferSize;
                if (textSize4 != 0) {
                    TextView textView2 = userViewHolder.nameText;
                    textView2.setTextSize(textSize4);

                    SocialTextView socialTextView = userViewHolder.tagText;
                    socialTextView.setTextSize((float) MiscUtils.bufferSize);
                }

                SocialTextView tagText = userViewHolder.tagText;
                // Fields are filled as the code pairs them: the name goes to tagText, the email to
                // nameText and, further down, the username to bioText.
                String str = userInfo.getName();
                tagText.setText(str);

                TextView nameText = userViewHolder.nameText;
                String email = userInfo.getEmail();
                nameText.setText(email);

                GlideRequestManager glideRequestManager = (GlideRequestManager) host;
                ImageView badge = userViewHolder.badge;
                // Status 0 hides the badge (8 is View.GONE); any other status shows it with
                // verified_badge.
                if (userInfo.getStatus() == 0) {
                    badge.setVisibility(8);
                } else {
                    badge.setVisibility(0);

                    glideRequestManager.load(R.drawable.verified_badge).into(badge);
                }

                SocialTextView bioText = userViewHolder.bioText;
                String username = userInfo.getUsername();
                bioText.setText(username);

                ImageView avatar = userViewHolder.avatar;
                // When MiscUtils.maxLength is 0 the user's own avatar is loaded, otherwise a fixed
                // default avatar. Both requests are sized 300 by 300.
                if (MiscUtils.maxLength == 0) {
                    GlideRequestBuilder glideRequestBuilder = (GlideRequestBuilder) glideRequestManager.load(userInfo.getAvatar());
                    RequestBuilder requestBuilder = (RequestBuilder) glideRequestBuilder.override(300, 300).l(R.mipmap.action_profile);
                    requestBuilder = (RequestBuilder) requestBuilder.l(R.mipmap.action_profile);
                    requestBuilder = (RequestBuilder) requestBuilder.f();
                    requestBuilder.into(avatar);
                } else {
                    GlideRequestBuilder glideRequestBuilder = (GlideRequestBuilder) glideRequestManager.load(R.drawable.default_avatar_round);
                    RequestBuilder requestBuilder = (RequestBuilder) glideRequestBuilder.override(300, 300).l(R.mipmap.action_profile);
                    requestBuilder = (RequestBuilder) requestBuilder.f();
                    requestBuilder = (RequestBuilder) requestBuilder.l(R.mipmap.action_profile);
                    requestBuilder.into(avatar);
                }

                String seen = z1_2.p(userInfo.getLastSeen());
                TextView timeText = userViewHolder.timeText;
                timeText.setText(seen);
                break;
            }
            default: {
                MentionViewHolder mentionviewholder = (MentionViewHolder) holder;
                // This branch indexes items by getBindingAdapterPosition rather than by the
                // position argument.
                int bindingAdapterPosition = mentionviewholder.getBindingAdapterPosition();

                MentionModel mentionmodel = (MentionModel) ((ArrayList) items).get(bindingAdapterPosition);

                String title = mentionmodel.getName();
                mentionviewholder.titleText.setText(title);

                SocialTextView tagText = mentionviewholder.bodyText;
                tagText.setVisibility(0);
                // The username is shown with an @ prefix, so abc is displayed as @abc.
                String val = "@" + mentionmodel.getUsername();
                tagText.setText(val);

                ImageView avatar = mentionviewholder.avatar;
                GlideRequestManager manager = (GlideRequestManager) com.bumptech.glide.c_2.g(avatar);
                manager.load(mentionmodel.getAvatarUrl()).i0(R.mipmap.action_profile).h0().into(avatar);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Mode 1 counts the host list; every other mode counts items.
        switch (viewType) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((List) host).size();
            case 2:
                return ((ArrayList) items).size();
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Mode 0 puts all rows in one view type, so holders are shared. Other modes return the
        // position, so each position has its own type and a holder is only reused for that same
        // position.
        switch (viewType) {
            case 0:
                return 0;
            default:
                return position;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // For message rows, the indicator's Glide request is cleared when a holder is recycled, so
        // a load still in flight does not show in the row the holder binds next.
        switch (this.viewType) {
            case 1:
                MessageViewHolder viewHolder = (MessageViewHolder) holder;

                GlideRequestManager requestManager = (GlideRequestManager) this.items;
                requestManager.clear(viewHolder.indicator);
                return;
            default:
        }
    }

    @Override
    public long getItemId(int position) {
        // Message rows use the record's limit field as the id. User rows return -1, RecyclerView's
        // NO_ID value, and other modes fall back to the base adapter.
        switch (this.viewType) {
            case 1:
                return ((ExtendedWorkRecord) ((List) this.host).get(position)).limit;
            case 2:
                return -1L;
            default:
                return super.getItemId(position);
        }
    }
}
