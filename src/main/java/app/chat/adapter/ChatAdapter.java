/*
 * Feeds a RecyclerView with chat rows, turning each entry of chatList into one of many bubble
 * layouts for sent and received text, replies, images, files, audio and native ads.
 * getItemViewType sorts a row by sender (compared with currentUserId), message type, reply fields
 * and whether the text is blank. onCreateViewHolder builds the matching holder and wires its
 * listeners through setupTextListeners or setupMessageListeners. onBindViewHolder recomputes the
 * same type and fills the views, either inline or through the holder's own bind method, with
 * images, status icons and audio requests going through requestManager. clearMessages and
 * replaceMessages change the list contents and reset the shared pagingController before the rows
 * are redrawn.
 */
package app.chat.adapter;

import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;
import app.broadcast.ActionCallback;
import app.broadcast.MentionClickListener;
import chat.callbacks.ChatScrollListener;
import app.list.ActionClickListener;
import app.list.EmptyViewHolder;
import app.media.MediaUtils;
import app.messages.MiscUtils;
import app.nativead.NativeAdViewHolder;
import app.swipe.ScrollPager;
import app.useradapter.NotificationClickListener;

import chat.adapter.holder.AudioLoadCallback;
import chat.adapter.holder.AudioMessageHolder;
import chat.adapter.holder.AudioReplyLoadCallback;
import chat.adapter.holder.AudioReplyViewHolder;
import chat.adapter.holder.ImageMessageHolder;
import chat.adapter.holder.ImageMessageHolder2;
import chat.adapter.holder.IncomingFileViewHolder;
import chat.adapter.holder.IncomingMediaViewHolder;
import chat.adapter.holder.MessageViewHolder;
import chat.adapter.holder.OutgoingFileViewHolder;
import chat.adapter.holder.ReplyImageHolder;
import chat.adapter.holder.ReplyTextHolder;
import chat.adapter.holder.ReplyTextViewHolder;
import chat.adapter.holder.SentMessageViewHolder;
import chat.adapter.holder.StatusImageHolder;
import chat.adapter.holder.TextMessageHolder;
import chat.adapter.holder.TextMessageViewHolder;

import com.bumptech.glide.RequestBuilder;

import files.FileUtils;

import android.graphics.ColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Cp;
import com.google.android.gms.internal.measurement.z1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import prisavan.msgatiplus.TagUser.SocialTextView;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.R;

