package callbacks;

import java.util.function.IntPredicate;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

/**
 * Matches the index of the open chat's message that a "chat_status" broadcast is about (same
 * id_ch).
 */
public final class SameMessagePredicate implements IntPredicate {
    public final Chatmessage chatmessage;
    public final Chat_Models status;

    public SameMessagePredicate(Chatmessage chatmessage, Chat_Models status) {
        this.chatmessage = chatmessage;
        this.status = status;
    }

    @Override
    public boolean test(int index) {
        String id = chatmessage.messages.get(index).getId_ch();
        return id != null && id.equals(status.getId_ch());
    }
}
