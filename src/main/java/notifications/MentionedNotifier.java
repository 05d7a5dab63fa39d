/*
 * Builds and posts a notification from a mention push. It parses the "map" payload and looks up
 * the stored account for currentToken. It returns without posting if there is no map, the parse
 * throws, or the payload, the account or its number id is null. An active account ("1") opens the
 * post directly and shows the mention's author and comment. Any other account goes to
 * Change_Account with the account attached, on the inactive-accounts channel, and shows only the
 * account title. Payload, channel, channel id and notification id stay in the fields after each
 * call.
 */
package notifications;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;

import D.H_2;
import D.t_2;
import E.f_2;
import com.google.gson.Gson;
import channels.ChannelFactory;
import collection.DataMap;
import push.PushMessage;

import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Change_Account;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;

/**
 * A "mentioned" push (someone named the user in a comment): its "map" JSON becomes a UserInfo of
 * type 4, which opens the post in FullMessagUsernotify, through Change_Account for an inactive
 * account, like the other post notifiers.
 */
public final class MentionedNotifier {
    public UserInfo payload;
    public android.app.NotificationChannel channel;
    public String channelId;
    public int notificationId;

    public final void createFullMessageNotificationMentioned(PushMessage remoteMessage, String currentToken, MyFCMService service) {
        String map = ((DataMap) remoteMessage.getData()).getOrDefault("map", null);
        if (map == null) return;
        try {
            payload = new Gson().fromJson(map, UserInfo.class);
        } catch (Exception e) {
            return;
        }
        Account_Status account = DB_Manager_User.DB_Manager(service).accounts_do().get_accounts_by_id(currentToken);
        if (payload == null || account == null || payload.getNumberId() == null) return;
        payload.setType(String.valueOf(4));
        boolean active = "1".equals(account.getAccount_active_status());
        Intent intent = new Intent(service, active ? FullMessagUsernotify.class : Change_Account.class);
        if (!active) {
            // If Change_Account is already in the task, the activities above it are closed rather
            // than a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("account", account);
        }
        intent.putExtra("data", payload);
        try {
            // The number id is both the notification id and the PendingIntent request code. A
            // later mention with the same id therefore replaces this notification and, through
            // FLAG_UPDATE_CURRENT, its intent extras. An unparsable id falls back to 0, which all
            // such mentions share.
            notificationId = Integer.parseInt(payload.getNumberId());
        } catch (Exception e) {
            notificationId = 0;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(service.getApplicationContext(), notificationId, intent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (!active) {
            channelId = "notifications_of_inactive_accounts";
        }
        String name = service.getString(active ? R.string.user_commend : R.string.Notifications_of_inactive_accounts);
        channel = active ? ChannelFactory.create(channelId, name) : ChannelFactory.inactiveAccountsChannel(name);
        channel.setDescription(name);
        service.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        t_2 builder = new t_2(service, channelId);
        builder.y.icon = R.drawable.ic_notify_comment_icon;
        builder.e = t_2.c(active ? payload.getName() : "[" + account.getUser_title() + "]");
        builder.f = t_2.c(active ? payload.getComment() : service.getString(R.string.messages_for_you));
        builder.g = pendingIntent;
        builder.d(Notification.FLAG_AUTO_CANCEL, true);
        builder.j = Notification.PRIORITY_DEFAULT;
        // Channel and builder are already set up at this point; without the notification
        // permission the notification is simply not posted.
        if (f_2.a(service, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) return;
        new H_2(service).b(notificationId, builder.b());
    }
}
