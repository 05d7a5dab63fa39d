// Stand-in for androidx.emoji2.text.TypefaceEmojiSpan (obfuscated): with no emoji font it leaves text unchanged.
package androidx.emoji2.text;

import android.text.style.CharacterStyle;
import android.text.TextPaint;

public class v_2 extends CharacterStyle {
    public final u_2 emoji;

    public v_2(u_2 emoji) {
        this.emoji = emoji;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
    }
}
