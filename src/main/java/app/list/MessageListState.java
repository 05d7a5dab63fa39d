/*
 * Backs one RecyclerView with three row kinds taken from a single untyped items list.
 * getItemViewType maps WorkSpecRecord to 0, ExtendedWorkRecord to 1 and anything else to 2, and
 * onCreateViewHolder and onBindViewHolder branch on the same mapping. Each message holder gets
 * seven MessageClickListener instances when it is created, one per action from 0 to 6, so binding
 * only fills content. Text sizes come from MiscUtils statics and ad rows from
 * NativeAdManager.instance.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.o_2;

import java.util.ArrayList;

import app.message.holder.MessageViewHolder;
import app.messages.ExtendedWorkRecord;
import app.messages.MiscUtils;
import app.messages.WorkSpecRecord;
import app.nativead.NativeAdManager;
import holders.CategoryViewHolder;
import prisavan.msgatiplus.Ads_New.Holders.Holder_Ads;
import prisavan.msgatiplus.R;

/**
 * The main section's list adapter. A WorkSpecRecord item is a category row, an ExtendedWorkRecord
 * a message row, any other item (Placeholder) a native ad slot. listener, when set, is told of a
 * category click (ActionClickListener mode 2) and of a message opened (MessageClickListener).
 */
public final class MessageListState extends RecyclerView.Adapter {
    /**
     * setItems and addItems change this list in place, so any caller holding the same list sees
     * every change.
     */
    public ArrayList items;
    public final Context context;
    public final o_2 requestManager;
    public final r_2 listener;
    // Set to swallow the next row click (MessageClickListener action 3).
    public boolean skipNextClick;

    public MessageListState(ArrayList items, Context context, o_2 requestManager, r_2 listener) {
        this.items = items;
        this.context = context;
        this.requestManager = requestManager;
        this.listener = listener;
    }

    /**
     * For screens that need no click callback; listener stays null.
     */
    public MessageListState(ArrayList items, Context context, o_2 requestManager) {
        this(items, context, requestManager, null);
    }

    /**
     * Clearing and refilling in place keeps the adapter's list reference, and d() is called once
     * after the whole replacement.
     */
    public void setItems(ArrayList list) {
        items.clear();
        items.addAll(list);
        d();
    }

    /**
     * Only the appended range is announced. For example, 20 items plus 10 new ones gives
     * notifyItemRangeInserted(20, 10).
     */
    public void addItems(ArrayList list) {
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Anything outside the two record types, including a Placeholder, becomes an ad slot.
        return item instanceof WorkSpecRecord ? 0 : item instanceof ExtendedWorkRecord ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            CategoryViewHolder holder = new CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false));
            holder.itemView.setOnClickListener(new ActionClickListener(this, 2, holder));
            return holder;
        }
        if (viewType == 2) {
            // Ad holders get no click listener here.
            return new Holder_Ads(inflater.inflate(R.layout.ad_native_row, parent, false));
        }
        View view = inflater.inflate(R.layout.item_message_list, parent, false);
        MessageViewHolder holder = new MessageViewHolder(view);
        holder.messageText = view.findViewById(R.id.message_text);
        holder.messageImage = view.findViewById(R.id.message_image);
        holder.unreadBadge = view.findViewById(R.id.message_new);
        holder.favoriteIcon = view.findViewById(R.id.message_fav);
        // The actions are 1 for the text, 2 the image, 3 the whole row, 4 the favourite icon, 5
        // copy, 6 share and 0 the tashkeel button.
        holder.messageText.setOnClickListener(new MessageClickListener(this, holder, 1));
        holder.messageImage.setOnClickListener(new MessageClickListener(this, holder, 2));
        view.setOnClickListener(new MessageClickListener(this, holder, 3));
        holder.favoriteIcon.setOnClickListener(new MessageClickListener(this, holder, 4));
        view.findViewById(R.id.message_copy).setOnClickListener(new MessageClickListener(this, holder, 5));
        view.findViewById(R.id.message_share).setOnClickListener(new MessageClickListener(this, holder, 6));
        view.findViewById(R.id.message_tashkeel).setOnClickListener(new MessageClickListener(this, holder, 0));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder row = (CategoryViewHolder) holder;
            WorkSpecRecord category = (WorkSpecRecord) item;
            row.titleText.setText(category.getTitle());
            // A zero in MiscUtils.minLength means no override, so the layout's own text size
            // stays.
            if (MiscUtils.minLength != 0) {
                row.titleText.setTextSize(MiscUtils.minLength);
            }
            // getDelay() 5, for example, shows "5+". A value of 0 or below hides the count.
            row.countText.setText(category.getDelay() + "+");
            row.countText.setVisibility(category.getDelay() > 0 ? View.VISIBLE : View.GONE);
            requestManager.load(category.getLabel()).into(row.imageView);
        } else if (holder instanceof MessageViewHolder) {
            MessageViewHolder row = (MessageViewHolder) holder;
            ExtendedWorkRecord message = (ExtendedWorkRecord) item;
            row.messageText.setText(message.getName());
            if (MiscUtils.bufferSize != 0) {
                row.messageText.setTextSize(MiscUtils.bufferSize);
            }
            // The badge shows only when getCount() is exactly 1.
            row.unreadBadge.setVisibility(message.getCount() == 1 ? View.VISIBLE : View.GONE);
            row.favoriteIcon.setImageResource(message.flag == 1 ? R.drawable.ic_fav_yel_filled : R.drawable.ic_fav_yel);
            // Total 0 is a text message; 1 (image) and 3 (video) show their picture.
            if (message.getTotal() == 0) {
                row.messageImage.setVisibility(View.GONE);
            } else {
                row.messageImage.setVisibility(View.VISIBLE);
                // The picture is loaded from getKind(), not from the message text.
                requestManager.load(message.getKind()).into(row.messageImage);
            }
        } else {
            // The adapter position is passed unchanged, so ad binding depends on where the slot
            // sits in the list.
            NativeAdManager.instance.bindAd((Holder_Ads) holder, position);
        }
    }
}