public final class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order, read by position in every adapter callback. Entries are expected to
     * be Chat_Models or null (a null entry is an ad row); anything else fails the casts in
     * getItemViewType and onBindViewHolder with ClassCastException.
     */
    public ArrayList chatList;
    /**
     * Compared with each row's getId_user to split the sender's own rows (sent layouts) from
     * everyone else's (received layouts); type 5 rows also use it to pick the content gravity.
     */
    public int currentUserId;
    /**
     * Passed into every bind path: the image loads, the status icons through FileUtils.loadIcon
     * and the audio file requests all start from this manager.
     */
    public GlideRequestManager requestManager;
    /**
     * Loaded as the avatar image in received text and audio rows, and handed to the holders that
     * bind themselves through bindMessage (types 1, 9, 11 and 10).
     */
    public String baseUrl;
    public Chatmessage selectedMessage;
    // The chat partner's user id.
    public int otherUserId;
    public int pendingPosition;
    /**
     * Position of the previous bind, taken from holder.getBindingAdapterPosition();
     * onBindViewHolder compares the next position with it to tell scroll direction.
     */
    public int lastPosition;
    public Chat_Conversation conversation;
    /**
     * Receives updateDateHeader calls from every bind; when null, binding goes on without any
     * direction report.
     */
    public Chatmessage scrollListener;
    /**
     * Width handed unchanged to the holders that bind themselves; the inline bind paths do not use
     * it.
     */
    public int bubbleWidth;
    /**
     * Reset by clearMessages and replaceMessages; a null value is tolerated by both.
     */
    public ChatScrollListener pagingController;
    public ScheduledExecutorService scheduler;

    /**
     * Counts null ad entries as rows too. A null chatList throws NullPointerException here, so the
     * field has to be set before the adapter is attached to the RecyclerView.
     */
    @Override
    public final int getItemCount() {
        return this.chatList.size();
    }

    // Picks the bubble layout from the sender, the message type, the reply state and whether there is any text.
    @Override
    public final int getItemViewType(int position) {
        ArrayList arrayList = this.chatList;
        ArrayList arrayList2 = this.chatList;
        // A null entry becomes type 7, which onCreateViewHolder builds as the native ad row and
        // onBindViewHolder hides.
        if (arrayList.get(position) == null) {
            return 7;
        }
        if (arrayList2.get(position) == null) {
            return 6;
        }
        // Every non-null entry is cast to Chat_Models, so the list must hold only this model
        // besides nulls.
        Chat_Models item = (Chat_Models) arrayList2.get(position);
        // Rows whose sender differs from currentUserId take the received layouts 12, 13, 3, 1, 11,
        // 9 and 10; the user's own rows take 17, 14, 4, 0, 15, 18 and 16.
        if (item.getId_user() != this.currentUserId) {
            // Messages_type 0 is handled as plain text in both branches, 6 goes to the rows with a
            // play button and seek bar (3 received, 4 sent), and any other type takes the image or
            // file layouts.
            if (item.getMessages_type() == 0) {
                if (item.getReply_id_chat() == null) {
                    return 12;
                }
                int length = item.getReply_id_chat().length();
                // The loop walks the reply id by code point and stops at the first non-whitespace
                // one, so it only asks whether the id is blank: null, "" and "   " all end as 12.
                // Example: " 42" finds '4' at index 1, " 42" is not equal to "0", and with
                // reply_is_delete 0 the row becomes 13.
                for (int i = 0; i < length; i += Character.charCount(Character.codePointAt(item.getReply_id_chat(), i))) {
                    if (!Character.isWhitespace(Character.codePointAt(item.getReply_id_chat(), i))) {
                        // A filled-in id of exactly "0", or a reply marked deleted
                        // (reply_is_delete 1), still shows the plain received bubble 12 rather
                        // than the reply bubble.
                        if (item.getReply_id_chat().equals("0") || item.getReply_is_delete() == 1) {
                            return 12;
                        }
                        return 13;
                    }
                }
                // Reached when the reply id is empty or made only of whitespace.
                return 12;
            } else if (item.getMessages_type() == 6) {
                return 3;
            } else {
                // For received media, a live reply (non-blank, not "0", not deleted) picks 1 when
                // there is caption text and 11 when there is none; any other reply state breaks
                // out of the loop and drops to the caption test below.
                if (item.getReply_id_chat() != null) {
                    int length2 = item.getReply_id_chat().length();
                    for (int i2 = 0; i2 < length2; i2 += Character.charCount(Character.codePointAt(item.getReply_id_chat(), i2))) {
                        if (!Character.isWhitespace(Character.codePointAt(item.getReply_id_chat(), i2))) {
                            if (!item.getReply_id_chat().equals("0") && item.getReply_is_delete() != 1) {
                                // Caption text counts only if it holds a non-whitespace code
                                // point, so a caption of spaces gives 11 here and 10 further down.
                                if (item.getMessages() != null && !item.getMessages().isEmpty()) {
                                    int length3 = item.getMessages().length();
                                    for (int i3 = 0; i3 < length3; i3 += Character.charCount(Character.codePointAt(item.getMessages(), i3))) {
                                        if (!Character.isWhitespace(Character.codePointAt(item.getMessages(), i3))) {
                                            return 1;
                                        }
                                    }
                                }
                                return 11;
                            }
                            break;
                        }
                    }
                }
                // Without a live reply the caption alone decides: messages "hi" gives 9, while
                // null, "" or "  " gives 10.
                if (item.getMessages() != null && !item.getMessages().isEmpty()) {
                    int length4 = item.getMessages().length();
                    for (int i4 = 0; i4 < length4; i4 += Character.charCount(Character.codePointAt(item.getMessages(), i4))) {
                        if (!Character.isWhitespace(Character.codePointAt(item.getMessages(), i4))) {
                            return 9;
                        }
                    }
                }
                return 10;
            }
        } else if (item.getMessages_type() != 0) {
            // Type 6 on the user's own side maps to 4, the sent audio row that also shows a status
            // icon.
            if (item.getMessages_type() == 6) {
                return 4;
            } else {
                // On the user's own media rows, any non-blank reply id picks a reply layout unless
                // reply_is_delete is 1; a deleted reply breaks out of the loop to the no-reply
                // test below.
                if (item.getReply_id_chat() != null) {
                    int length5 = item.getReply_id_chat().length();
                    for (int i5 = 0; i5 < length5; i5 += Character.charCount(Character.codePointAt(item.getReply_id_chat(), i5))) {
                        if (!Character.isWhitespace(Character.codePointAt(item.getReply_id_chat(), i5))) {
                            if (item.getReply_is_delete() == 1) {
                                break;
                            }
                            // With a reply, caption text gives 0 and a null, empty or blank
                            // caption gives 15.
                            if (item.getMessages() != null && !item.getMessages().isEmpty()) {
                                int length6 = item.getMessages().length();
                                for (int i6 = 0; i6 < length6; i6 += Character.charCount(Character.codePointAt(item.getMessages(), i6))) {
                                    if (!Character.isWhitespace(Character.codePointAt(item.getMessages(), i6))) {
                                        return 0;
                                    }
                                }
                            }
                            return 15;
                        }
                    }
                }
                // Without a reply, caption text gives 18 and a missing or blank caption gives 16.
                // Example: a sent image with caption "ok" and reply id null gives 18.
                if (item.getMessages() != null && !item.getMessages().isEmpty()) {
                    int length7 = item.getMessages().length();
                    for (int i7 = 0; i7 < length7; i7 += Character.charCount(Character.codePointAt(item.getMessages(), i7))) {
                        if (!Character.isWhitespace(Character.codePointAt(item.getMessages(), i7))) {
                            return 18;
                        }
                    }
                }
                return 16;
            }
        } else if (item.getReply_id_chat() == null) {
            // The user's own plain text with no reply id at all is the simple sent bubble.
            return 17;
        } else {
            int length9 = item.getReply_id_chat().length();
            for (int i9 = 0; i9 < length9; i9 += Character.charCount(Character.codePointAt(item.getReply_id_chat(), i9))) {
                if (!Character.isWhitespace(Character.codePointAt(item.getReply_id_chat(), i9))) {
                    // As on the received side, "0" or a deleted reply keeps the plain sent bubble
                    // 17, and only a live reply gives 14; a blank id falls through the loop to 17
                    // as well.
                    if (item.getReply_id_chat().equals("0") || item.getReply_is_delete() == 1) {
                        return 17;
                    }
                    return 14;
                }
            }
            return 17;
        }
    }

    /**
     * Binds one row: it reports scroll direction, tags the row with its entry, then fills the
     * holder that onCreateViewHolder made for this row's type, either inline or through the
     * holder's own bind method.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // lastPosition still holds the previous bind's position at this point, so the comparison
        // below sees the step from that row to this one.
        int i = this.lastPosition;
        Chatmessage chatmessage = this.scrollListener;
        // Reports to the chat screen whether the list moves forward or back.
        if (position > i && position < this.chatList.size() - 5) {
            // Direction 1 is sent only when moving to a higher position that is also below size
            // minus five. With 30 rows, binding 20 after 19 sends 1, but binding 26 after 25 sends
            // -1 because 26 is not below 25.
            if (chatmessage != null) {
                chatmessage.updateDateHeader(1, position);
            }
        } else if (chatmessage != null) {
            // Every bind at or below lastPosition, and every bind in the last five rows, reports
            // -1 with the bound position.
            chatmessage.updateDateHeader(-1, position);
        }
        // Updated after the report, so the next bind compares against this row.
        this.lastPosition = holder.getBindingAdapterPosition();
        ArrayList arrayList = this.chatList;
        // The row keeps the message it shows, so a download that finishes after the row is rebound
        // draws nothing into it.
        holder.itemView.setTag(arrayList.get(position));
        // The type is recomputed from the data instead of being read from the holder, so each cast
        // below relies on the entry still mapping to the same type it had when its holder was
        // created; an entry changed in place needs a change notification before it is rebound.
        int itemViewType = getItemViewType(position);
        // bubbleWidth and the request manager go to the holders that bind themselves: types 1, 0,
        // 18, 16, 15, 9, 11 and 10.
        int i4 = this.bubbleWidth;
        GlideRequestManager glideRequestManager = this.requestManager;
        if (itemViewType == 1) {
            ((MessageViewHolder) holder).bindMessage((Chat_Models) arrayList.get(position), glideRequestManager, this.baseUrl, i4);
            return;
        } else if (itemViewType == 0) {
            ((TextMessageViewHolder) holder).bind((Chat_Models) arrayList.get(position), glideRequestManager, i4);
            return;
        } else if (itemViewType == 18) {
            ((ImageMessageHolder) holder).bind((Chat_Models) arrayList.get(position), glideRequestManager, i4);
            return;
        } else if (itemViewType == 16) {
            ((StatusImageHolder) holder).bind((Chat_Models) arrayList.get(position), glideRequestManager, i4);
            return;
        } else if (itemViewType == 15) {
            ((ReplyImageHolder) holder).bind((Chat_Models) arrayList.get(position), glideRequestManager, i4);
            return;
        } else if (itemViewType == 17) {
            // Type 17, the user's own plain text without a live reply, is filled inline.
            SentMessageViewHolder sentMessageViewHolder = (SentMessageViewHolder) holder;
            Chat_Models chat_Models2 = (Chat_Models) arrayList.get(position);
            // is_new_day carries the header text itself; null hides the header with 8 (GONE),
            // which also removes a header left over on a recycled row.
            String is_new_day2 = chat_Models2.getIs_new_day();
            TextView textView2 = sentMessageViewHolder.dateHeader;
            if (is_new_day2 != null) {
                textView2.setVisibility(0);
                textView2.setText(chat_Models2.getIs_new_day());
            } else {
                textView2.setVisibility(8);
            }
            SocialTextView socialTextView2 = sentMessageViewHolder.messageText;
            // Only non-null text is written, so a null message keeps whatever text the recycled
            // view held.
            if (chat_Models2.getMessages() != null) {
                socialTextView2.setText(chat_Models2.getMessages());
            }
            // Status picks the tick icon: 0 pending, 1 sent, 2 delivered, 3 the delivered icon
            // tinted with -16776961, and -1 failed. The other branches clear the colour filter so
            // a recycled tinted icon loses its tint; a status outside these five values changes
            // nothing, and the icon stays as the recycled row left it.
            int status2 = chat_Models2.getStatus();
            ImageView imageView2 = sentMessageViewHolder.statusIcon;
            if (status2 == 0) {
                imageView2.setColorFilter((ColorFilter) null);
                ((RequestBuilder) glideRequestManager.u(R.drawable.msg_status_pending).e()).into(imageView2);
            } else if (chat_Models2.getStatus() == 1) {
                ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_sent, glideRequestManager)).into(imageView2);
                imageView2.setColorFilter((ColorFilter) null);
            } else if (chat_Models2.getStatus() == 2) {
                ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_delivered, glideRequestManager)).into(imageView2);
                imageView2.setColorFilter((ColorFilter) null);
            } else if (chat_Models2.getStatus() == 3) {
                ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_delivered, glideRequestManager)).into(imageView2);
                // Status 3 is the only case that leaves a colour filter on the icon.
                imageView2.setColorFilter(-16776961);
            } else if (chat_Models2.getStatus() == -1) {
                ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_failed, glideRequestManager)).into(imageView2);
                imageView2.setColorFilter((ColorFilter) null);
            }
            sentMessageViewHolder.timeText.setText(z1_2.o(chat_Models2.getDatetime()));
            // With null text the layout params are not touched at all, so the anchoring from the
            // row's previous use stays.
            if (chat_Models2.getMessages() != null) {
                // Text of 20 or more chars sets fields s and l to -1 and points j and v at the
                // message text and the bubble; shorter text does the opposite. Each branch writes
                // all four fields, so a recycled row cannot keep half of the other branch's
                // anchors. Example: "see you tomorrow at 9" is 21 chars and takes this branch.
                if (chat_Models2.getMessages().length() >= 20) {
                    ConstraintLayout.LayoutParams e_2 = (ConstraintLayout.LayoutParams) sentMessageViewHolder.contentLayout.getLayoutParams();
                    e_2.s = -1;
                    e_2.l = -1;
                    e_2.j = sentMessageViewHolder.messageText.getId();
                    e_2.v = sentMessageViewHolder.bubbleLayout.getId();
                    sentMessageViewHolder.contentLayout.setLayoutParams(e_2);
                } else {
                    // Short text, e.g. "ok" with 2 chars, points s and l at the message text and
                    // sets j and v to -1.
                    ConstraintLayout.LayoutParams e_22 = (ConstraintLayout.LayoutParams) sentMessageViewHolder.contentLayout.getLayoutParams();
                    e_22.s = sentMessageViewHolder.messageText.getId();
                    e_22.l = sentMessageViewHolder.messageText.getId();
                    e_22.v = -1;
                    e_22.j = -1;
                    sentMessageViewHolder.contentLayout.setLayoutParams(e_22);
                }
            }
        } else if (itemViewType == 14) {
            // Type 14, the user's own text replying to a live message, is filled inline; the reply
            // preview, message text and reply layout are made visible before the content is
            // written.
            ReplyTextViewHolder replyTextViewHolder = (ReplyTextViewHolder) holder;
            Chat_Models chat_Models3 = (Chat_Models) arrayList.get(position);
            String is_new_day3 = chat_Models3.getIs_new_day();
            TextView textView3 = replyTextViewHolder.dateHeader;
            if (is_new_day3 != null) {
                textView3.setVisibility(0);
                textView3.setText(chat_Models3.getIs_new_day());
            } else {
                textView3.setVisibility(8);
            }
            // replyText shows getReply_content and replyTitle shows getReply_text_title.
            TextView textView4 = replyTextViewHolder.replyText;
            textView4.setVisibility(0);
            textView4.setText(chat_Models3.getReply_content());
            SocialTextView socialTextView3 = replyTextViewHolder.messageText;
            socialTextView3.setVisibility(0);
            replyTextViewHolder.replyTitle.setText(chat_Models3.getReply_text_title());
            replyTextViewHolder.replyLayout.setVisibility(0);
            socialTextView3.setVisibility(0);
            if (chat_Models3.getMessages() != null) {
                socialTextView3.setText(chat_Models3.getMessages());
            }
            // Same status-to-icon mapping as type 17, with status 3 the only tinted case.
            int status3 = chat_Models3.getStatus();
            ImageView imageView3 = replyTextViewHolder.statusIcon;
            if (status3 == 0) {
                imageView3.setColorFilter((ColorFilter) null);
                ((RequestBuilder) glideRequestManager.u(R.drawable.msg_status_pending).e()).into(imageView3);
            } else if (chat_Models3.getStatus() == 1) {
                ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_sent, glideRequestManager)).into(imageView3);
                imageView3.setColorFilter((ColorFilter) null);
            } else if (chat_Models3.getStatus() == 2) {
                ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_delivered, glideRequestManager)).into(imageView3);
                imageView3.setColorFilter((ColorFilter) null);
            } else if (chat_Models3.getStatus() == 3) {
                ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_delivered, glideRequestManager)).into(imageView3);
                imageView3.setColorFilter(-16776961);
            } else if (chat_Models3.getStatus() == -1) {
                ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_failed, glideRequestManager)).into(imageView3);
                imageView3.setColorFilter((ColorFilter) null);
            }
            // The reply id is checked again: a non-blank id other than "0" keeps the preview text,
            // sets the time and returns early.
            if (chat_Models3.getReply_id_chat() != null) {
                int length10 = chat_Models3.getReply_id_chat().length();
                for (int i10 = 0; i10 < length10; i10 += Character.charCount(Character.codePointAt(chat_Models3.getReply_id_chat(), i10))) {
                    if (!Character.isWhitespace(Character.codePointAt(chat_Models3.getReply_id_chat(), i10))) {
                        if (!chat_Models3.getReply_id_chat().equals("0")) {
                            textView4.setVisibility(0);
                            textView4.setText(chat_Models3.getReply_content());
                            replyTextViewHolder.timeText.setText(z1_2.o(chat_Models3.getDatetime()));
                            return;
                        }
                        break;
                    }
                }
            }
            // Otherwise only the preview text is hidden; replyLayout stays visible from above. The
            // time is written on both paths.
            textView4.setVisibility(8);
            replyTextViewHolder.timeText.setText(z1_2.o(chat_Models3.getDatetime()));
        } else {
            if (itemViewType == 5) {
                // Type 5 holds a single image; the gravity of contentLayout depends on whether
                // currentUserId sent the row.
                ImageMessageHolder2 imageMessageHolder2 = (ImageMessageHolder2) holder;
                Chat_Models chat_Models4 = (Chat_Models) arrayList.get(position);
                if (chat_Models4.getId_user() == this.currentUserId) {
                    imageMessageHolder2.contentLayout.setGravity(8388611);
                } else {
                    imageMessageHolder2.contentLayout.setGravity(8388613);
                }
                ImageView imageView4 = imageMessageHolder2.messageImage;
                if (chat_Models4.getMessages_type() == 4) {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) glideRequestManager.v(chat_Models4.getFile_path()).w(R.drawable.image_error)).v(chat_Models4.getWidth(), chat_Models4.getHeight())).m()).into(imageView4);
                    // Messages_type 4 loads getFile_path through v() with R.drawable.image_error
                    // and the row's width and height, then returns before the status icon is
                    // touched.
                    imageView4.setVisibility(0);
                    chat_Models4.getStatus();
                    return;
                }
                // Other message types start the request from requestManager.n() instead of v(),
                // with the same R.drawable.image_error, width and height.
                RequestBuilder requestBuilder = glideRequestManager.n();
                String file_path = chat_Models4.getFile_path();
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((GlideRequestBuilder) ((GlideRequestBuilder) requestBuilder).b0(file_path)).w(R.drawable.image_error)).v(chat_Models4.getWidth(), chat_Models4.getHeight())).m()).into(imageView4);
                // Any status other than 3 hides the icon with 4 (INVISIBLE), which keeps its space
                // in the layout; status 3 leaves the icon as it is.
                if (chat_Models4.getStatus() != 3) {
                    imageMessageHolder2.statusIcon.setVisibility(4);
                }
                return;
            } else if (itemViewType == 3) {
                // Type 3, received audio, filled inline with reply strip, playback controls and
                // avatar.
                AudioMessageHolder audioMessageHolder = (AudioMessageHolder) holder;
                Chat_Models chat_Models5 = (Chat_Models) arrayList.get(position);
                String baseUrl = this.baseUrl;
                audioMessageHolder.timeText.setText(z1_2.o(chat_Models5.getDatetime()));
                // The labelled block lets a live reply (non-blank, not "0") show the reply strip
                // and jump past the hide at its end; a null, blank or "0" id falls out of the loop
                // to the hide.
                replyBlock:
                {
                    if (chat_Models5.getReply_id_chat() != null) {
                        int length11 = chat_Models5.getReply_id_chat().length();
                        for (int i11 = 0; i11 < length11; i11 += Character.charCount(Character.codePointAt(chat_Models5.getReply_id_chat(), i11))) {
                            if (!Character.isWhitespace(Character.codePointAt(chat_Models5.getReply_id_chat(), i11))) {
                                if (!chat_Models5.getReply_id_chat().equals("0")) {
                                    audioMessageHolder.replyLayout.setVisibility(0);
                                    audioMessageHolder.replyText.setText(chat_Models5.getReply_content());
                                    audioMessageHolder.replyTitle.setText(chat_Models5.getReply_text_title());
                                    break replyBlock;
                                }
                                break;
                            }
                        }
                    }
                    audioMessageHolder.replyLayout.setVisibility(8);
                }
                // Without a file path the row stops after the time and reply strip: no playback
                // state and no avatar are set.
                if (chat_Models5.getFile_path() != null) {
                    // The name passed to findExistingFile is built by FileUtils.fileNameOf from
                    // the row and its file path, with "/" and 1 as arguments.
                    String fileName = FileUtils.fileNameOf(chat_Models5, "/", 1, chat_Models5.getFile_path());
                    String existingFile = MediaUtils.findExistingFile(audioMessageHolder.itemView.getContext(), "audio", fileName);
                    // A null result shows the loading indicator, hides the play button and
                    // duration, and starts a request for the file path with an AudioLoadCallback
                    // that holds this holder and model.
                    if (existingFile == null) {
                        audioMessageHolder.loadingIndicator.setVisibility(0);
                        audioMessageHolder.playButton.setVisibility(8);
                        audioMessageHolder.durationText.setVisibility(8);
                        RequestBuilder r = glideRequestManager.r();
                        String file_path2 = chat_Models5.getFile_path();
                        RequestBuilder audioRequest = (GlideRequestBuilder) ((GlideRequestBuilder) r).b0(file_path2);
                        audioRequest.U(new AudioLoadCallback(audioMessageHolder, chat_Models5), audioRequest);
                    } else {
                        // A non-null result hides the loading indicator and shows the controls.
                        // getWidth() feeds both the duration label and the seek bar maximum, and
                        // getPlaying_seek() the progress, so a row rebound mid-playback shows the
                        // bar where the model says it is.
                        audioMessageHolder.loadingIndicator.setVisibility(8);
                        audioMessageHolder.playButton.setVisibility(0);
                        audioMessageHolder.durationText.setVisibility(0);
                        audioMessageHolder.durationText.setText(z1_2.i(chat_Models5.getWidth()));
                        // isIs_playing picks R.drawable.audio_pause, otherwise
                        // R.drawable.audio_play, so the button matches the model's state after
                        // recycling.
                        if (chat_Models5.isIs_playing()) {
                            glideRequestManager.u(R.drawable.audio_pause).into(audioMessageHolder.playButton);
                        } else {
                            glideRequestManager.u(R.drawable.audio_play).into(audioMessageHolder.playButton);
                        }
                        if (chat_Models5.getPlaying_seek() == 0) {
                            audioMessageHolder.seekBar.setMax(chat_Models5.getWidth());
                            audioMessageHolder.seekBar.setProgress(chat_Models5.getPlaying_seek());
                        } else {
                            audioMessageHolder.seekBar.setMax(chat_Models5.getWidth());
                            audioMessageHolder.seekBar.setProgress(chat_Models5.getPlaying_seek());
                        }
                    }
                    ((RequestBuilder) ((RequestBuilder) glideRequestManager.v(baseUrl).f()).l(R.mipmap.action_profile)).into(audioMessageHolder.avatarImage);
                    return;
                }
                return;
            } else if (itemViewType == 4) {
                // Type 4, the user's own audio: same flow as type 3 plus the status icon, but no
                // avatar load.
                AudioReplyViewHolder audioReplyViewHolder = (AudioReplyViewHolder) holder;
                Chat_Models chat_Models6 = (Chat_Models) arrayList.get(position);
                // The status mapping below repeats the one used by types 17 and 14.
                audioReplyViewHolder.timeText.setText(z1_2.o(chat_Models6.getDatetime()));
                int status4 = chat_Models6.getStatus();
                ImageView imageView6 = audioReplyViewHolder.statusIcon;
                if (status4 == 0) {
                    imageView6.setColorFilter((ColorFilter) null);
                    ((RequestBuilder) glideRequestManager.u(R.drawable.msg_status_pending).e()).into(imageView6);
                } else if (chat_Models6.getStatus() == 1) {
                    ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_sent, glideRequestManager)).into(imageView6);
                    imageView6.setColorFilter((ColorFilter) null);
                } else if (chat_Models6.getStatus() == 2) {
                    ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_delivered, glideRequestManager)).into(imageView6);
                    imageView6.setColorFilter((ColorFilter) null);
                } else if (chat_Models6.getStatus() == 3) {
                    ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_delivered, glideRequestManager)).into(imageView6);
                    imageView6.setColorFilter(-16776961);
                } else if (chat_Models6.getStatus() == -1) {
                    ((RequestBuilder) FileUtils.loadIcon(R.drawable.msg_status_failed, glideRequestManager)).into(imageView6);
                    imageView6.setColorFilter((ColorFilter) null);
                }
                // Same labelled reply block as type 3: only a non-blank id other than "0" keeps
                // the strip visible.
                replyBlock:
                {
                    if (chat_Models6.getReply_id_chat() != null) {
                        int length12 = chat_Models6.getReply_id_chat().length();
                        for (int i12 = 0; i12 < length12; i12 += Character.charCount(Character.codePointAt(chat_Models6.getReply_id_chat(), i12))) {
                            if (!Character.isWhitespace(Character.codePointAt(chat_Models6.getReply_id_chat(), i12))) {
                                if (!chat_Models6.getReply_id_chat().equals("0")) {
                                    audioReplyViewHolder.replyLayout.setVisibility(0);
                                    audioReplyViewHolder.replyText.setText(chat_Models6.getReply_content());
                                    audioReplyViewHolder.replyTitle.setText(chat_Models6.getReply_text_title());
                                    break replyBlock;
                                }
                                break;
                            }
                        }
                    }
                    audioReplyViewHolder.replyLayout.setVisibility(8);
                }
                // A null file path returns right after the reply strip, leaving the controls as
                // the recycled view had them.
                if (chat_Models6.getFile_path() != null) {
                    String fileName2 = FileUtils.fileNameOf(chat_Models6, "/", 1, chat_Models6.getFile_path());
                    String existingFile2 = MediaUtils.findExistingFile(audioReplyViewHolder.itemView.getContext(), "audio", fileName2);
                    // A null lookup result shows the loading indicator, hides the controls and
                    // starts the request with an AudioReplyLoadCallback holding this holder and
                    // model.
                    if (existingFile2 == null) {
                        audioReplyViewHolder.loadingIndicator.setVisibility(0);
                        audioReplyViewHolder.playButton.setVisibility(8);
                        audioReplyViewHolder.durationText.setVisibility(8);
                        RequestBuilder r2 = glideRequestManager.r();
                        String file_path3 = chat_Models6.getFile_path();
                        RequestBuilder audioRequest2 = (GlideRequestBuilder) ((GlideRequestBuilder) r2).b0(file_path3);
                        audioRequest2.U(new AudioReplyLoadCallback(audioReplyViewHolder, chat_Models6), audioRequest2);
                        return;
                    }
                    // With a found name the controls are shown and filled from getWidth(),
                    // isIs_playing() and getPlaying_seek(), as for type 3.
                    audioReplyViewHolder.loadingIndicator.setVisibility(8);
                    audioReplyViewHolder.playButton.setVisibility(0);
                    audioReplyViewHolder.durationText.setVisibility(0);
                    audioReplyViewHolder.durationText.setText(z1_2.i(chat_Models6.getWidth()));
                    if (chat_Models6.isIs_playing()) {
                        glideRequestManager.u(R.drawable.audio_pause).into(audioReplyViewHolder.playButton);
                    } else {
                        glideRequestManager.u(R.drawable.audio_play).into(audioReplyViewHolder.playButton);
                    }
                    if (chat_Models6.getPlaying_seek() == 0) {
                        audioReplyViewHolder.seekBar.setMax(chat_Models6.getWidth());
                        audioReplyViewHolder.seekBar.setProgress(chat_Models6.getPlaying_seek());
                        return;
                    }
                    audioReplyViewHolder.seekBar.setMax(chat_Models6.getWidth());
                    audioReplyViewHolder.seekBar.setProgress(chat_Models6.getPlaying_seek());
                    return;
                }
                return;
            } else if (itemViewType == 13) {
                // Type 13, received text replying to another message, filled inline with avatar
                // and reply strip.
                ReplyTextHolder replyTextHolder = (ReplyTextHolder) holder;
                Chat_Models chat_Models7 = (Chat_Models) arrayList.get(position);
                String baseUrl2 = this.baseUrl;
                if (chat_Models7.getIs_new_day() != null) {
                    replyTextHolder.dateHeader.setVisibility(0);
                    replyTextHolder.dateHeader.setText(chat_Models7.getIs_new_day());
                } else {
                    replyTextHolder.dateHeader.setVisibility(8);
                }
                replyBlock:
                {
                    if (chat_Models7.getReply_id_chat() != null) {
                        int length13 = chat_Models7.getReply_id_chat().length();
                        for (int i13 = 0; i13 < length13; i13 += Character.charCount(Character.codePointAt(chat_Models7.getReply_id_chat(), i13))) {
                            if (!Character.isWhitespace(Character.codePointAt(chat_Models7.getReply_id_chat(), i13))) {
                                // Besides a non-blank id other than "0", the reply strip here also
                                // needs non-null getReply_content and getReply_text_title; a live
                                // id missing either one is hidden like a row with no reply.
                                if (!chat_Models7.getReply_id_chat().equals("0") && chat_Models7.getReply_content() != null && chat_Models7.getReply_text_title() != null) {
                                    replyTextHolder.replyTitle2.setVisibility(0);
                                    replyTextHolder.replyTitle2.setText(chat_Models7.getReply_content());
                                    replyTextHolder.timeText3.setText(chat_Models7.getReply_text_title());
                                    replyTextHolder.replyLayout2.setVisibility(0);
                                    break replyBlock;
                                }
                                break;
                            }
                        }
                    }
                    // The hidden branch still writes both reply texts before hiding the strip and
                    // its layout.
                    replyTextHolder.replyTitle2.setVisibility(8);
                    replyTextHolder.replyTitle2.setText(chat_Models7.getReply_content());
                    replyTextHolder.timeText3.setText(chat_Models7.getReply_text_title());
                    replyTextHolder.replyLayout2.setVisibility(8);
                }
                ((RequestBuilder) ((RequestBuilder) glideRequestManager.v(baseUrl2).f()).l(R.mipmap.action_profile)).into(replyTextHolder.statusIcon);
                // Only non-null message text is written into messageText3.
                if (chat_Models7.getMessages() != null) {
                    replyTextHolder.messageText3.setText(chat_Models7.getMessages());
                }
                // replyTitle2 gets the reply content and timeText3 the reply title, as in the
                // block above; they are written again after the block, and replyText2 receives the
                // message time.
                replyTextHolder.timeText3.setText(chat_Models7.getReply_text_title());
                replyTextHolder.replyTitle2.setText(chat_Models7.getReply_content());
                replyTextHolder.replyText2.setText(z1_2.o(chat_Models7.getDatetime()));
                // Same 20-character rule as type 17, applied to replyText2 and anchored to
                // messageText3 and contentLayout; unlike type 17, null text takes the short-text
                // branch.
                if (chat_Models7.getMessages() != null && chat_Models7.getMessages().length() >= 20) {
                    ConstraintLayout.LayoutParams e_23 = (ConstraintLayout.LayoutParams) replyTextHolder.replyText2.getLayoutParams();
                    e_23.s = -1;
                    e_23.l = -1;
                    e_23.j = replyTextHolder.messageText3.getId();
                    e_23.v = replyTextHolder.contentLayout.getId();
                    replyTextHolder.replyText2.setLayoutParams(e_23);
                    return;
                }
                ConstraintLayout.LayoutParams e_24 = (ConstraintLayout.LayoutParams) replyTextHolder.replyText2.getLayoutParams();
                e_24.s = replyTextHolder.messageText3.getId();
                e_24.l = replyTextHolder.messageText3.getId();
                e_24.v = -1;
                e_24.j = -1;
                replyTextHolder.replyText2.setLayoutParams(e_24);
                return;
            } else if (itemViewType == 9) {
                ((IncomingMediaViewHolder) holder).bindMessage((Chat_Models) arrayList.get(position), glideRequestManager, this.baseUrl, i4);
                return;
            } else if (itemViewType == 12) {
                // Type 12, received plain text with avatar, filled inline.
                TextMessageHolder textMessageHolder = (TextMessageHolder) holder;
                Chat_Models item = (Chat_Models) arrayList.get(position);
                String baseUrl3 = this.baseUrl;
                if (item.getIs_new_day() != null) {
                    textMessageHolder.dateHeader.setVisibility(0);
                    textMessageHolder.dateHeader.setText(item.getIs_new_day());
                } else {
                    textMessageHolder.dateHeader.setVisibility(8);
                }
                ((RequestBuilder) ((RequestBuilder) glideRequestManager.v(baseUrl3).f()).l(R.mipmap.action_profile)).into(textMessageHolder.thumbImage);
                if (item.getMessages() != null) {
                    textMessageHolder.messageText2.setText(item.getMessages());
                }
                textMessageHolder.timeText2.setText(z1_2.o(item.getDatetime()));
                // Null text or fewer than 20 chars takes the short anchoring; 20 or more the long
                // one. Example: a 19-char message takes this branch, a 20-char one the other.
                if (item.getMessages() == null || item.getMessages().length() < 20) {
                    ConstraintLayout.LayoutParams e_25 = (ConstraintLayout.LayoutParams) textMessageHolder.timeText2.getLayoutParams();
                    e_25.s = textMessageHolder.messageText2.getId();
                    e_25.l = textMessageHolder.messageText2.getId();
                    e_25.v = -1;
                    e_25.j = -1;
                    textMessageHolder.timeText2.setLayoutParams(e_25);
                } else {
                    ConstraintLayout.LayoutParams e_26 = (ConstraintLayout.LayoutParams) textMessageHolder.timeText2.getLayoutParams();
                    e_26.s = -1;
                    e_26.l = -1;
                    e_26.j = textMessageHolder.messageText2.getId();
                    e_26.v = textMessageHolder.contentLayout.getId();
                    textMessageHolder.timeText2.setLayoutParams(e_26);
                }
                return;
            } else if (itemViewType == 11) {
                ((IncomingFileViewHolder) holder).bindMessage((Chat_Models) arrayList.get(position), glideRequestManager, this.baseUrl, i4);
                return;
            } else if (itemViewType != 10) {
                // Null entries (type 7) hide the ad view with 8 (GONE); any type without a branch
                // here binds nothing.
                if (itemViewType == 7) {
                    ((NativeAdViewHolder) holder).adView.setVisibility(8);
                    return;
                }
                return;
            } else {
                ((OutgoingFileViewHolder) holder).bindMessage((Chat_Models) arrayList.get(position), glideRequestManager, this.baseUrl, i4);
                return;
            }
        }
    }

    /**
     * Builds one holder per view type. Each branch takes the row view for its layout, looks up
     * child views into the holder and wires listeners. The numbers tested here must match those
     * returned by getItemViewType and cast in onBindViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i == 1) {
            View inflate = Cp.j(parent, R.layout.chat_text_received, parent, false);
            MessageViewHolder messageViewHolder = new MessageViewHolder(inflate);
            // MiscUtils.bufferSize, when non-zero, overrides the message text size; 0 keeps the
            // size set in the layout.
            int i2 = MiscUtils.bufferSize;
            if (i2 != 0) {
                messageViewHolder.messageText.setTextSize(i2);
            }
            // Received-side holders go through setupTextListeners, which takes a
            // MessageViewHolder, so every holder passed there (ReplyTextHolder, TextMessageHolder,
            // IncomingMediaViewHolder, IncomingFileViewHolder and OutgoingFileViewHolder) must
            // extend it.
            setupTextListeners(messageViewHolder, parent);
            return messageViewHolder;
        } else if (i == 13) {
            // Type 13 fields take ids that differ from their names: replyText2 gets time_text,
            // statusIcon avatar_img, replyTitle2 reply_text and timeText3 reply_title, which is
            // how onBindViewHolder fills them.
            View inflate2 = Cp.j(parent, R.layout.chat_reply_received, parent, false);
            ReplyTextHolder replyTextHolder = new ReplyTextHolder(inflate2);
            replyTextHolder.messageText3 = inflate2.findViewById(R.id.message_text);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate2.findViewById(R.id.content_layout);
            TextView textView = (TextView) inflate2.findViewById(R.id.status_text);
            replyTextHolder.replyText2 = inflate2.findViewById(R.id.time_text);
            replyTextHolder.statusIcon = inflate2.findViewById(R.id.avatar_img);
            replyTextHolder.replyTitle2 = inflate2.findViewById(R.id.reply_text);
            replyTextHolder.timeText3 = inflate2.findViewById(R.id.reply_title);
            replyTextHolder.replyLayout2 = inflate2.findViewById(R.id.reply_layout);
            replyTextHolder.contentLayout = inflate2.findViewById(R.id.bubble_layout);
            replyTextHolder.dateHeader = inflate2.findViewById(R.id.date_header);
            // Applied after messageText3 is looked up, since the holder field is empty before
            // that.
            int i3 = MiscUtils.bufferSize;
            if (i3 != 0) {
                replyTextHolder.messageText3.setTextSize(i3);
            }
            setupTextListeners(replyTextHolder, parent);
            return replyTextHolder;
        } else if (i == 12) {
            // Type 12: timeText2 and contentLayout are kept because bind repositions timeText2
            // relative to messageText2 and contentLayout.
            View inflate3 = Cp.j(parent, R.layout.chat_text_thumb_received, parent, false);
            TextMessageHolder textMessageHolder = new TextMessageHolder(inflate3);
            textMessageHolder.messageText2 = inflate3.findViewById(R.id.message_text);
            TextView textView = (TextView) inflate3.findViewById(R.id.status_text);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate3.findViewById(R.id.footer_layout);
            textMessageHolder.timeText2 = inflate3.findViewById(R.id.time_text);
            textMessageHolder.thumbImage = inflate3.findViewById(R.id.avatar_img);
            textMessageHolder.contentLayout = inflate3.findViewById(R.id.bubble_layout);
            textMessageHolder.dateHeader = inflate3.findViewById(R.id.date_header);
            int i4 = MiscUtils.bufferSize;
            if (i4 != 0) {
                textMessageHolder.messageText2.setTextSize(i4);
            }
            setupTextListeners(textMessageHolder, parent);
            return textMessageHolder;
        } else if (i == 9) {
            // Type 9 keeps the views bindMessage uses and applies the text size override like
            // types 1, 13 and 12.
            View inflate4 = Cp.j(parent, R.layout.chat_media_received, parent, false);
            IncomingMediaViewHolder incomingMediaViewHolder = new IncomingMediaViewHolder(inflate4);
            incomingMediaViewHolder.messageText = inflate4.findViewById(R.id.message_text);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate4.findViewById(R.id.content_layout);
            incomingMediaViewHolder.timeText = inflate4.findViewById(R.id.time_text);
            incomingMediaViewHolder.messageImage = inflate4.findViewById(R.id.message_image);
            incomingMediaViewHolder.avatarImage = inflate4.findViewById(R.id.avatar_img);
            ConstraintLayout constraintLayout1 = (ConstraintLayout) inflate4.findViewById(R.id.bubble_layout);
            incomingMediaViewHolder.dateHeader = inflate4.findViewById(R.id.date_header);
            int i5 = MiscUtils.bufferSize;
            if (i5 != 0) {
                incomingMediaViewHolder.messageText.setTextSize(i5);
            }
            setupTextListeners(incomingMediaViewHolder, parent);
            return incomingMediaViewHolder;
        } else if (i == 11) {
            View inflate5 = Cp.j(parent, R.layout.chat_file_received, parent, false);
            IncomingFileViewHolder incomingFileViewHolder = new IncomingFileViewHolder(inflate5);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate5.findViewById(R.id.content_layout);
            TextView textView = (TextView) inflate5.findViewById(R.id.status_text);
            incomingFileViewHolder.timeText = inflate5.findViewById(R.id.time_text);
            incomingFileViewHolder.messageImage = inflate5.findViewById(R.id.message_image);
            incomingFileViewHolder.avatarImage = inflate5.findViewById(R.id.avatar_img);
            incomingFileViewHolder.replyText = inflate5.findViewById(R.id.reply_text);
            incomingFileViewHolder.replyTitle = inflate5.findViewById(R.id.reply_title);
            incomingFileViewHolder.replyLayout = inflate5.findViewById(R.id.reply_layout);
            ConstraintLayout constraintLayout1 = (ConstraintLayout) inflate5.findViewById(R.id.bubble_layout);
            incomingFileViewHolder.dateHeader = inflate5.findViewById(R.id.date_header);
            // Types 11 and 10 do not apply the bufferSize override.
            setupTextListeners(incomingFileViewHolder, parent);
            return incomingFileViewHolder;
        } else if (i == 10) {
            View inflate6 = Cp.j(parent, R.layout.chat_file_sent, parent, false);
            OutgoingFileViewHolder outgoingFileViewHolder = new OutgoingFileViewHolder(inflate6);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate6.findViewById(R.id.content_layout);
            TextView textView = (TextView) inflate6.findViewById(R.id.status_text);
            outgoingFileViewHolder.timeText = inflate6.findViewById(R.id.time_text);
            outgoingFileViewHolder.messageImage = inflate6.findViewById(R.id.message_image);
            outgoingFileViewHolder.avatarImage = inflate6.findViewById(R.id.avatar_img);
            outgoingFileViewHolder.dateHeader = inflate6.findViewById(R.id.date_header);
            setupTextListeners(outgoingFileViewHolder, parent);
            return outgoingFileViewHolder;
        } else if (i == 0) {
            // Sent-side holders use setupMessageListeners, which takes a TextMessageViewHolder and
            // applies bufferSize itself, so types 0, 18, 17, 14, 16 and 15 have no size code here.
            View inflate7 = Cp.j(parent, R.layout.chat_text_sent, parent, false);
            TextMessageViewHolder textMessageViewHolder = new TextMessageViewHolder(inflate7);
            setupMessageListeners(textMessageViewHolder, parent);
            return textMessageViewHolder;
        } else if (i == 18) {
            View inflate8 = Cp.j(parent, R.layout.chat_image_text_sent, parent, false);
            ImageMessageHolder imageMessageHolder = new ImageMessageHolder(inflate8);
            imageMessageHolder.messageText = inflate8.findViewById(R.id.message_text);
            imageMessageHolder.timeText = inflate8.findViewById(R.id.sent_time_text);
            imageMessageHolder.statusIcon = inflate8.findViewById(R.id.status_icon);
            imageMessageHolder.messageImage = inflate8.findViewById(R.id.message_image);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate8.findViewById(R.id.bubble_layout);
            ConstraintLayout constraintLayout1 = (ConstraintLayout) inflate8.findViewById(R.id.content_layout);
            // For type 18, contentLayout is the image_layout view, not content_layout.
            imageMessageHolder.contentLayout = (ConstraintLayout) inflate8.findViewById(R.id.image_layout);
            imageMessageHolder.dateHeader = inflate8.findViewById(R.id.date_header);
            setupMessageListeners(imageMessageHolder, parent);
            return imageMessageHolder;
        } else if (i == 17) {
            View inflate9 = Cp.j(parent, R.layout.chat_message_sent, parent, false);
            SentMessageViewHolder sentMessageViewHolder = new SentMessageViewHolder(inflate9);
            sentMessageViewHolder.messageText = inflate9.findViewById(R.id.message_text);
            sentMessageViewHolder.timeText = inflate9.findViewById(R.id.sent_time_text);
            sentMessageViewHolder.statusIcon = inflate9.findViewById(R.id.status_icon);
            sentMessageViewHolder.bubbleLayout = (ConstraintLayout) inflate9.findViewById(R.id.bubble_layout);
            // contentLayout is image_layout; the inline bind for type 17 moves it by the
            // 20-character rule relative to messageText and bubbleLayout.
            sentMessageViewHolder.contentLayout = (ConstraintLayout) inflate9.findViewById(R.id.image_layout);
            sentMessageViewHolder.dateHeader = inflate9.findViewById(R.id.date_header);
            setupMessageListeners(sentMessageViewHolder, parent);
            return sentMessageViewHolder;
        } else if (i == 14) {
            View inflate10 = Cp.j(parent, R.layout.chat_reply_sent, parent, false);
            ReplyTextViewHolder replyTextViewHolder2 = new ReplyTextViewHolder(inflate10);
            replyTextViewHolder2.messageText = inflate10.findViewById(R.id.message_text);
            replyTextViewHolder2.timeText = inflate10.findViewById(R.id.sent_time_text);
            replyTextViewHolder2.statusIcon = inflate10.findViewById(R.id.status_icon);
            replyTextViewHolder2.replyText = inflate10.findViewById(R.id.reply_text);
            replyTextViewHolder2.replyTitle = inflate10.findViewById(R.id.reply_title);
            replyTextViewHolder2.replyLayout = inflate10.findViewById(R.id.reply_layout);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate10.findViewById(R.id.bubble_layout);
            ConstraintLayout constraintLayout1 = (ConstraintLayout) inflate10.findViewById(R.id.image_layout);
            // date_header is looked up on every sent layout because each bind writes or hides it.
            replyTextViewHolder2.dateHeader = inflate10.findViewById(R.id.date_header);
            setupMessageListeners(replyTextViewHolder2, parent);
            return replyTextViewHolder2;
        } else if (i == 16) {
            View inflate11 = Cp.j(parent, R.layout.chat_status_image_sent, parent, false);
            StatusImageHolder statusImageHolder = new StatusImageHolder(inflate11);
            statusImageHolder.timeText = inflate11.findViewById(R.id.sent_time_text);
            statusImageHolder.statusIcon = inflate11.findViewById(R.id.status_icon);
            statusImageHolder.messageImage = inflate11.findViewById(R.id.message_image);
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate11.findViewById(R.id.bubble_layout);
            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate11.findViewById(R.id.image_layout);
            statusImageHolder.dateHeader = inflate11.findViewById(R.id.date_header);
            setupMessageListeners(statusImageHolder, parent);
            return statusImageHolder;
        } else if (i == 15) {
            View inflate12 = Cp.j(parent, R.layout.chat_reply_image_sent, parent, false);
            ReplyImageHolder replyImageHolder2 = new ReplyImageHolder(inflate12);
            replyImageHolder2.timeText = inflate12.findViewById(R.id.sent_time_text);
            replyImageHolder2.statusIcon = inflate12.findViewById(R.id.status_icon);
            replyImageHolder2.messageImage = inflate12.findViewById(R.id.message_image);
            replyImageHolder2.replyText = inflate12.findViewById(R.id.reply_text);
            replyImageHolder2.replyTitle = inflate12.findViewById(R.id.reply_title);
            replyImageHolder2.replyLayout = inflate12.findViewById(R.id.reply_layout);
            ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate12.findViewById(R.id.bubble_layout);
            ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate12.findViewById(R.id.image_layout);
            replyImageHolder2.dateHeader = inflate12.findViewById(R.id.date_header);
            setupMessageListeners(replyImageHolder2, parent);
            return replyImageHolder2;
        } else if (i == 3) {
            // Audio rows wire their own listeners and skip both setup methods. The listener
            // classes are shared and told apart only by the int argument: 0 or 1 for
            // PlaybackSeekListener, 5 or 6 for ActionClickListener.
            View inflate13 = Cp.j(parent, R.layout.chat_audio_received, parent, false);
            AudioMessageHolder audioMessageHolder = new AudioMessageHolder(inflate13);
            audioMessageHolder.avatarImage = (ImageView) inflate13.findViewById(R.id.avatar_img);
            audioMessageHolder.playButton = (ImageView) inflate13.findViewById(R.id.play_button);
            audioMessageHolder.seekBar = (SeekBar) inflate13.findViewById(R.id.progress);
            TextView loaderText = (TextView) inflate13.findViewById(R.id.audio_loader_text);
            audioMessageHolder.durationText = (TextView) inflate13.findViewById(R.id.audio_duration);
            ConstraintLayout mainView = (ConstraintLayout) inflate13.findViewById(R.id.audio_main_layout);
            audioMessageHolder.replyText = (TextView) inflate13.findViewById(R.id.reply_text);
            audioMessageHolder.replyTitle = (TextView) inflate13.findViewById(R.id.reply_title);
            audioMessageHolder.timeText = (TextView) inflate13.findViewById(R.id.audio_time_text);
            audioMessageHolder.loadingIndicator = (ProgressBar) inflate13.findViewById(R.id.audio_loading);
            audioMessageHolder.replyLayout = (LinearLayout) inflate13.findViewById(R.id.reply_layout);
            // The seek listener and the play button listener both get this adapter and the holder,
            // so they can reach chatList and the holder's views.
            audioMessageHolder.seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this, audioMessageHolder, 0));
            audioMessageHolder.playButton.setOnClickListener(new ActionClickListener(this, 5, audioMessageHolder));
            return audioMessageHolder;
        } else if (i == 4) {
            View inflate14 = Cp.j(parent, R.layout.chat_audio_sent, parent, false);
            AudioReplyViewHolder audioReplyViewHolder2 = new AudioReplyViewHolder(inflate14);
            audioReplyViewHolder2.playButton = (ImageView) inflate14.findViewById(R.id.play_button);
            audioReplyViewHolder2.seekBar = (SeekBar) inflate14.findViewById(R.id.progress);
            TextView loaderText = (TextView) inflate14.findViewById(R.id.audio_loader_text);
            audioReplyViewHolder2.durationText = (TextView) inflate14.findViewById(R.id.audio_duration);
            ConstraintLayout mainView = (ConstraintLayout) inflate14.findViewById(R.id.audio_main_layout);
            audioReplyViewHolder2.replyText = (TextView) inflate14.findViewById(R.id.reply_text);
            audioReplyViewHolder2.replyTitle = (TextView) inflate14.findViewById(R.id.reply_title);
            audioReplyViewHolder2.timeText = (TextView) inflate14.findViewById(R.id.audio_time_text);
            audioReplyViewHolder2.loadingIndicator = (ProgressBar) inflate14.findViewById(R.id.audio_loading);
            // statusIcon is looked up only in the sent audio row, matching the status mapping in
            // its bind.
            audioReplyViewHolder2.statusIcon = inflate14.findViewById(R.id.status_icon);
            audioReplyViewHolder2.replyLayout = (LinearLayout) inflate14.findViewById(R.id.reply_layout);
            audioReplyViewHolder2.seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this, audioReplyViewHolder2, 1));
            audioReplyViewHolder2.playButton.setOnClickListener(new ActionClickListener(this, 6, audioReplyViewHolder2));
            // Only the sent audio row gets a long-click menu; the received audio row has none.
            audioReplyViewHolder2.itemView.setOnLongClickListener(new ChatMenuLongClickListener(this, audioReplyViewHolder2, 1));
            return audioReplyViewHolder2;
        } else if (i == 7) {
            // Native ad row: each asset view is registered with NativeAdView so the Google Mobile
            // Ads SDK knows which child shows which asset.
            View inflate15 = Cp.j(parent, R.layout.ad_native_row, parent, false);
            NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(inflate15);
            NativeAdView nativeAdView = (NativeAdView) inflate15.findViewById(R.id.ad_view);
            // The holder keeps the NativeAdView, which onBindViewHolder hides for null entries.
            nativeAdViewHolder.adView = nativeAdView;
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            return nativeAdViewHolder;
        } else if (i == 5) {
            // Type 5: only the image view gets a click listener, with action 7; the row itself has
            // no click or long-click.
            View inflate16 = Cp.j(parent, R.layout.chat_image_bubble, parent, false);
            ImageMessageHolder2 imageMessageHolder2 = new ImageMessageHolder2(inflate16);
            ImageView imageView = (ImageView) inflate16.findViewById(R.id.bubble_image);
            imageMessageHolder2.messageImage = imageView;
            imageMessageHolder2.statusIcon = (ImageView) inflate16.findViewById(R.id.bubble_status_icon);
            imageMessageHolder2.contentLayout = (LinearLayout) inflate16.findViewById(R.id.bubble_image_layout);
            imageView.setOnClickListener(new ActionClickListener(this, 7, imageMessageHolder2));
            return imageMessageHolder2;
        } else {
            // Any other type number gets an empty row from item_empty.
            View inflate17 = Cp.j(parent, R.layout.item_empty, parent, false);
            return new EmptyViewHolder(inflate17);
        }
    }

    /**
     * Null checks are needed because not every layout passed here has messageText, replyLayout
     * or messageImage. Click and long-click on the whole item are always set.
     */
    public final void setupTextListeners(MessageViewHolder viewHolder, ViewGroup parentView) {
        // The link, hashtag and mention handlers come from ActionCallback 29, CallbackHub 0 and
        // MentionClickHandler 0; setupMessageListeners uses other classes and ids for the same
        // events.
        SocialTextView textView = viewHolder.messageText;
        if (textView != null) {
            textView.setOnHyperlinkClickListener(new ActionCallback(29));
            textView.setOnHashtagClickListener(new CallbackHub(0));
            textView.setOnMentionClickListener(new MentionClickHandler(0));
        }
        // The reply strip uses ChatReplyClickListener with 0 and the whole row the same class with
        // 1, so one listener class serves both targets.
        View replyLayout = viewHolder.replyLayout;
        if (replyLayout != null) {
            replyLayout.setOnClickListener(new ChatReplyClickListener(this, viewHolder, 0));
        }
        viewHolder.itemView.setOnClickListener(new ChatReplyClickListener(this, viewHolder, 1));
        // NotificationClickListener also receives the parent view; its last argument is 1 here and
        // 2 for sent rows.
        View imageView = viewHolder.messageImage;
        if (imageView != null) {
            imageView.setOnClickListener(new NotificationClickListener(this, viewHolder, parentView, 1));
        }
        // ChatItemLongClickListener also receives the parent view, unlike the sent-side
        // ChatMenuLongClickListener.
        viewHolder.itemView.setOnLongClickListener(new ChatItemLongClickListener(this, viewHolder, parentView, 0));
    }

    /**
     * Sent-side counterpart of setupTextListeners: the same targets with different listener
     * classes and ids, and it applies the bufferSize text size that onCreateViewHolder applies
     * separately for received rows.
     */
    public final void setupMessageListeners(TextMessageViewHolder viewHolder, ViewGroup parentView) {
        // Link, hashtag and mention handlers are set from MentionClickListener 28, ActionCallback
        // 28 and MentionClickListener 29.
        SocialTextView textView = viewHolder.messageText;
        if (textView != null) {
            textView.setOnHyperlinkClickListener(new MentionClickListener(28));
            textView.setOnHashtagClickListener(new ActionCallback(28));
            textView.setOnMentionClickListener(new MentionClickListener(29));
        }
        // The text size is applied only when the layout has a messageText view and bufferSize is
        // non-zero.
        if (textView != null) {
            int i = MiscUtils.bufferSize;
            if (i != 0) {
                textView.setTextSize(i);
            }
        }
        // The reply strip gets ChatTextClickListener with 0 and the row the same class with 1.
        View replyLayout = viewHolder.replyLayout;
        if (replyLayout != null) {
            replyLayout.setOnClickListener(new ChatTextClickListener(this, viewHolder, 0));
        }
        // The image view is wired only where the layout has one, such as the image and status
        // image rows.
        View imageView = viewHolder.messageImage;
        if (imageView != null) {
            imageView.setOnClickListener(new NotificationClickListener(this, viewHolder, parentView, 2));
        }
        // itemView gets a click and a long-click listener for every holder passed in, whatever
        // child views it has.
        viewHolder.itemView.setOnClickListener(new ChatTextClickListener(this, viewHolder, 1));
        viewHolder.itemView.setOnLongClickListener(new ChatMenuLongClickListener(this, viewHolder, 0));
    }

    /**
     * Empties the chat after resetting pagingController: previousTotal 0, with loading and
     * exhausted both set to true. A null pagingController is skipped, but a null chatList throws.
     */
    public final void clearMessages() {
        ScrollPager scrollPager = this.pagingController;
        if (scrollPager != null) {
            scrollPager.previousTotal = 0;
            scrollPager.loading = true;
            scrollPager.exhausted = true;
        }
        // Cleared before notifying, so the redraw sees zero rows.
        this.chatList.clear();
        // notifyDataSetChanged rebinds from scratch, since the removed range is not reported item
        // by item.
        notifyDataSetChanged();
    }

    /**
     * Swaps the whole list for the given one with the same pager reset as clearMessages. Entries
     * are copied by reference into chatList; the caller's list object is not kept.
     */
    public final void replaceMessages(List list) {
        ScrollPager scrollPager = this.pagingController;
        if (scrollPager != null) {
            scrollPager.previousTotal = 0;
            scrollPager.loading = true;
            scrollPager.exhausted = true;
        }
        ArrayList arrayList = this.chatList;
        // The old size is saved before clear() because it is passed to f after the list has
        // changed; e then gets 0 and the new size. Example: 40 old rows and 25 new gives f(40) and
        // e(0, 25).
        int size = arrayList.size();
        // Passing chatList itself leaves it empty, since it is cleared before addAll reads it; a
        // null list throws from addAll after chatList is already empty and the pager reset.
        arrayList.clear();
        arrayList.addAll(list);
        f(size);
        e(0, list.size());
    }
}
