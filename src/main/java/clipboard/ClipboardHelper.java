/*
 * Copies text to the clipboard as plain text and confirms it with a short toast; it also loads a
 * drawable resource from a context.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import prisavan.msgatiplus.R;

/** Copies a text to the clipboard and says so. */
public final class ClipboardHelper {
    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever was on the clipboard; "text" is the clip's label, not its content.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, context.getString(R.string.remark), Toast.LENGTH_SHORT).show();
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
