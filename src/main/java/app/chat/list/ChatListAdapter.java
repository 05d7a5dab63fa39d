/*
 * Shows a mixed list held in one shared items list: ad placeholders, posts in three layouts, chat
 * conversations and notification messages. For each position, c picks a type code from the item's
 * class and fields. i inflates the layout for that code and wires its click listeners, and h fills
 * the built holder from the item at that position. k runs image-loader calls on the holder's image
 * views, again chosen by type. Both h and k recompute the type from the position instead of
 * reading it from the holder, so their casts rely on the item there still matching the holder's
 * type. toggleFollow edits a post's reaction in place and sends it to the chat service, keeping
 * the latest request in pendingRequest.
 */
package app.chat.list;

import app.useradapter.NotificationClickListener;

import app.chat.adapter.CallbackHub;
import app.chat.adapter.ChatItemLongClickListener;
import app.chat.adapter.MentionClickHandler;

import chat.adapter.holder.ConversationHolder;

import retrofit2.Call;

import app.list.ActionClickListener;
import app.list.EmptyViewHolder;

import hashtags.HashtagClickListener;

import app.data.MultiCallback;

import app.network.ApiClient;

import holders.MediaPostHolder;
import holders.NotificationHolder;
import holders.TextPostHolder;
import holders.UserItemViewHolder;

import listeners.ActionListener;

import app.messages.MiscUtils;

import app.nativead.NativeAdManager;

import app.chat.api.ChatService;
import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;

import files.FileUtils;

import text.SpannableHelper;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.E_2;
import androidx.recyclerview.widget.e0_2;

import com.bumptech.glide.e_2;
import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.google.android.gms.internal.ads.Cp;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import prisavan.msgatiplus.Ads_New.Holders.Holder_Ads;
import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Models.ChatMessage;
import prisavan.msgatiplus.User_Section.Models.Placeholder;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.R;

/**
 * Holds the items list by reference: the constructor stores the caller's list, so the caller and
 * this adapter share every later change made by clearItems, setItems, addItems and toggleFollow.
 */
public final class ChatListAdapter extends E_2 {
    public View anchorView;
    public final Object callback;
    /**
     * Image loader used for every avatar, icon and post image bound in h, and for the per-holder
     * calls in k.
     */
    public final GlideRequestManager imageLoader;
    /**
     * Raw list of mixed item objects; c decides each row's type from the class of the element at
     * that position.
     */
    public final ArrayList items;
    /**
     * Popup shown for a post; j dismisses it only when it exists and is showing, and each
     * PopupItemClickListener choice dismisses it after applying the reaction.
     */
    public PopupWindow popupMenu;
    /**
     * Last reaction request sent by toggleFollow; it is kept so that setting a newer reaction can
     * cancel it before sending.
     */
    public Call pendingRequest;
    public boolean flagged = false;
    public String selectedTab = "0";
    public ChatListAdapter(
            ArrayList items,
            GlideRequestManager glideRequestManager,
            ActionListener actionCallback) {
        this.items = items;
        this.imageLoader = glideRequestManager;
        this.callback = actionCallback;
    }

