package chat;

/** The chat open on screen (set by Chatmessage while resumed): its conversation and own user id. */
public final class CurrentChatState {
    public int conversationId;
    public String userId;
}
