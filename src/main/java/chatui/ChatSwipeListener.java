package chatui;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;

/** The chat screen that a swipe-to-reply (SwipeCallback / SwipeTouchListener) fills the reply bar of. */
public final class ChatSwipeListener {
    public final Chatmessage activity;

    public ChatSwipeListener(Chatmessage activity) {
        this.activity = activity;
    }
}
