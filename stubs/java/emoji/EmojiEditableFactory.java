// Stand-in for androidx.emoji2.viewsintegration.EmojiEditableFactory (obfuscated name): the shared factory.
package emoji;

import android.text.Editable;

public class EmojiEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EmojiEditableFactory INSTANCE;
    public static Class<?> WATCHER_CLASS;
}
