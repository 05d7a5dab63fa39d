package app.chat.handlers;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.view.inputmethod.EditorInfo;

/**
 * Static helpers for app shortcuts and editor input.
 */
public abstract class ComposerUtils {

    /** Does nothing. */
    public static void noop() {}

    /**
     * ShortcutInfo.Builder needs API 25. The fixed id post_plus means every builder targets the
     * same shortcut.
     */
    public static ShortcutInfo.Builder createShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "post_plus");
    }

    /**
     * contentMimeTypes also needs API 25.
     */
    public static void setContentMimeTypes(EditorInfo outAttrs, String[] mimeTypes) {
        outAttrs.contentMimeTypes = mimeTypes;
    }
}
