// Stand-in for androidx.emoji2.text.EmojiCompat's emoji process callback (obfuscated).
package androidx.emoji2.text;

public interface m_2 {
    boolean f(CharSequence text, int start, int end, u_2 emoji);
}
