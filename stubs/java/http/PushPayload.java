// Stand-in for androidx.emoji2 EmojiProcessor's result getter (b).
package http;

public interface PushPayload {
    Object b();
}
