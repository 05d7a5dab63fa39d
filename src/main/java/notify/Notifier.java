package notify;

import android.content.Context;

/**
 * Keeps the phone number that MediaUtils.subscribeNotifications registers for notifications.
 */
public final class Notifier {
    public static void register(Context context, String phone) {
        context.getSharedPreferences("all", 0).edit().putString("user_phone", phone).apply();
    }
}
