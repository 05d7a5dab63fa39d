/*
 * Turns one push into at most one posted notification: the "map" JSON is parsed, the account
 * stored for the token is looked up, and its active flag chooses the tap target, channel, texts
 * and priority. Parsing, the lookup and a non-null number id must all succeed, in that order, or
 * the call ends quietly. The payload, the id and the channel id are fields, so they persist on the
 * instance between calls.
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
import android.os.Build;

import com.google.android.gms.internal.ads.A9;

import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.Privacypolicy;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Change_Account;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import D.H_2;
import D.t_2;
import E.f_2;
import com.google.gson.Gson;
import push.PushMessage;
import collection.DataMap;

/**
 * Turns an account-status push into a notification. The JSON under data key "map" becomes a
 * UserInfo, and the tap target depends on whether the stored account for currentToken is
 * active.
 */
public final class AccountStatusNotifier {
    public NotificationChannel channel;
    /**
     * Serves as both the PendingIntent request code and the posted notification id, so pushes with
     * the same number id replace each other.
     */
    public int notificationId;
    public UserInfo payload;
    /**
     * The inactive branch writes "notifications_of_inactive_accounts" here; the active branch
     * passes this field as its channel id.
     */
    public String channelId;

    public final void notify(final PushMessage remoteMessage, final String currentToken, final MyFCMService service) {


        // A missing or null "map" entry ends the call with nothing posted.
        if (((DataMap) remoteMessage.getData()).getOrDefault("map", null) != null) {



            Gson gson = new Gson();
            // Malformed JSON makes fromJson throw; the exception is swallowed and the null check
            // below decides whether to go on.
            try {
                payload = gson.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), UserInfo.class);
            } catch (Exception e) {
                e.fillInStackTrace();

            }
            if(payload!=null) {
                // A null result means no account is stored for this token, and nothing is shown.
                Account_Status account = DB_Manager_User.DB_Manager(service).accounts_do().get_accounts_by_id(currentToken);

                if (account != null) {
                    final Intent intent;

                    // Calling equals on the literal sends a null status to the inactive branch;
                    // only the exact string "1" counts as active.
                    if ("1".equals(account.getAccount_active_status())) {
                        intent = new Intent(service, Privacypolicy.class);
                    } else {

                        // Inactive accounts open the account-switching screen with the account
                        // attached, and CLEAR_TOP drops any activities above an existing instance
                        // of it.
                        intent = new Intent(service, Change_Account.class);
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("account", account);
                    }


                    intent.putExtra("data", payload);
                    intent.putExtra("url", payload.getType());


                    // Without a number id the method stops here.
                    if (payload.getNumberId() != null) {
                        @SuppressLint("UnspecifiedImmutableFlag") final PendingIntent pendingIntent;
                        try {
                            // "42" gives 42, while "abc" or "3000000000" throw and give 0, so
                            // every unparseable id shares slot 0.
                            notificationId = Integer.parseInt(payload.getNumberId());
                        } catch (Exception r) {
                            notificationId = 0;
                        }
                        final t_2 withNotificationChannel;

                        // With FLAG_UPDATE_CURRENT, a repeat request code with a matching intent
                        // reuses the existing PendingIntent but takes the new extras, so a tap
                        // delivers the newest payload.
                        pendingIntent = PendingIntent.getActivity(
                                service.getApplicationContext(),
                                notificationId,
                                intent,

                                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT

                        );


                        if ("1".equals(account.getAccount_active_status())) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String name = service.getString(R.string.channel_of_notices_for_account);
                                String description = service.getString(R.string.channel_of_notices_for_account);
                                compat.NotificationChannelHelper.prepare();
                                channel = A9.e(channelId, name);
                                channel.setDescription(description);
                                // Re-creating an existing channel id does not add a second
                                // channel, so this can run on every push.
                                NotificationManager notificationValid = service.getSystemService(NotificationManager.class);
                                if (notificationValid != null) {
                                    notificationValid.createNotificationChannel(channel);
                                }

                            }
                            withNotificationChannel = new t_2(service,
                                    channelId);
                            withNotificationChannel.y.icon = R.drawable._18;
                            // Active accounts see the payload name and comment directly, at high
                            // priority.
                            withNotificationChannel.e = t_2.c(payload.getName());
                            withNotificationChannel.f = t_2.c(payload.getComment());
                            withNotificationChannel.g = pendingIntent;
                            withNotificationChannel.d(16, true);
                            withNotificationChannel.j = Notification.PRIORITY_HIGH;


                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
                            withNotificationChannel.y.icon = R.drawable._18;
                            // The bracketed title comes from the stored account, e.g. "Shop" gives
                            // "[Shop]", and the name and comment share the second line, e.g.
                            // "Order" and "ready" give "Order ready".
                            withNotificationChannel.e = t_2.c("[" + account.getUser_title() + "]");
                            withNotificationChannel.f = t_2.c(payload.getName() + " " + payload.getComment());
                            withNotificationChannel.g = pendingIntent;
                            withNotificationChannel.d(Notification.FLAG_AUTO_CANCEL, true);
                            withNotificationChannel.j = Notification.PRIORITY_HIGH;
                            // A second tap target reuses the same PendingIntent under the "show"
                            // label.
                            withNotificationChannel.a(R.drawable.ic_report_gmailerrorred_black_24dp, service.getString(R.string.show), pendingIntent);

                        }

                        H_2 notificationValid = new H_2(service);
                        // The notification is fully built first; any permission result other than
                        // PERMISSION_GRANTED returns silently, and the built notification is
                        // dropped.
                        if (f_2.a(service, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        notificationValid.b(
                                notificationId,
                                withNotificationChannel.b());


                    }
                }
            }
        }

    }
}