    // Removes the post's current reaction or sets the given one, then sends the change to the server.
    public static void toggleFollow(
            ChatListAdapter adapter, int userPosition, ImageView imageView, UserItemViewHolder holder, int i, Context context, Post post) {

        // Callers pass getBindingAdapterPosition(), which is -1 when the holder has no position;
        // with no index, items.set below would throw, so nothing changes.
        if (userPosition == -1) {
            return;
        }
        if (e_2.d(context)) {
            return;
        }
        // The same zoom_out animation plays whether a reaction is removed or added.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        // Any nonzero status counts as an existing reaction and is removed whatever i is. Example:
        // status 3 with 10 likes and i = 1 gives status 0 and 9 likes.
        if (post.getStatus() != 0) {
            imageView.setAnimation(loadAnimation);
            post.setStatus(0);
            post.setLikeCount(post.getLikeCount() - 1);
            // The holder is redrawn from the changed post before the request, so the screen
            // updates without waiting for the server.
            holder.refreshItem(post);
            imageView.startAnimation(loadAnimation);
            // The same post object is written back at its position, keeping items in step with
            // what the holder shows.
            adapter.items.set(userPosition, post);
            adapter.pendingRequest = ((ChatService) ApiClient.getInstance().chatService).toggleLike(
                    Account_Status.getProfile_settings(context),
                    post.getPostId(),
                    i,
                    post.getUserId());
            adapter.pendingRequest.enqueue(
                    new MentionClickHandler(1));
            return;
        }
        // Status 0 means no reaction: the chosen code i is stored and the count rises. Example: 10
        // likes and i = 4 gives status 4 and 11 likes.
        post.setStatus(i);
        post.setLikeCount(post.getLikeCount() + 1);
        imageView.setAnimation(loadAnimation);
        imageView.startAnimation(loadAnimation);
        // A new player is made for every added reaction and released when the sound ends, so
        // repeated taps do not leave finished players holding audio resources.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.reaction_pop);
        mediaPlayer.setOnCompletionListener(mp -> mp.release());
        mediaPlayer.start();
        holder.refreshItem(post);
        adapter.items.set(userPosition, post);
        // Cancelling the previous request first leaves at most one reaction request from this path
        // in flight.
        Call apiCall = adapter.pendingRequest;
        if (apiCall != null) {
            apiCall.cancel();
        }
        adapter.pendingRequest = ((ChatService) ApiClient.getInstance().chatService).toggleLike(
                Account_Status.getProfile_settings(context),
                post.getPostId(),
                i,
                post.getUserId());
        adapter.pendingRequest.enqueue(new CallbackHub(2));
    }

    @Override
    public final int a() {
        // Counts every element, ad placeholders included, so each one takes a row.
        return this.items.size();
    }

    @Override
    public final int c(int i) {
        // Type codes: Placeholder 2; a Post with view count 0 gives 6, view count 1 with a null or
        // empty title gives 7, any other post 1; Chat_Conversation 3; ChatMessage 4; anything else
        // 5. Example: a post with view count 1 and title "Hi" gets 1, not 7.
        if (this.items.get(i) instanceof Placeholder) {
            return 2;
        }
        if (this.items.get(i) instanceof Post) {
            Post post = (Post) this.items.get(i);
            if (post.getViewCount() == 0) {
                return 6;
            } else if (((Post) this.items.get(i)).getViewCount() == 1 && (post.getTitle() == null || post.getTitle().isEmpty())) {
                return 7;
            }
            return 1;
        } else if (this.items.get(i) instanceof Chat_Conversation) {
            return 3;
        } else {
            if (this.items.get(i) instanceof ChatMessage) {
                return 4;
            } else {
                return 5;
            }
        }
    }

