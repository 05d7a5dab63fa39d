package app.chat.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.view.inputmethod.EditorInfo;

import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Mainusercaty;

/**
 * Static helpers for app shortcuts and editor input.
 */
public abstract class ComposerUtils {

    /** Does nothing. */
    public static void noop() {}

    /**
     * ShortcutInfo.Builder needs API 25. The fixed id post_plus means every builder targets the
     * same shortcut, named and opening Mainusercaty as the pre-25 shortcut does.
     */
    public static ShortcutInfo.Builder createShortcutBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "post_plus").setShortLabel(context.getString(R.string.misplususers))
                .setIntent(new Intent(context, Mainusercaty.class).setAction(Intent.ACTION_MAIN));
    }

    /**
     * contentMimeTypes also needs API 25.
     */
    public static void setContentMimeTypes(EditorInfo outAttrs, String[] mimeTypes) {
        outAttrs.contentMimeTypes = mimeTypes;
    }
}
