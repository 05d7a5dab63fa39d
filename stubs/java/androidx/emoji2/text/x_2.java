// Stand-in for androidx.emoji2.text.UnprecomputeTextOnModificationSpannable (obfuscated): wraps a Spannable.
package androidx.emoji2.text;

import android.text.Spannable;
import android.text.SpannableString;

public class x_2 extends SpannableString {
    public x_2(Spannable text) {
        super(text);
    }
}
