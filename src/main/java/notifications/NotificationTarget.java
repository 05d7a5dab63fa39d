/*
 * Posts a notification once its large-icon bitmap has loaded, with the kind choosing the
 * behaviour. Kinds 0 and 1 create the messages channel on API 26 and later and post a notification
 * that opens NewMessage. They then read the stored token and the last server id and enqueue
 * getMessagesByLastIdAllCategories, whose result TokenSyncCallback handles with the same kind. Any
 * other kind posts on service.chatChannelId with the PendingIntent held in data and makes no
 * request. data must match the kind: a TypedWrapper for 0, an ActionDispatcher for 1 and a
 * PendingIntent otherwise, or the cast throws.
 */
package notifications;

import compat.AppNotificationManager;
import compat.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import app.network.ApiClient;
import retrofit2.Call;
import channels.ChannelFactory;
import app.db.migration.ListAdapterHelper;
import app.measurement.ActionDispatcher;
import app.version.TypedWrapper;
import images.ImageTarget;
import permissions.PermissionChecker;
import app.chat.api.ChatService;
import transitions.ImageTransition;

import prisavan.msgatiplus.Main_App.NewMessage;
import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;

public final class NotificationTarget extends ImageTarget {


    /**
     * 0 or 1 selects the sync branches. Any other value, including the 2 set by the second
     * constructor, selects the plain chat post.
     */
    public final int kind;

    /**
     * Its type depends on kind. The channel-creating branches write the new channel back into this
     * object.
     */
    public final Object data;

    public final MyFCMService service;

    /**
     * Serves as both the PendingIntent request code and the notification id. Distinct ids
     * therefore keep distinct pending intents and notifications.
     */
    public final int notificationId;

    public final String title;

    public final String text;


    /**
     * The kind comes last here, after title and text. The second constructor has no kind parameter
     * and always uses 2.
     */
    public NotificationTarget(Object obj, MyFCMService myFCMService, int i, String str, String str2, int i2) {
        this.kind = i2;
        this.data = obj;
        this.service = myFCMService;
        this.notificationId = i;
        this.title = str;
        this.text = str2;
    }

    private final void clearLoading(Drawable placeholder) {
    }

    private final void clearError(Drawable errorDrawable) {
    }

    private final void clearFallback(Drawable fallbackDrawable) {
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        int i = this.kind;
    }

