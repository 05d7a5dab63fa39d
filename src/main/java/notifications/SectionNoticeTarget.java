/*
 * Posts a section notice once an image result arrives. j passes the delivered bitmap to the t_2
 * instance, while b passes the app logo decoded from resources; otherwise both build the same
 * notification on the "horoscope_section_notices" channel. Each stores its t_2 in holder.first and
 * posts it under id 1, so a new notice replaces the previous one. f does nothing.
 */
package notifications;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.MultiCallback;
import D.H_2;
import D.t_2;
import E.f_2;
import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import w2.b_2;
import x2.c_2;

public final class SectionNoticeTarget extends b_2 {
    public final MultiCallback holder;
    public final MyFCMService service;
    public final Intent intent;
    public final String title;
    public final String body;

    public SectionNoticeTarget(MultiCallback holder, MyFCMService service, Intent intent, String title, String body) {
        this.holder = holder;
        this.service = service;
        this.intent = intent;
        this.title = title;
        this.body = body;
    }

    @Override
    public final void j(@NonNull Object obj, @Nullable c_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        // API 31 and above get a different flag value, while older releases get
        // FLAG_UPDATE_CURRENT alone. With the fixed request code 1, every notice shares one
        // PendingIntent slot, and FLAG_UPDATE_CURRENT loads the newest intent's extras into it.
        @SuppressLint("UnspecifiedImmutableFlag") PendingIntent resultPendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this.service.getApplicationContext(), 1, this.intent, 167772160) : PendingIntent.getActivity(this.service.getApplicationContext(), 1, this.intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel is set up through the holder before a t_2 is created for that channel id.
        MultiCallback.createNotificationChannel(this.holder, this.service);
        t_2 builder = new t_2(this.service, "horoscope_section_notices");
        builder.y.icon = R.drawable.logo;
        builder.e(bitmap);
        builder.e = t_2.c(this.title);
        builder.f = t_2.c(this.body);
        builder.g = resultPendingIntent;
        builder.d(16, true);
        // Uses the system default notification sound.
        builder.f(Settings.System.DEFAULT_NOTIFICATION_URI);
        builder.j = Notification.PRIORITY_HIGH;
        // Saved on the holder before the permission check, so it is kept even when nothing gets
        // posted.
        this.holder.first = builder;
        H_2 notificationManager = new H_2(this.service);
        if (f_2.a(this.service.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Read back from holder.first with a cast to t_2, then posted under the fixed id 1.
        notificationManager.b(1, ((t_2) this.holder.first).b());
    }

    @Override
    public final void b(@Nullable Drawable drawable) {
        @SuppressLint("UnspecifiedImmutableFlag") PendingIntent resultPendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this.service.getApplicationContext(), 1, this.intent, 167772160) : PendingIntent.getActivity(this.service.getApplicationContext(), 1, this.intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // b decodes the logo resource and passes that bitmap instead; every other step matches j.
        Bitmap decodeResource = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.logo);
        MultiCallback.createNotificationChannel(this.holder, this.service);
        t_2 builder = new t_2(this.service, "horoscope_section_notices");
        builder.y.icon = R.drawable.logo;
        builder.e(decodeResource);
        builder.e = t_2.c(this.title);
        builder.f = t_2.c(this.body);
        builder.g = resultPendingIntent;
        builder.d(16, true);
        builder.f(Settings.System.DEFAULT_NOTIFICATION_URI);
        builder.j = Notification.PRIORITY_HIGH;
        this.holder.first = builder;
        H_2 notificationManager = new H_2(this.service);
        if (f_2.a(this.service.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationManager.b(1, ((t_2) this.holder.first).b());
    }

    @Override
    public final void f(@Nullable Drawable drawable) {
    }
}
