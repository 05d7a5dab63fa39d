// Stand-in for the social text view library's tag span.
package mention;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class MentionSpan extends CharacterStyle {
    public MentionSpan(Object style, Object colors, boolean bold, int kind, Object extra) {
    }

    @Override
    public void updateDrawState(TextPaint paint) {
    }
}
