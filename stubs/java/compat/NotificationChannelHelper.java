// Stand-in for androidx.core's API-26 helpers (obfuscated name): prepare() is the class-load marker the code
// calls before building a channel; pinShortcut asks the launcher to pin a shortcut.
package compat;

import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

public final class NotificationChannelHelper {
    public static void prepare() {
    }

    public static boolean pinShortcut(ShortcutManager manager, ShortcutInfo info, IntentSender callback) {
        return manager.requestPinShortcut(info, callback);
    }
}
