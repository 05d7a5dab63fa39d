/*
 * Turns a report push into a notification. The "map" JSON becomes a ReportNotice and the account
 * stored for the token is looked up; a tap always opens the same user screen, with CLEAR_TOP and
 * the account added only for inactive accounts. The request code and notification id both come
 * from the clock in whole seconds, so pushes in different seconds stack as separate notifications.
 * Active accounts get default priority, inactive ones high priority plus a "show" action, and both
 * show the bracketed title and the report type.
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

import java.util.Date;

import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import D.H_2;
import D.t_2;
import E.f_2;
import com.google.gson.Gson;
import push.PushMessage;
import collection.DataMap;

public final class MainAccountNotifier {
    /**
     * Kept as a field, so the last parsed report stays on the instance.
     */
    public ReportNotice report;
    public String channelId;
    public NotificationChannel channel;

    public final void notify(final PushMessage remoteMessage, final String currentToken, final MyFCMService service) {


        // A push without "map" is ignored.
        if (((DataMap) remoteMessage.getData()).getOrDefault("map", null) != null) {


            Gson gson = new Gson();
            try {
                // Parse errors are swallowed; the null check below decides.
                report = gson.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), ReportNotice.class);
            } catch (Exception r) {
                r.fillInStackTrace();
            }
            if (report != null) {


                final t_2 withNotificationChannel;
                // No stored account for the token means nothing is posted.
                final Account_Status account = DB_Manager_User.DB_Manager(service).accounts_do().get_accounts_by_id(currentToken);
                if (account != null) {
                    final Intent intent;
                    // Both branches pick the same screen; only the inactive one clears activities
                    // above an existing instance and attaches the account.
                    if (account.getAccount_active_status().equals("1")) {
                        intent = new Intent(service, Mainusercaty.class);
                    } else {
                        intent = new Intent(service, Mainusercaty.class);
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("account", account);
                    }

                    // A report without an id is not posted.
                    if (report.getIdReport() != null) {

                        @SuppressLint("UnspecifiedImmutableFlag") final PendingIntent pendingIntent;

                        long timestamp = 0;
                        try {
                            // Milliseconds divided by 1000 give whole seconds, e.g. 86,400,500 ms
                            // becomes 86,400, which is cast to int as the request code; two
                            // reports within one second share the code, and FLAG_UPDATE_CURRENT
                            // puts the later intent's extras into it.
                            timestamp = (long) ((new Date().getTime()) / 1000);
                        } catch (Exception r) {

                        }
                        pendingIntent = PendingIntent.getActivity(
                                service.getApplicationContext(),
                                (int) timestamp,
                                intent,
                                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        );


                        // The active test again, here deciding channel and priority.
                        if (account.getAccount_active_status().equals("1")) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                String name = service.getString(R.string.Notifications_of_general_administrative_interest);
                                String description = service.getString(R.string.Notifications_of_general_administrative_interest);

                                compat.NotificationChannelHelper.prepare();
                                // The channel id comes from the field, which the inactive branch
                                // sets.
                                channel = A9.e(channelId, name);
                                channel.setDescription(description);
                                NotificationManager notificationValid = service.getSystemService(NotificationManager.class);
                                if (notificationValid != null) {
                                    notificationValid.createNotificationChannel(channel);
                                }

                            }
                            withNotificationChannel = new t_2(service,
                                    channelId);
                            withNotificationChannel.y.icon = R.drawable.ic_report_gmailerrorred_black_24dp;
                            // A title "Weekly" shows as "[Weekly]", with the report type as the
                            // second line.
                            withNotificationChannel.e = t_2.c("[" + report.getTitle() + "]");

                            withNotificationChannel.f = t_2.c(report.getReportType());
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
                            // Stored in the shared field; the same literal goes to t_2 below.
                            channelId = "notifications_of_inactive_accounts";
                            withNotificationChannel = new t_2(service,
                                    "notifications_of_inactive_accounts");
                            withNotificationChannel.y.icon = R.drawable.ic_report_gmailerrorred_black_24dp;
                            withNotificationChannel.e = t_2.c("[" + report.getTitle() + "]");
                            withNotificationChannel.f = t_2.c(report.getReportType());
                            withNotificationChannel.g = pendingIntent;
                            withNotificationChannel.d(Notification.FLAG_AUTO_CANCEL, true);
                            // Inactive accounts get high priority, unlike the default on the
                            // active path.
                            withNotificationChannel.j = Notification.PRIORITY_HIGH;
                            // A "show" action reuses the tap PendingIntent.
                            withNotificationChannel.a(R.drawable.ic_report_gmailerrorred_black_24dp, service.getString(R.string.show), pendingIntent);


                        }

                        H_2 notificationValid = new H_2(service);
                        // If the permission is not granted, the method returns silently after
                        // building.
                        if (f_2.a(service.getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // Reads the clock again instead of reusing timestamp, so the id usually
                        // equals the request code but differs if a second boundary passes between
                        // the two reads; reports within one second replace each other.
                        notificationValid.b(
                                (int) ((new Date().getTime()) / 1000),
                                withNotificationChannel.b());

                    }
                }
            }
        }

    }
}
