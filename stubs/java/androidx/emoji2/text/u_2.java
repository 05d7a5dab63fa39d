// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer (obfuscated): c holds its flags.
package androidx.emoji2.text;

public class u_2 {
    public int c;
}