    @Override
    public void onResourceReady(Object obj, ImageTransition transition) {


        switch (this.kind) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                Intent intent = new Intent(this.service, NewMessage.class);
                // Both API branches use notificationId as the request code. Only the flag value
                // differs, by SDK level.
                PendingIntent activity = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this.service.getApplicationContext(), this.notificationId, intent, 167772160) : PendingIntent.getActivity(this.service.getApplicationContext(), this.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                TypedWrapper typedWrapper = (TypedWrapper) this.data;
                int i = Build.VERSION.SDK_INT;
                // Notification channels exist only from API 26, so older devices skip creation and
                // post directly.
                if (i >= 26) {

                    // The channel name and its description both come from Messages_channel_name.
                    String string = this.service.getString(R.string.Messages_channel_name);

                    String string2 = this.service.getString(R.string.Messages_channel_name);

                    NotificationChannel channel = ChannelFactory.createChannel(string);
                    // The channel is stored in the wrapper before registration, so whoever holds
                    // the TypedWrapper can reach it afterwards.
                    typedWrapper.value = channel;
                    ((NotificationChannel) channel).setDescription(string2);
                    NotificationManager notificationManager = (NotificationManager) this.service.getSystemService(NotificationManager.class);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel((NotificationChannel) typedWrapper.value);
                    }
                }
                NotificationBuilder notificationBuilder = new NotificationBuilder(this.service, "notifactioon_messages");
                notificationBuilder.notification.icon = R.drawable.ic_notification;
                notificationBuilder.setLargeIcon(bitmap);
                notificationBuilder.contentTitle = NotificationBuilder.toText(this.title);
                notificationBuilder.contentText = NotificationBuilder.toText(this.text);
                notificationBuilder.contentIntent = activity;
                notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                // Priority 0 here and in case 1, against 1 in the default chat branch.
                notificationBuilder.priority = 0;
                AppNotificationManager notificationManager2 = new AppNotificationManager(this.service);
                // The token sync below also depends on this permission. Without it neither the
                // notification nor the request happens.
                if (PermissionChecker.checkPermission(this.service.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                    notificationManager2.notify(this.notificationId, notificationBuilder.build());
                    // Mode 0 opens the private preferences file "all", which holds "token" and
                    // "token_sent".
                    SharedPreferences sharedPreferences = this.service.getSharedPreferences("all", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();

                    // The request resumes from the highest server id already stored in the request
                    // table.
                    int last_sid = ListAdapterHelper.getInstance(this.service).getRequestDao().getLastServerId();
                    String token = sharedPreferences.getString("token", "0");

                    boolean tokenSent = sharedPreferences.getBoolean("token_sent", false);

                    // A missing token reads as "0". It is written back with token_sent false, so
                    // the request reports the token as not sent. For example, on first run token
                    // is "0" and the flag sent is 0.
                    if (token.equals("0")) {
                        edit.putString("token", token);
                        edit.putBoolean("token_sent", false);
                        edit.apply();
                        tokenSent = false;
                    }

                    // The last argument i is the device SDK level, for example 34 on API 34. The
                    // sent flag is 1 only when token_sent was true.
                    Call call = ((ChatService) ApiClient.getInstance().service).getMessagesByLastIdAllCategories(last_sid, "sar", token, "0", tokenSent == true ? 1 : 0, 1000, this.service.getPackageName(), i);
                    int sentFlag = tokenSent == true ? 1 : 0;

                    // The editor is passed along so that TokenSyncCallback can record token_sent
                    // after a non-empty reply. Mode 0 matches this kind.
                    call.enqueue(new TokenSyncCallback(sentFlag, edit, this.service, 0));
                    return;
                }
                return;

            // Same steps as case 0, except that data is an ActionDispatcher whose target receives
            // the channel and the callback gets mode 1.
            case 1:
                Bitmap bitmap1 = (Bitmap) obj;
                Intent intent1 = new Intent(this.service, NewMessage.class);
                PendingIntent activity2 = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(this.service.getApplicationContext(), this.notificationId, intent1, 167772160) : PendingIntent.getActivity(this.service.getApplicationContext(), this.notificationId, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                ActionDispatcher typedWrapper1 = (ActionDispatcher) this.data;
                int i1 = Build.VERSION.SDK_INT;
                if (i1 >= 26) {

                    String string = this.service.getString(R.string.Messages_channel_name);

                    String string2 = this.service.getString(R.string.Messages_channel_name);

                    NotificationChannel channel = ChannelFactory.createChannel(string);
                    typedWrapper1.target = channel;
                    ((NotificationChannel) channel).setDescription(string2);
                    NotificationManager notificationManager = (NotificationManager) this.service.getSystemService(NotificationManager.class);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel((NotificationChannel) typedWrapper1.target);
                    }
                }
                NotificationBuilder notificationBuilder2 = new NotificationBuilder(this.service, "notifactioon_messages");
                notificationBuilder2.notification.icon = R.drawable.ic_notification;
                notificationBuilder2.setLargeIcon(bitmap1);
                notificationBuilder2.contentTitle = NotificationBuilder.toText(this.title);
                notificationBuilder2.contentText = NotificationBuilder.toText(this.text);
                notificationBuilder2.contentIntent = activity2;
                notificationBuilder2.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                notificationBuilder2.priority = 0;
                AppNotificationManager notificationManager3 = new AppNotificationManager(this.service);
                if (PermissionChecker.checkPermission(this.service.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                    notificationManager3.notify(this.notificationId, notificationBuilder2.build());
                    SharedPreferences sharedPreferences2 = this.service.getSharedPreferences("all", 0);
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();

                    int last_sid2 = ListAdapterHelper.getInstance(this.service).getRequestDao().getLastServerId();
                    String token2 = sharedPreferences2.getString("token", "0");

                    boolean tokenSent2 = sharedPreferences2.getBoolean("token_sent", false);

                    if (token2.equals("0")) {
                        edit2.putString("token", token2);
                        edit2.putBoolean("token_sent", false);
                        edit2.apply();
                        tokenSent2 = false;
                    }

                    // i1 is again the SDK level. The other arguments mirror case 0.
                    Call call2 = ((ChatService) ApiClient.getInstance().service).getMessagesByLastIdAllCategories(last_sid2, "sar", token2, "0", tokenSent2 == true ? 1 : 0, 1000, this.service.getPackageName(), i1);
                    int sentFlag2 = tokenSent2 == true ? 1 : 0;

                    // The callback mode is 1 here, matching this case.
                    call2.enqueue(new TokenSyncCallback(sentFlag2, edit2, this.service, 1));
                    return;
                }
                return;


            // Posts only on the service's chat channel with the caller's PendingIntent. No
            // preferences are read and no request is sent.
            default:
                Bitmap bitmap2 = (Bitmap) obj;
                NotificationBuilder notificationBuilder3 = new NotificationBuilder(this.service, this.service.chatChannelId);
                notificationBuilder3.notification.icon = R.drawable.ic_notification;
                notificationBuilder3.setLargeIcon(bitmap2);
                notificationBuilder3.contentTitle = NotificationBuilder.toText(this.title);
                notificationBuilder3.contentText = NotificationBuilder.toText(this.text);
                // Fails with ClassCastException unless data is a PendingIntent, which the second
                // constructor guarantees.
                notificationBuilder3.contentIntent = (PendingIntent) this.data;
                notificationBuilder3.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                notificationBuilder3.priority = 1;
                AppNotificationManager notificationManager4 = new AppNotificationManager(this.service);
                if (PermissionChecker.checkPermission(this.service.getApplicationContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                    notificationManager4.notify(this.notificationId, notificationBuilder3.build());
                    return;
                }
                return;

        }
    }
    /**
     * Fixes kind at 2, so objects built here always take the default branch.
     */
    public NotificationTarget(MyFCMService myFCMService, String str, String str2, PendingIntent pendingIntent, int i) {
        this.kind = 2;
        this.service = myFCMService;
        this.title = str;
        this.text = str2;
        this.data = pendingIntent;
        this.notificationId = i;
    }

}
