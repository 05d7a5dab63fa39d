/*
 * Posts a notification for a full-message push, parsing the "map" JSON into a UserInfo and forcing
 * its type to "7" before it is sent on. The account stored for the token chooses both the screen a
 * tap opens and the channel, icon and texts, using the same active test twice so the two choices
 * always agree. Inactive accounts see only their title and a fixed string, never the comment. The
 * payload, channel id and notification id are fields shared across calls on one instance.
 */
package notifications;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.A9;

import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Change_Account;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import D.H_2;
import D.t_2;
import E.f_2;
import com.google.gson.Gson;
import push.PushMessage;
import collection.DataMap;

public final class FullMessageAlertNotifier {
    public UserInfo payload;
    public NotificationChannel channel;
    public String channelId;

    /**
     * Set from the payload's number id and used as both the request code and the notification id.
     */
    public int notificationId;

    public final void notify(final PushMessage remoteMessage, final String currentToken, final MyFCMService service) {


        // Pushes without a "map" entry are ignored.
        if (((DataMap) remoteMessage.getData()).getOrDefault("map", null) != null) {

            Gson gson = new Gson();
            // A parse error is swallowed; only a non-null payload continues.
            try {
                payload = gson.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), UserInfo.class);
            } catch (Exception e) {
                e.fillInStackTrace();

            }
            if (payload != null) {
                // With no stored account for the token, no notification is posted.
                Account_Status account = DB_Manager_User.DB_Manager(service).accounts_do().get_accounts_by_id(currentToken);
                if (account != null) {
                    final t_2 withNotificationChannel;
                    final Intent intent;
                    // Overwrites whatever type the sender sent, so the opened screen always
                    // receives "7".
                    payload.setType(String.valueOf(7));
                    // Only the exact string "1" counts as active; every other value takes the
                    // account-switching path.
                    if (account.getAccount_active_status().equals("1")) {
                        intent = new Intent(service, FullMessagUsernotify.class);
                    } else {

                        // The account rides along as an extra, and CLEAR_TOP clears activities
                        // above an existing instance of this screen.
                        intent = new Intent(service, Change_Account.class);
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("account", account);
                    }

                    // Attached after setType, so the extra carries type "7".
                    intent.putExtra("data", payload);

                    if (payload.getNumberId() != null) {
                        @SuppressLint("UnspecifiedImmutableFlag") final PendingIntent pendingIntent;

                        try {
                            // "15" gives 15; "x1" or "9999999999" throw and give 0, so such pushes
                            // overwrite one another.
                            notificationId = Integer.parseInt(payload.getNumberId());
                        } catch (Exception r) {
                            notificationId = 0;
                        }
                        // A matching PendingIntent for this request code is reused with its extras
                        // replaced, so a tap opens the latest payload.
                        pendingIntent = PendingIntent.getActivity(
                                service.getApplicationContext(),
                                notificationId,
                                intent,
                                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        );


                        if (account.getAccount_active_status().equals("1")) {

                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                String name = service.getString(R.string.channel_display_of_messages_from_members);
                                String description = service.getString(R.string.channel_display_of_messages_from_members);


                                compat.NotificationChannelHelper.prepare();
                                // The active branch takes its channel id from the field, which the
                                // inactive branch sets below.
                                channel = A9.e(channelId, name);
                                channel.setDescription(description);
                                NotificationManager notificationValid = service.getSystemService(NotificationManager.class);
                                if (notificationValid != null) {
                                    notificationValid.createNotificationChannel(channel);
                                }

                            }
                            withNotificationChannel = new t_2(service,
                                    channelId);
                            withNotificationChannel.y.icon = R.drawable.modern_logonarrservicefule;
                            // Only the comment is shown here, at default priority, with no second
                            // line and no action button.
                            withNotificationChannel.e = t_2.c(payload.getComment());
                            withNotificationChannel.g = pendingIntent;
                            withNotificationChannel.d(Notification.FLAG_AUTO_CANCEL, true);
                            withNotificationChannel.j = Notification.PRIORITY_DEFAULT;


                        } else {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                String name = service.getString(R.string.Notifications_of_inactive_accounts);
                                String description = service.getString(R.string.Notifications_of_inactive_accounts);
                                NotificationChannel channelNo = channels.ChannelFactory.inactiveAccountsChannel(name);
                                channelNo.setDescription(description);
                                NotificationManager notificationValid = service.getSystemService(NotificationManager.class);
                                if (notificationValid != null) {
                                    notificationValid.createNotificationChannel(channelNo);
                                }

                            }
                            channelId = "notifications_of_inactive_accounts";
                            withNotificationChannel = new t_2(service,
                                    "notifications_of_inactive_accounts");
                            withNotificationChannel.y.icon = R.drawable.ic_report_gmailerrorred_black_24dp;
                            // A title "Shop" becomes "[Shop]"; the second line is a fixed resource
                            // string, so the message text stays hidden.
                            withNotificationChannel.e = t_2.c("[" + account.getUser_title() + "]");
                            withNotificationChannel.f = t_2.c(service.getString(R.string.messages_for_you));
                            withNotificationChannel.g = pendingIntent;
                            withNotificationChannel.d(Notification.FLAG_AUTO_CANCEL, true);
                            withNotificationChannel.j = Notification.PRIORITY_DEFAULT;
                            // Adds a "show" action pointing at the same PendingIntent as a tap on
                            // the body.
                            withNotificationChannel.a(R.drawable.ic_report_gmailerrorred_black_24dp, service.getString(R.string.show), pendingIntent);

                        }

                        H_2 notificationValid = new H_2(service);
                        // Without the permission the method returns after building, and nothing is
                        // posted.
                        if (f_2.a(service, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // Uses the same number as the request code, so an equal number id replaces
                        // the earlier notification.
                        notificationValid.b(
                                notificationId,
                                withNotificationChannel.b());
                    }
                }
            }
        }


    }

}
