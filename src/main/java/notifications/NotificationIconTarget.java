/*
 * Posts the user-to-user notification with the sender's photo once j receives it, for the
 * UserByUserNotifier that created this target on its active-account path. It writes a new t_2 into
 * the owner's builder field and reads the owner's channel id, payload and notification id when j
 * runs, not when the target was made. f does nothing.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import D.H_2;
import D.t_2;
import E.f_2;
import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import w2.b_2;
import x2.c_2;

public final class NotificationIconTarget extends b_2 {
    /**
     * Because the owner's fields are read late, another notify call on the owner before j runs
     * changes the texts and id used here.
     */
    public final UserByUserNotifier owner;
    public final MyFCMService service;
    public final PendingIntent pendingIntent;

    public NotificationIconTarget(UserByUserNotifier owner, MyFCMService service, PendingIntent pendingIntent) {
        this.owner = owner;
        this.service = service;
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void j(@NonNull Object obj, @Nullable c_2 transition) {
        // The result is cast to Bitmap; any other type throws ClassCastException.
        Bitmap bitmap = (Bitmap) obj;
        this.owner.builder = new t_2(this.service,
                this.owner.channelId);
        this.owner.builder.y.icon = R.drawable.ic_action_icon_ecommerce_white;
        this.owner.builder.e(bitmap);
        this.owner.builder.e = t_2.c(this.owner.payload.getName());
        this.owner.builder.f = t_2.c(this.owner.payload.getComment());
        this.owner.builder.g = this.pendingIntent;
        this.owner.builder.d(16, true);
        this.owner.builder.j = Notification.PRIORITY_HIGH;
        H_2 notificationValid = new H_2(this.service);
        // Returns quietly without posting when the permission is not granted.
        if (f_2.a(this.service.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        notificationValid.b(
                this.owner.notificationId,
                this.owner.builder.b());
    }

    @Override
    public final void f(@Nullable Drawable drawable) {
    }
}
