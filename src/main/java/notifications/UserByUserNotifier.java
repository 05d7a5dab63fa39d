/*
 * Handles a user-to-user message push: the "map" JSON becomes a UserInfo with its type forced to
 * "3", and the account stored for the token picks the tap target. For an active account the method
 * creates the channel and starts a Glide bitmap load of the sender's photo at 300 by 300, handing
 * over a NotificationIconTarget that builds and posts later from this object's fields. For an
 * inactive account it builds and posts here. The target reads payload, builder, channelId and
 * notificationId from this object late, so a second notify before the target's j runs changes what
 * the first one posts.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.l_2;

import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Change_Account;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.UserByUser;
import D.H_2;
import D.t_2;
import E.f_2;
import com.google.gson.Gson;
import push.PushMessage;
import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;
import collection.DataMap;

public final class UserByUserNotifier {
    public UserInfo payload;
    public NotificationChannel channel;
    /**
     * Written by the inactive branch here and by NotificationIconTarget on the active path.
     */
    public t_2 builder;
    /**
     * Request code and notification id; the target reads it when posting.
     */
    public int notificationId;
    public String channelId;

    public final void notify(final PushMessage remoteMessage, final String currentToken, final MyFCMService service) {

        // A missing "map" is ignored.
        if (((DataMap) remoteMessage.getData()).getOrDefault("map", null) != null) {


            Gson gson = new Gson();
            try {
                // Parse errors are swallowed; the null check below decides.
                payload = gson.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), UserInfo.class);
            } catch (Exception e) {
                e.fillInStackTrace();

            }
            if (payload != null) {
                // A null account means nothing is posted.
                Account_Status account = DB_Manager_User.DB_Manager(service).accounts_do().get_accounts_by_id(currentToken);

                if (account != null) {
                    final Intent intent;
                    // Only "1" is active; any other value opens the account-switching screen with
                    // the account extra and CLEAR_TOP.
                    if (account.getAccount_active_status().equals("1")) {
                        intent = new Intent(service, UserByUser.class);
                    } else {

                        intent = new Intent(service, Change_Account.class);
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("account", account);
                    }
                    // Set after the intent exists but before the payload is attached, so the extra
                    // carries type "3".
                    payload.setType(String.valueOf(3));

                    intent.putExtra("data", payload);


                    // No number id means no notification.
                    if (payload.getNumberId() != null) {
                        @SuppressLint("UnspecifiedImmutableFlag") final PendingIntent pendingIntent;
                        try {
                            // "8" gives 8; "abc" or "5000000000" throw and give 0, so all such
                            // pushes share one id.
                            notificationId = Integer.parseInt(payload.getNumberId());
                        } catch (Exception r) {
                            notificationId = 0;
                        }
                        // FLAG_UPDATE_CURRENT gives a matching PendingIntent the new extras, so a
                        // tap opens the latest payload.
                        pendingIntent = PendingIntent.getActivity(
                                service.getApplicationContext(),
                                notificationId,
                                intent,
                                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        );


                        if (account.getAccount_active_status().equals("1")) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                String name = service.getString(R.string.channel_name_second);
                                String description = service.getString(R.string.channel_name_second);


                                compat.NotificationChannelHelper.prepare();
                                // The channel id comes from the field, which only the inactive
                                // branch below assigns.
                                channel = channels.ChannelFactory.create(channelId, name);
                                channel.setDescription(description);
                                NotificationManager notificationValid = service.getSystemService(NotificationManager.class);
                                if (notificationValid != null) {
                                    notificationValid.createNotificationChannel(channel);
                                }

                            }


                            // the notification is posted by the target once the photo has loaded
                            l_2 request = ((GlideRequestBuilder) ((GlideRequestManager) Glide.with(service.getApplicationContext())).asBitmap().load(payload.getPhoto())).override(300, 300).build();
                            // The target gets this instance and the PendingIntent; nothing is
                            // posted in this method on the active path, so the permission check
                            // happens inside the target.
                            request.U(new NotificationIconTarget(this,
                                    service, pendingIntent), request);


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
                            // Stored in the field as well as passed to t_2 below.
                            channelId = "notifications_of_inactive_accounts";
                            builder = new t_2(service,
                                    "notifications_of_inactive_accounts");
                            builder.y.icon = R.drawable.ic_report_gmailerrorred_black_24dp;
                            // A title "Shop" shows as "[Shop]" over a fixed string, so the message
                            // comment stays hidden.
                            builder.e = t_2.c("[" + account.getUser_title() + "]");
                            builder.f = t_2.c(service.getString(R.string.messages_for_you));
                            builder.g = pendingIntent;
                            builder.d(Notification.FLAG_AUTO_CANCEL, true);
                            builder.j = Notification.PRIORITY_DEFAULT;
                            // A "show" action reuses the tap PendingIntent.
                            builder.a(R.drawable.ic_report_gmailerrorred_black_24dp, service.getString(R.string.show), pendingIntent);


                            H_2 notificationValid = new H_2(service);
                            // If the permission is not granted, the method returns silently after
                            // building.
                            if (f_2.a(service.getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }

                            // Posted here only on the inactive path, under the same number as the
                            // request code.
                            notificationValid.b(
                                    notificationId,
                                    builder.b());
                        }

                    }
                }
            }
        }
    }

}
