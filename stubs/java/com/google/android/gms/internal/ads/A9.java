// Stand-in for a Mobile Ads internal (obfuscated A9): the notification-channel helper.
package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
public final class A9 {
    // a notification channel of default importance
    public static NotificationChannel e(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
