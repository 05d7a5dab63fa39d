/*
 * On finger lift or cancel over the list, decides whether a swipe went far enough to start a reply
 * and, if so, fills the activity's reply bar from the swiped message. It shares state with
 * SwipeCallback, setting its released flag and reading its dragged view and dp conversion. It
 * never consumes the touch.
 */
package app.swipe;

import chatui.ChatSwipeListener;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.R;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final SwipeCallback swipeCallback;
    public final RecyclerView.ViewHolder holder;

    public SwipeTouchListener(SwipeCallback swipeCallback, RecyclerView.ViewHolder viewHolder) {
        this.swipeCallback = swipeCallback;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SwipeCallback swipeCallback = this.swipeCallback;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // MotionEvent action 3 is ACTION_CANCEL and 1 is ACTION_UP; any other action clears
        // released.
        if (motionEvent.getAction() == 3) {
            swipeCallback.released = true;
        } else if (motionEvent.getAction() == 1) {
            swipeCallback.released = true;
        } else {
            swipeCallback.released = false;
        }
        if (swipeCallback.released) {
            View swipedView = swipeCallback.view;
            // The absolute translation is used, so 100dp in either direction counts; at density 3
            // that is 300 px.
            if (Math.abs(swipedView.getTranslationX()) >= swipeCallback.dpToPx(100)) {
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                ChatSwipeListener handler = swipeCallback.chatAdapter;
                // A negative binding position leaves the holder without a message to look up, so
                // nothing happens.
                if (bindingAdapterPosition >= 0) {
                    Chatmessage chatmessage = handler.activity;
                    // The adapter position indexes the activity's messages list directly, and
                    // replyModel is assigned even when the check below then rejects the reply.
                    chatmessage.replyModel = (Chat_Models) chatmessage.messages.get(bindingAdapterPosition);
                    // Own messages with status -1 or 0 cannot be replied to.
                    if ((chatmessage.replyModel.getStatus() != -1 || chatmessage.replyModel.getId_user() != Account_Status.getProfile_settings(chatmessage).getId_user())
                            && (chatmessage.replyModel.getStatus() != 0 || chatmessage.replyModel.getId_user() != Account_Status.getProfile_settings(chatmessage).getId_user())) {
                        // The reply bar is filled and shown before the type check, so type 0 keeps
                        // the raw message text set here.
                        chatmessage.replyContentView.setText(chatmessage.replyModel.getMessages());
                        chatmessage.subtitleView.setText(chatmessage.userTitle);
                        chatmessage.replyLayout.setVisibility(0);
                        chatmessage.replyToId = chatmessage.replyModel.getId_ch();
                        // Type 6 shows the voice label; other non-zero types show their text when
                        // it is non-empty and the media label otherwise.
                        if (chatmessage.replyModel.getMessages_type() != 0) {
                            if (chatmessage.replyModel.getMessages_type() != 6) {
                                if (chatmessage.replyModel.getMessages() != null && !chatmessage.replyModel.getMessages().isEmpty()) {
                                    chatmessage.replyContentView.setText(chatmessage.replyModel.getMessages());
                                    return false;
                                }
                                chatmessage.replyContentView.setText(chatmessage.getResources().getString(R.string.reply_media_label));
                                return false;
                            }
                            chatmessage.replyContentView.setText(chatmessage.getResources().getString(R.string.reply_voice_label));
                            return false;
                        }
                    }
                }
            }
        }
        // Returning false leaves the event unhandled, so the RecyclerView still processes it.
        return false;
    }
}