    @Override
    public final void h(e0_2 holder, int i) {
        // The type is recomputed from the position so each cast below matches the holder class
        // that i built for that same code.
        int viewType = c(i);
        if (viewType == 2) {
            Holder_Ads holder_Ads = (Holder_Ads) holder;
            // Ad rows are filled by the shared NativeAdManager instance, which receives the row
            // position.
            NativeAdManager.instance.bindAd(holder_Ads, i);
            return;
        }
        GlideRequestManager glideRequestManager = this.imageLoader;
        // The three post layouts each bind themselves from the post and the image loader.
        if (viewType == 1) {
            Post post = (Post) this.items.get(i);
            ((UserItemViewHolder) holder).bind(post, glideRequestManager);
            return;
        } else if (viewType == 6) {
            ((MediaPostHolder) holder).bind((Post) this.items.get(i), glideRequestManager);
            return;
        } else if (viewType == 7) {
            ((TextPostHolder) holder).bind((Post) this.items.get(i), glideRequestManager);
            return;
        } else if (viewType == 3) {
            ConversationHolder conversationHolder = (ConversationHolder) holder;
            Chat_Conversation chat_Conversation = (Chat_Conversation) this.items.get(i);
            // MiscUtils.bufferSize, when nonzero, sets the text size of the time and title only;
            // zero keeps the layout's size, and the last-message text is not resized here.
            int textSize = MiscUtils.bufferSize;
            if (textSize != 0) {
                conversationHolder.timeView.setTextSize(textSize);
                conversationHolder.titleView.setTextSize(MiscUtils.bufferSize);
            }
            conversationHolder.messageView.setText(chat_Conversation.getConversation_last_messages());
            // MiscUtils.maxLength picks the avatar: 0 loads the user's photo path, 1 loads the
            // default round avatar, and any other value loads nothing, so the view keeps whatever
            // a previous bind left. Both loads pass 300, 300 and the action_profile resource.
            if (MiscUtils.maxLength != 0) {
                if (MiscUtils.maxLength == 1) {
                    ((l_2) ((l_2) ((GlideRequestBuilder) glideRequestManager.u(Integer.valueOf(R.drawable.default_avatar_round))).v(300, 300)
                            .l(R.mipmap.action_profile)).f()).T(conversationHolder.avatarView);
                }
            } else {
                ((l_2) ((l_2) ((GlideRequestBuilder) glideRequestManager.v(chat_Conversation.getUser_photo_path())).v(300, 300)
                        .l(R.mipmap.action_profile)).f()).T(conversationHolder.avatarView);
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE; both branches set both views
            // because a reused holder may still show a badge from an earlier row. Example: 3
            // unread shows "3", while 0 hides the badge and its container.
            if (chat_Conversation.getConversation_total_messages_not_read_it() > 0) {
                conversationHolder.unreadCountView.setVisibility(0);
                conversationHolder.unreadContainer.setVisibility(0);
                conversationHolder.unreadCountView.setText(String.valueOf(chat_Conversation.getConversation_total_messages_not_read_it()));
            } else {
                conversationHolder.unreadCountView.setVisibility(8);
                conversationHolder.unreadContainer.setVisibility(8);
            }
            conversationHolder.timeView.setText(z1_2.p(chat_Conversation.getConversation_last_date()));
            conversationHolder.titleView.setText(chat_Conversation.getUser_title());
            return;
        } else if (viewType == 4) {
            NotificationHolder notificationHolder = (NotificationHolder) holder;
            ChatMessage chatMessage = (ChatMessage) this.items.get(i);
            // Extra 0 sets the notification row background and marks the row selected but not
            // activated; any other value marks it activated but not selected and leaves the
            // background as it was.
            if (chatMessage.getExtra() == 0) {
                notificationHolder.rowLayout.setBackgroundResource(R.drawable.notification_row_bg);
                notificationHolder.rowLayout.setActivated(false);
                notificationHolder.rowLayout.setSelected(true);
            } else {
                notificationHolder.rowLayout.setActivated(true);
                notificationHolder.rowLayout.setSelected(false);
            }
            notificationHolder.timeView.setText(z1_2.p(chatMessage.getTimestamp()));
            // Same avatar rule as for conversations, but the photo comes from the message's
            // preview.
            if (MiscUtils.maxLength != 0) {
                if (MiscUtils.maxLength == 1) {
                    ((l_2) ((l_2) ((GlideRequestBuilder) glideRequestManager.u(Integer.valueOf(R.drawable.default_avatar_round))).v(300, 300)
                            .l(R.mipmap.action_profile)).f()).T(notificationHolder.avatarView);
                }
            } else {
                ((l_2) ((l_2) ((GlideRequestBuilder) glideRequestManager.v(chatMessage.getPreview())).v(300, 300)
                        .l(R.mipmap.action_profile)).f()).T(notificationHolder.avatarView);
            }
            // The text depends on the count code, tested in the order 1, 2, 3, 4, 7, 5, 6, and
            // each of these needs a nonzero priority; the first match sets the text and icon and
            // returns.
            if (chatMessage.getPriority() != 0 && chatMessage.getCount() == 1) {
                // The action string is built before the language check since both forms use it.
                String actionText = notificationHolder.itemView.getResources().getString(R.string.notif_action_1) + " ";
                // Cases 1, 2 and 6 use the bold-lead form only for "ar"; null settings or a null
                // language give the name-first form.
                if (Account_Status.getProfile_settings(notificationHolder.itemView.getContext()) != null && Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language() != null && Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language().equals("ar")) {
                    // The bold-lead result is stored in cachedText as a plain string before it is
                    // shown.
                    notificationHolder.cachedText = SpannableHelper.boldSpan(notificationHolder.itemView.getResources().getString(R.string.notif_lead_1) + " ").append(chatMessage.getUserName()).append(" ").append(actionText).toString();
                } else {
                    String leadText = notificationHolder.itemView.getResources().getString(R.string.notif_lead_1) + " ";
                    // Name-first form: user name, then the lead string, then the action string.
                    notificationHolder.cachedText = chatMessage.getUserName() + " " + leadText + " " + actionText;
                }
                // Counts 1 and 6 show the reaction_1 icon, counts 2, 4, 5 and 7 show comment_some,
                // and count 3 shows follow_icon.
                notificationHolder.messageView.setText(notificationHolder.cachedText);
                ((l_2) glideRequestManager.u(Integer.valueOf(R.drawable.reaction_1)).e()).T(notificationHolder.iconView);
                return;
            } else if (chatMessage.getPriority() != 0 && chatMessage.getCount() == 2) {
                if (Account_Status.getProfile_settings(notificationHolder.itemView.getContext()) != null && Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language() != null && Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language().equals("ar")) {
                    String actionText = notificationHolder.itemView.getResources().getString(R.string.notif_action_1) + " ";
                    // Count 2 uses notif_lead_2 with an extra space suffix in the bold-lead form
                    // and the same notif_action_1 string as count 1.
                    notificationHolder.cachedText = SpannableHelper.boldSpanWithSuffix(notificationHolder.itemView.getResources().getString(R.string.notif_lead_2) + " ", " ").append(chatMessage.getUserName()).append(" ").append(actionText).toString();
                } else {
                    String leadText = notificationHolder.itemView.getResources().getString(R.string.notif_lead_2) + " ";
                    String actionText = notificationHolder.itemView.getResources().getString(R.string.notif_action_1) + " ";
                    notificationHolder.cachedText = chatMessage.getUserName() + " " + leadText + " " + actionText;
                }
                notificationHolder.messageView.setText(notificationHolder.cachedText);
                ((l_2) glideRequestManager.u(Integer.valueOf(R.drawable.comment_some)).e()).T(notificationHolder.iconView);
                return;
            } else if (chatMessage.getPriority() != 0 && chatMessage.getCount() == 3) {
                // Count 3 has no language check: the text is always the user name followed by
                // notif_action_3.
                String actionText = notificationHolder.itemView.getResources().getString(R.string.notif_action_3) + " ";
                notificationHolder.messageView.setText(chatMessage.getUserName() + " " + actionText);
                ((l_2) FileUtils.loadIcon(R.drawable.follow_icon, glideRequestManager)).T(notificationHolder.iconView);
                return;
            } else if (chatMessage.getPriority() != 0 && chatMessage.getCount() == 4) {
                String leadText = notificationHolder.itemView.getResources().getString(R.string.notif_lead_4) + " ";
                String actionText = notificationHolder.itemView.getResources().getString(R.string.notif_action_4) + " ";
                // The test is reversed here: the bold-lead form is used for every language except
                // "en", including null settings or a null language; only "en" gets name-first.
                if (Account_Status.getProfile_settings(notificationHolder.itemView.getContext()) == null || Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language() == null || !Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language().equals("en")) {
                    notificationHolder.messageView.setText(SpannableHelper.boldSpan(leadText).append(chatMessage.getUserName()).append(" ").append(actionText).toString());
                } else {
                    notificationHolder.messageView.setText(chatMessage.getUserName() + " " + leadText + actionText);
                }
                ((l_2) FileUtils.loadIcon(R.drawable.comment_some, glideRequestManager)).T(notificationHolder.iconView);
                return;
            } else if (chatMessage.getPriority() != 0 && chatMessage.getCount() == 7) {
                String leadText = notificationHolder.itemView.getResources().getString(R.string.notif_lead_7) + " ";
                String actionText = notificationHolder.itemView.getResources().getString(R.string.notif_action_7) + " ";
                // Count 7 follows the count 1 rule: bold-lead only for "ar".
                if (Account_Status.getProfile_settings(notificationHolder.itemView.getContext()) != null && Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language() != null && Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language().equals("ar")) {
                    notificationHolder.messageView.setText(SpannableHelper.boldSpan(leadText).append(chatMessage.getUserName()).append(" ").append(actionText).toString());
                } else {
                    notificationHolder.messageView.setText(chatMessage.getUserName() + " " + leadText + actionText);
                }
                ((l_2) FileUtils.loadIcon(R.drawable.comment_some, glideRequestManager)).T(notificationHolder.iconView);
                return;
            } else if (chatMessage.getPriority() != 0 && chatMessage.getCount() == 5) {
                // Count 5 always uses the bold form with notif_lead_2 and notif_action_5, whatever
                // the language.
                String actionText = notificationHolder.itemView.getResources().getString(R.string.notif_action_5) + " ";
                notificationHolder.messageView.setText(SpannableHelper.boldSpanWithSuffix(notificationHolder.itemView.getResources().getString(R.string.notif_lead_2) + " ", " ").append(chatMessage.getUserName()).append(" ").append(actionText).toString());
                ((l_2) FileUtils.loadIcon(R.drawable.comment_some, glideRequestManager)).T(notificationHolder.iconView);
                return;
            } else if (chatMessage.getPriority() != 0 && chatMessage.getCount() == 6) {
                if (Account_Status.getProfile_settings(notificationHolder.itemView.getContext()) != null && Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language() != null && Account_Status.getProfile_settings(notificationHolder.itemView.getContext()).getDisplay_language().equals("ar")) {
                    String actionText = notificationHolder.itemView.getResources().getString(R.string.notif_action_5) + " ";
                    notificationHolder.cachedText = SpannableHelper.boldSpan(notificationHolder.itemView.getResources().getString(R.string.notif_lead_6) + " ").append(chatMessage.getUserName()).append(" ").append(actionText).toString();
                } else {
                    // Outside "ar", count 6 shows only the name and notif_lead_6; the variable
                    // here holds the lead string and no action string is added.
                    String actionText = notificationHolder.itemView.getResources().getString(R.string.notif_lead_6) + " ";
                    notificationHolder.cachedText = chatMessage.getUserName() + " " + actionText;
                }
                notificationHolder.messageView.setText(notificationHolder.cachedText);
                ((l_2) glideRequestManager.u(Integer.valueOf(R.drawable.reaction_1)).e()).T(notificationHolder.iconView);
                return;
            } else if (chatMessage.getCount() == 100 || chatMessage.getCount() == 9 || chatMessage.getCount() == 8) {
                notificationHolder.messageView.setSingleLine(false);
                notificationHolder.messageView.setText("[" + Html.fromHtml(String.valueOf(chatMessage.getUserName())) + "]");
                ((l_2) glideRequestManager.u(Integer.valueOf(R.drawable.notice_icon)).m()).T(notificationHolder.iconView);
                // A zone other than null, "null" or "0" is put before the time as given; otherwise
                // clearZone runs on the message first and the time is built with whatever getZone
                // then returns.
                if (chatMessage.getZone() != null && !chatMessage.getZone().equals("null") && !chatMessage.getZone().equals("0")) {
                    notificationHolder.timeView.setText(chatMessage.getZone() + " " + z1_2.p(chatMessage.getTimestamp()));
                    return;
                }
                chatMessage.clearZone();
                notificationHolder.timeView.setText(chatMessage.getZone() + " " + z1_2.p(chatMessage.getTimestamp()));
                return;
            } else {
                // Any other count, or counts 1 to 7 with priority 0, sets no message or icon. The
                // text and icon from the holder's last bind are cleared.
                notificationHolder.messageView.setText("");
                glideRequestManager.o(notificationHolder.iconView);
                return;
            }
        }
    }

    @Override
    public final e0_2 i(ViewGroup viewGroup, int i) {
        // Type 1 hands the inflated item_post view to the holder's constructor and assigns no
        // fields here; types 6 and 7 have their view fields filled from their layouts below.
        if (i == 1) {
            View view = Cp.j(viewGroup, R.layout.item_post, viewGroup, false);
            UserItemViewHolder userItemViewHolder = new UserItemViewHolder(view);
            bindClickListeners(userItemViewHolder, viewGroup);
            return userItemViewHolder;
        } else if (i == 6) {
            View view = Cp.j(viewGroup, R.layout.item_post_media, viewGroup, false);
            MediaPostHolder mediaPostHolder = new MediaPostHolder(view);
            // Media posts map post_caption to captionView and post_body to descriptionView; the
            // text layout below maps post_body to captionView instead.
            mediaPostHolder.avatarView = (ImageView) view.findViewById(R.id.post_avatar);
            mediaPostHolder.badgeView = (ImageView) view.findViewById(R.id.post_badge);
            mediaPostHolder.mediaContainer = (FrameLayout) view.findViewById(R.id.post_media);
            mediaPostHolder.captionView = (SocialTextView) view.findViewById(R.id.post_caption);
            mediaPostHolder.nameView = (TextView) view.findViewById(R.id.post_name);
            mediaPostHolder.dateView = (TextView) view.findViewById(R.id.post_date);
            mediaPostHolder.iconView = (ImageView) view.findViewById(R.id.post_icon);
            mediaPostHolder.countView = (TextView) view.findViewById(R.id.post_count);
            mediaPostHolder.shareIcon = (ImageView) view.findViewById(R.id.post_share);
            mediaPostHolder.likeCountView = (TextView) view.findViewById(R.id.post_like_count);
            ImageView firstIcon = (ImageView) view.findViewById(R.id.post_first_icon);
            ImageView secondIcon = (ImageView) view.findViewById(R.id.post_second_icon);
            ImageView thirdIcon = (ImageView) view.findViewById(R.id.post_third_icon);
            mediaPostHolder.replyCountView = (TextView) view.findViewById(R.id.post_reply_count);
            mediaPostHolder.descriptionView = (SocialTextView) view.findViewById(R.id.post_body);
            mediaPostHolder.topLayout = (ConstraintLayout) view.findViewById(R.id.post_top_layout);
            mediaPostHolder.bottomLayout = (ConstraintLayout) view.findViewById(R.id.post_bottom_layout);
            // Passing this holder to bindClickListeners means MediaPostHolder is a
            // UserItemViewHolder, so it gets the same listeners as type 1.
            bindClickListeners(mediaPostHolder, viewGroup);
            return mediaPostHolder;
        } else if (i == 7) {
            View view = Cp.j(viewGroup, R.layout.item_post_text, viewGroup, false);
            TextPostHolder textPostHolder = new TextPostHolder(view);
            textPostHolder.avatarView = (ImageView) view.findViewById(R.id.post_avatar);
            textPostHolder.badgeView = (ImageView) view.findViewById(R.id.post_badge);
            textPostHolder.mediaContainer = (FrameLayout) view.findViewById(R.id.post_media);
            textPostHolder.imageView = (ImageView) view.findViewById(R.id.post_image);
            textPostHolder.nameView = (TextView) view.findViewById(R.id.post_name);
            textPostHolder.dateView = (TextView) view.findViewById(R.id.post_date);
            textPostHolder.iconView = (ImageView) view.findViewById(R.id.post_icon);
            textPostHolder.countView = (TextView) view.findViewById(R.id.post_count);
            textPostHolder.shareIcon = (ImageView) view.findViewById(R.id.post_share);
            textPostHolder.likeCountView = (TextView) view.findViewById(R.id.post_like_count);
            ImageView firstIcon = (ImageView) view.findViewById(R.id.post_first_icon);
            ImageView secondIcon = (ImageView) view.findViewById(R.id.post_second_icon);
            ImageView thirdIcon = (ImageView) view.findViewById(R.id.post_third_icon);
            textPostHolder.replyCountView = (TextView) view.findViewById(R.id.post_reply_count);
            textPostHolder.captionView = (SocialTextView) view.findViewById(R.id.post_body);
            textPostHolder.topLayout = (ConstraintLayout) view.findViewById(R.id.post_top_layout);
            textPostHolder.bottomLayout = (ConstraintLayout) view.findViewById(R.id.post_bottom_layout);
            // TextPostHolder is also passed as a UserItemViewHolder, so all three post layouts
            // share one listener setup and its null checks.
            bindClickListeners(textPostHolder, viewGroup);
            return textPostHolder;
        } else if (i == 3) {
            View view = Cp.j(viewGroup, R.layout.item_conversation, viewGroup, false);
            ConversationHolder conversationHolder = new ConversationHolder(view);
            conversationHolder.timeView = (TextView) view.findViewById(R.id.conversation_time);
            conversationHolder.messageView = (TextView) view.findViewById(R.id.conversation_message);
            conversationHolder.titleView = (TextView) view.findViewById(R.id.conversation_title);
            conversationHolder.avatarView = (ImageView) view.findViewById(R.id.conversation_avatar);
            conversationHolder.unreadCountView = (TextView) view.findViewById(R.id.unread_count);
            conversationHolder.unreadContainer = (ViewGroup) view.findViewById(R.id.unread_container);
            // The whole conversation row is clickable; the listener gets this adapter, the holder,
            // the parent and kind 3.
            conversationHolder.itemView.setOnClickListener(new NotificationClickListener(this, conversationHolder, viewGroup, 3));
            return conversationHolder;
        } else if (i == 4) {
            View view = Cp.j(viewGroup, R.layout.item_notification, viewGroup, false);
            NotificationHolder notificationHolder = new NotificationHolder(view);
            // cachedText starts empty so a holder never bound with count 1, 2 or 6 holds an empty
            // string rather than null.
            notificationHolder.cachedText = "";
            notificationHolder.timeView = (TextView) view.findViewById(R.id.notification_time);
            notificationHolder.messageView = (TextView) view.findViewById(R.id.notification_message);
            notificationHolder.avatarView = (ImageView) view.findViewById(R.id.notification_avatar);
            notificationHolder.iconView = (ImageView) view.findViewById(R.id.notification_icon);
            notificationHolder.rowLayout = (ViewGroup) view.findViewById(R.id.notification_row);
            // Unlike conversations, the notification listener, with kind 4, sits on rowLayout
            // rather than the holder's itemView.
            notificationHolder.rowLayout.setOnClickListener(new NotificationClickListener(this, notificationHolder, viewGroup, 4));
            return notificationHolder;
        } else if (i == 2) {
            // nextInt(3) is 0 for one of its three values, so about a third of ad holders use
            // ad_native_row and the rest ad_native_row_alt; the choice lasts for the holder's
            // life.
            View view = new Random().nextInt(3) == 0 ? Cp.j(viewGroup, R.layout.ad_native_row, viewGroup, false)
                    : Cp.j(viewGroup, R.layout.ad_native_row_alt, viewGroup, false);
            return new Holder_Ads(view);
        } else {
            // Type 5 and any other code get an empty holder, so items of an unlisted class take an
            // empty row.
            View view = Cp.j(viewGroup, R.layout.item_empty, viewGroup, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public final void j() {
        // Only a popup that exists and is showing is dismissed; otherwise this does nothing.
        PopupWindow popupWindow = this.popupMenu;
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        this.popupMenu.dismiss();
    }

    @Override
    public final void k(e0_2 holder) {
        // A holder with no position (-1) has no item to read, so nothing is done.
        if (holder.getBindingAdapterPosition() == -1) {
            return;
        }
        int itemViewType = c(holder.getBindingAdapterPosition());
        GlideRequestManager glideRequestManager = this.imageLoader;
        ArrayList list = this.items;
        // Type 1 handles the post image only when the view count is 1, which for type 1 means the
        // post also has a title; the avatar is passed to the loader every time.
        if (itemViewType == 1) {
            UserItemViewHolder userItemViewHolder = (UserItemViewHolder) holder;
            if (((Post) list.get(holder.getBindingAdapterPosition())).getViewCount() == 1) {
                ImageView imageView = userItemViewHolder.thumbView;
                glideRequestManager.o(imageView);
                glideRequestManager.p(new m_2(imageView));
            }
            glideRequestManager.o(userItemViewHolder.avatarView);
        }
        // c gives 7 only for view count 1, so while the item is unchanged the check below passes
        // and the image view is always handled.
        if (itemViewType == 7) {
            TextPostHolder textPostHolder = (TextPostHolder) holder;
            if (((Post) list.get(holder.getBindingAdapterPosition())).getViewCount() == 1) {
                ImageView photoView = textPostHolder.imageView;
                glideRequestManager.o(photoView);
                glideRequestManager.p(new m_2(photoView));
            }
            glideRequestManager.o(textPostHolder.avatarView);
            return;
        }
        // Notification and conversation rows only have their avatar handled; types 2, 5 and 6 get
        // nothing here.
        if (itemViewType == 4) {
            glideRequestManager.o(((NotificationHolder) holder).avatarView);
            return;
        } else if (itemViewType == 3) {
            glideRequestManager.o(((ConversationHolder) holder).avatarView);
        }
    }

    public final void clearItems() {
        ArrayList list = this.items;
        // The count is read before clear, so f gets how many rows were removed; for 12 items,
        // f(12).
        int size = list.size();
        list.clear();
        f(size);
    }

    /**
     * Each listener gets this adapter, the holder, the parent and a distinct kind code per view:
     * avatar 0, thumb 1, link 2, footer 3, caption 4, item view 5, comment 6, reply 7, share 8,
     * item layout 9. The menu uses ActionClickListener with 8 and the long press uses
     * ChatItemLongClickListener with 1.
     */
    public final void bindClickListeners(UserItemViewHolder userItemViewHolder, ViewGroup viewGroup) {
        userItemViewHolder.menuButton.setOnClickListener(new ActionClickListener(this, 8, userItemViewHolder));
        userItemViewHolder.replyButton.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 7));
        userItemViewHolder.shareButton.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 8));
        userItemViewHolder.itemLayout.setOnLongClickListener(new ChatItemLongClickListener(this, userItemViewHolder, viewGroup, 1));
        userItemViewHolder.itemLayout.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 9));
        userItemViewHolder.avatarView.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 0));
        // thumbView and captionView may be null, so they get listeners only when present; the
        // other views are used without a check and must exist in every post layout.
        View view = userItemViewHolder.thumbView;
        if (view != null) {
            view.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 1));
        }
        userItemViewHolder.linkButton.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 2));
        userItemViewHolder.footerLayout.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 3));
        SocialTextView socialTextView = userItemViewHolder.captionView;
        if (socialTextView != null) {
            socialTextView.setOnHashtagClickListener(new HashtagClickListener(this, userItemViewHolder, viewGroup, 13));
            // The mention listener takes no adapter or holder, unlike the other caption listeners.
            socialTextView.setOnMentionClickListener(new CallbackHub(1));
            socialTextView.setOnHyperlinkClickListener(new MultiCallback(userItemViewHolder, 22, viewGroup));
            socialTextView.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 4));
        }
        userItemViewHolder.itemView.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 5));
        userItemViewHolder.commentButton.setOnClickListener(new UserListClickListener(this, userItemViewHolder, viewGroup, 6));
    }

    public final void setItems(List list) {
        // The old size is read first so f gets the removed count, and e then covers the new range
        // from 0. Example: 10 old items and 4 new gives f(10) then e(0, 4). The list must be an
        // ArrayList at run time, otherwise the cast throws after items was already replaced.
        int size = this.items.size();
        this.items.clear();
        this.items.addAll(list);
        f(size);
        e(0, ((ArrayList) list).size());
    }

    public final void addItems(ArrayList contestants) {
        // New items go after the old ones, so e gets the first new index and the count; 10
        // existing plus 5 gives e(10, 5). Any exception, such as from a null list, is caught and
        // does not reach the caller.
        try {
            int size = this.items.size();
            this.items.addAll(contestants);
            e(size, contestants.size());
        } catch (Exception ex) {
            ex.fillInStackTrace();
        }
    }
}
