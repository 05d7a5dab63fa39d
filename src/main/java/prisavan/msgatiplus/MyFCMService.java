/*
 * Receives push messages and turns them into notifications, chat database writes, broadcasts to an
 * open chat screen and follow-up API calls. The dispatcher c first needs a non-empty data map and
 * a sender. A payload with a "type" is routed by that type, but only when its "id_u" matches a
 * stored account; a payload without a type is routed by the topic in getFrom(). The store_like,
 * commend and store_comment cases share one shape: check a preference, parse a JSON "map" with
 * Gson, choose a target activity by whether the account is active, register a channel on Android O
 * and later, build, check POST_NOTIFICATIONS, then notify. The chat_new and chat_status cases
 * compare the payload with a CurrentChatState read from z1_2.b before choosing between a broadcast
 * and an alert, while d stores a new token and showChatNotification handles the "chat" type.
 */
package prisavan.msgatiplus;

import dates.DateFormatHelper;

import alerts.AppNotificationManager;

import alerts.NotificationBuilder;

import permissions.PermissionChecker;

import notifications.AccountStatusHandler;
import notifications.AccountStatusNotifier;
import notifications.ConversationNotificationTarget;
import notifications.ConversationRecommendationTarget;
import notifications.FullMessageAlertNotifier;
import notifications.FullMessageNotifier;
import notifications.MainAccountNotifier;
import notifications.MentionedNotifier;
import notifications.MessageSyncCallback;
import notifications.NotificationHolder;
import notifications.NotificationTarget;
import notifications.ReportNotice;
import notifications.SectionNoticeTarget;
import notifications.UserByUserNotifier;
import notifications.UserInfo;

import compat.NotificationChannelHelper;

import app.data.CallbackDispatcher;
import app.data.MultiCallback;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import push.PushMessage;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.ads.A9;
import com.google.android.gms.internal.measurement.z1_2;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.chat.api.ChatService;
import app.chat.api.GlideRequestBuilder;
import app.chat.api.GlideRequestManager;

import channels.ChannelFactory;
import chat.CurrentChatState;
import com.google.gson.Gson;
import app.measurement.ActionDispatcher;
import app.network.ApiClient;
import push.TokenStore;
import app.media.MediaUtils;
import app.version.TypedWrapper;

import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.User_Section.Change_Account;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Conversation;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.Store.Store_Full_Notifi;

import collection.DataMap;

/**
 * Holds two fields as instance state: the chat channel id and the channel last built by
 * showChatNotification. Every other value lives in locals of one call, so apart from these fields,
 * the shared preferences and the database, each push is handled on its own.
 */
public class MyFCMService extends FirebaseMessagingService {
    /**
     * Channel id shared by the chat_new notification holder and by showChatNotification, so both
     * kinds of chat alert use the same id; changing it changes the id that both register and post
     * under.
     */
    public final String chatChannelId = "messages_chat";
    /**
     * Within this class it is assigned only in showChatNotification, on Android O and later, and
     * then registered with the NotificationManager. It stays null until that path has run on such
     * a device; the other cases keep their channels in locals or in notifier objects.
     */
    public NotificationChannel channel;

    /**
     * Entry point for each incoming push. The data map is read through DataMap casts, and nothing
     * happens when it is empty or the sender is null. With a "type" value the payload must also
     * name a stored account in "id_u", and the type string then picks a case; a type with no
     * matching case falls through the switch, which has no default, and does nothing. Without a
     * type the sender topic picks the action. Several cases return early when notification
     * permission is missing, and that return ends the whole call.
     */
    @Override
    public final void c(final PushMessage remoteMessage) {
        // Both start null so that a payload missing either key skips the typed dispatch; id_u is
        // read only after a type has been found.
        String type = null;
        String id_u = null;
        // Guards all the work: an empty data map or a null sender produces no effect at all, not
        // even topic handling.
        if (!((DataMap) remoteMessage.getData()).isEmpty() && remoteMessage.getFrom() != null) {
            // getOrDefault gives null for a missing key, so type stays null and the topic branch
            // further down runs instead. Example: data {"title":"Hi"} sent from
            // "/topics/msgatiplus" has no type and reaches the topic handler.
            if (remoteMessage.getData() != null && ((DataMap) remoteMessage.getData()).getOrDefault("type", null) != null) {
                type = (String) ((DataMap) remoteMessage.getData()).getOrDefault("type", null);
            }
            if (type != null) {

                // id_u chooses which local account the push is for. Later it is compared with
                // chatState.userId, and in chat_status it is parsed with Integer.parseInt, so
                // those paths need it to be a decimal number.
                id_u = (String) ((DataMap) remoteMessage.getData()).getOrDefault("id_u", null);

                // A push for an account that is not in the local accounts table is dropped without
                // any output. Several cases repeat this lookup to get the Account_Status object
                // itself, because only its non-null result is kept here.
                if (id_u != null && DB_Manager_User.DB_Manager(MyFCMService.this).accounts_do().get_accounts_by_id(id_u) != null) {
                    switch (type) {
                        // Plain chat alerts are built from the delimited map payload with no
                        // preference check and no database write. The field layout is described at
                        // showChatNotification.
                        case "chat":
                            showChatNotification(remoteMessage);
                            break;
                        case "follow":

                            // A stored 0, which is also the default when the key was never
                            // written, means follow alerts are on; any other value turns them off.
                            // The like, comment and chat cases read their own keys from the same
                            // user_setting file by the same rule.
                            SharedPreferences user_prefs4 =
                                    getSharedPreferences("user_setting", Context.MODE_PRIVATE);
                            int notifaction_follow = user_prefs4.getInt("notifaction_follow", 0);
                            if (notifaction_follow == 0) {
                                // The notifier is set up through public fields before notify is
                                // called, so these assignments must come before the call. Its
                                // channel is set to null and only a channel id is supplied.
                                UserByUserNotifier followNotifier = new UserByUserNotifier();
                                followNotifier.notificationId = 0;
                                followNotifier.channel = null;
                                followNotifier.channelId = "noti_follow";
                                followNotifier.notify(remoteMessage, id_u, MyFCMService.this);
                            }
                            break;
                        case "like":
                            // Like alerts read the notifaction_like key, which store_like also
                            // reads, so one setting controls both kinds of alert.
                            SharedPreferences user_prefs =
                                    getSharedPreferences("user_setting", Context.MODE_PRIVATE);
                            int notifaction_like = user_prefs.getInt("notifaction_like", 0);
                            if (notifaction_like == 0) {
                                FullMessageNotifier likeNotifier = new FullMessageNotifier();
                                likeNotifier.channel = null;
                                likeNotifier.channelId = "noti_like";
                                likeNotifier.notify(remoteMessage, id_u, MyFCMService.this);
                            }
                            break;
                        // Store likes build their notification inline instead of through a
                        // notifier. The preference, the map, a successful parse, a stored account
                        // and a non-null number id must all be present; if any of them is missing
                        // the case ends with no output.
                        case "store_like":
                            SharedPreferences prefs2 =
                                    getSharedPreferences("user_setting", Context.MODE_PRIVATE);
                            int l = prefs2.getInt("notifaction_like", 0);
                            if (l == 0) {
                                // The map value is a JSON string, and it is parsed into UserInfo
                                // only when it is present.
                                if (((DataMap) remoteMessage.getData()).getOrDefault("map", null) != null) {
                                    Gson jsonEncoder = new Gson();
                                    UserInfo user;
                                    // Malformed JSON is caught and treated as a missing payload,
                                    // so a bad push is ignored instead of stopping the service
                                    // with an exception.
                                    try {
                                        user = jsonEncoder.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), UserInfo.class);
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                        user = null;
                                    }
                                    if (user != null) {
                                        // The account is read again, not reused from the gate
                                        // above, to get the row whose active status and title
                                        // decide the intent and the text.
                                        Account_Status account = DB_Manager_User.DB_Manager(MyFCMService.this).accounts_do().get_accounts_by_id(id_u);
                                        if (account != null) {
                                            Intent notificationIntent;
                                            // Only an account_active_status of exactly "1" opens
                                            // the store detail screen. Any other value sends the
                                            // user to Change_Account with the account attached, so
                                            // they can switch to it first. CLEAR_TOP is added only
                                            // on that account-switch path.
                                            if (account.getAccount_active_status().equals("1")) {
                                                notificationIntent = new Intent(this, Store_Full_Notifi.class);
                                            } else {
                                                notificationIntent = new Intent(this, Change_Account.class);
                                                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                notificationIntent.putExtra("account", account);
                                            }
                                            // The type 6 is written into the payload before the
                                            // payload is attached as the "data" extra, so the
                                            // receiving screen sees this value and not the
                                            // server's. The commend case writes 2 and
                                            // store_comment writes 5.
                                            user.setType(String.valueOf(6));
                                            notificationIntent.putExtra("data", user);
                                            // When the number id is missing, no notification is
                                            // made at all, even though a failed parse below would
                                            // fall back to 0.
                                            if (user.getNumberId() != null) {
                                                int numberID = 0;
                                                try {
                                                    // A non-numeric id such as "abc" leaves numberID at
                                                    // 0, while "42" gives 42. The same value then serves
                                                    // as the PendingIntent request code and as the
                                                    // notification id.
                                                    numberID = Integer.parseInt(user.getNumberId());
                                                } catch (Exception ignored) {
                                                }
                                                PendingIntent pendingIntent;

                                                // The request code keeps the pending intents of
                                                // different items apart. FLAG_UPDATE_CURRENT makes a
                                                // repeat with the same code and intent replace the
                                                // stored extras with this payload.
                                                pendingIntent = PendingIntent.getActivity(getApplicationContext(), numberID, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                                NotificationBuilder notification;
                                                if (account.getAccount_active_status().equals("1")) {
                                                    // Notification channels exist only from Android O,
                                                    // so the channel is registered before the builder is
                                                    // made; older versions skip registration.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        String channelName = getString(R.string.activities);
                                                        String description = getString(R.string.activities);
                                                        NotificationChannelHelper.prepare();
                                                        NotificationChannel notificationChannel = ChannelFactory.likeChannel(channelName);
                                                        notificationChannel.setDescription(description);
                                                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                                        if (notificationManager != null) {
                                                            notificationManager.
                                                                    createNotificationChannel(notificationChannel);
                                                        }
                                                    }
                                                    // Active accounts get the "noti_like" channel id and
                                                    // a heart icon, with the comment text as title and
                                                    // no body text.
                                                    notification = new NotificationBuilder(MyFCMService.this, "noti_like");
                                                    notification.baseNotification.icon = R.drawable.ic_notify_heart;
                                                    CharSequence name = NotificationBuilder.limitLength(user.getComment());
                                                    notification.contentTitle = name;
                                                    notification.contentIntent = pendingIntent;
                                                    notification.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                                    // Active store likes post at default priority and
                                                    // the inactive-account variant below posts at high
                                                    // priority; the commend case uses high priority for
                                                    // both.
                                                    notification.priority = Notification.PRIORITY_DEFAULT;
                                                } else {
                                                    // Inactive accounts get a generic alert on a
                                                    // separate channel. It shows the account title and a
                                                    // fixed string, never the item's own text.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        String channelName = getString(R.string.notifications_of_inactive_accounts);
                                                        String description = getString(R.string.notifications_of_inactive_accounts);
                                                        NotificationChannel notificationChannel = ChannelFactory.inactiveAccountsChannel(channelName);
                                                        notificationChannel.setDescription(description);
                                                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                                        if (notificationManager != null) {
                                                            notificationManager.
                                                                    createNotificationChannel(notificationChannel);
                                                        }
                                                    }
                                                    // All three inline cases send their inactive-account
                                                    // alerts to this shared channel id and use the app
                                                    // logo as the icon.
                                                    notification = new NotificationBuilder(MyFCMService.this, "notifications_of_inactive_accounts");
                                                    notification.baseNotification.icon = R.drawable.msgati_logo;
                                                    // The account title is wrapped in brackets, so a
                                                    // title of "main" is shown as "[main]", which tells
                                                    // the user which inactive account the alert belongs
                                                    // to.
                                                    String TitleNotify = "[" + account.getUser_title() + "]";

                                                    CharSequence name = NotificationBuilder.limitLength(TitleNotify);
                                                    notification.contentTitle = name;
                                                    notification.contentText = NotificationBuilder.limitLength(getString(R.string.there_is_new_notification_please_log_in_to_your_account_to_view_them));
                                                    notification.contentIntent = pendingIntent;
                                                    notification.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                                    notification.priority = Notification.PRIORITY_HIGH;
                                                    // The action button reuses the pending intent of the
                                                    // alert itself, so tapping either one opens
                                                    // Change_Account for this account.
                                                    notification.addAction(R.drawable.msgati_logo, getString(R.string.change_account), pendingIntent);
                                                }
                                                AppNotificationManager manager = new AppNotificationManager(MyFCMService.this);
                                                // Without POST_NOTIFICATIONS the method returns
                                                // here. The channel has already been registered
                                                // above, and since nothing else follows in this
                                                // case, returning has the same effect as skipping
                                                // the post.
                                                if (PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                // numberID is passed as the notification id, so two
                                                // pushes that carry the same number id are posted
                                                // under the same id.
                                                manager.notify(numberID, notification.build()
                                                );
                                            }
                                        }
                                    }
                                }
                            }

                            break;
                        // Comment alerts follow the store_like flow but open FullMessagUsernotify
                        // and show both the commenter name and the comment. They are controlled by
                        // the notifaction_commed key, which store_comment also reads.
                        case "commend":
                            SharedPreferences prefs =
                                    getSharedPreferences("user_setting", Context.MODE_PRIVATE);
                            int c = prefs.getInt("notifaction_commed", 0);
                            if (c == 0) {
                                if (((DataMap) remoteMessage.getData()).getOrDefault("map", null) != null) {
                                    Gson jsonEncoder = new Gson();
                                    UserInfo user;
                                    try {
                                        user = jsonEncoder.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), UserInfo.class);
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                        user = null;
                                    }
                                    if (user != null) {
                                        Account_Status account = DB_Manager_User.DB_Manager(MyFCMService.this).accounts_do().get_accounts_by_id(id_u);
                                        // Unlike the other inline cases, the type is set before
                                        // the account check, so it is applied even when no account
                                        // row is found, although nothing is posted then.
                                        user.setType(String.valueOf(2));
                                        if (account != null) {
                                            Intent notificationIntent;
                                            // The same rule as store_like applies: only "1" counts
                                            // as active, and every other value routes through
                                            // Change_Account with the account extra.
                                            if (account.getAccount_active_status().equals("1")) {
                                                notificationIntent = new Intent(this, FullMessagUsernotify.class);
                                            } else {
                                                notificationIntent = new Intent(this, Change_Account.class);
                                                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                notificationIntent.putExtra("account", account);
                                            }
                                            notificationIntent.putExtra("data", user);
                                            if (user.getNumberId() != null) {
                                                int numberID = 0;
                                                try {
                                                    numberID = Integer.parseInt(user.getNumberId());
                                                } catch (Exception ignored) {
                                                }

                                                PendingIntent pendingIntent;

                                                // The request code follows the same rule as
                                                // store_like: the parsed number id, or 0 when
                                                // parsing fails.
                                                pendingIntent = PendingIntent.getActivity(getApplicationContext(), numberID, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                                NotificationBuilder notification;
                                                // Active accounts get the comment channel; its id
                                                // "noti_commend" is shared with the active branch of
                                                // store_comment.
                                                if (account.getAccount_active_status().equals("1")) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        String channelName = getString(R.string.user_commend);
                                                        String description = getString(R.string.user_commend);
                                                        NotificationChannelHelper.prepare();
                                                        NotificationChannel notificationChannel = ChannelFactory.commentChannel(channelName);
                                                        notificationChannel.setDescription(description);
                                                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                                        if (notificationManager != null) {
                                                            notificationManager.createNotificationChannel(notificationChannel);
                                                        }
                                                    }
                                                    notification = new NotificationBuilder(MyFCMService.this, "noti_commend");
                                                    notification.baseNotification.icon = R.drawable.ic_notify_comment;
                                                    CharSequence name = NotificationBuilder.limitLength(user.getName());
                                                    notification.contentTitle = name;
                                                    CharSequence comment = NotificationBuilder.limitLength(user.getComment());
                                                    notification.contentText = comment;
                                                    notification.contentIntent = pendingIntent;
                                                    notification.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                                    // Comment alerts post at high priority for active
                                                    // and inactive accounts alike.
                                                    notification.priority = Notification.PRIORITY_HIGH;
                                                } else {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        String channelName = getString(R.string.notifications_of_inactive_accounts);
                                                        String description = getString(R.string.notifications_of_inactive_accounts);
                                                        NotificationChannel notificationChannel = ChannelFactory.inactiveAccountsChannel(channelName);
                                                        notificationChannel.setDescription(description);
                                                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                                        if (notificationManager != null) {
                                                            notificationManager.createNotificationChannel(notificationChannel);
                                                        }
                                                    }
                                                    notification = new NotificationBuilder(MyFCMService.this, "notifications_of_inactive_accounts");
                                                    notification.baseNotification.icon = R.drawable.msgati_logo;
                                                    String TitleNotify = "[" + account.getUser_title() + "]";

                                                    CharSequence name = NotificationBuilder.limitLength(TitleNotify);
                                                    notification.contentTitle = name;
                                                    // The inactive-account text here speaks of a new
                                                    // comment, while store_like and store_comment use
                                                    // the general new-notification string.
                                                    notification.contentText = NotificationBuilder.limitLength(getString(R.string.it_seems_that_you_have_a_new_comment_please_log_in_to_your_account_to_read_it));
                                                    notification.contentIntent = pendingIntent;
                                                    notification.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                                    notification.priority = Notification.PRIORITY_HIGH;
                                                    notification.addAction(R.drawable.msgati_logo, getString(R.string.change_account), pendingIntent);
                                                }
                                                AppNotificationManager manager = new AppNotificationManager(MyFCMService.this);
                                                // The permission is checked only after the channel
                                                // has been registered and the builder filled, so the
                                                // channel exists even when the alert is not posted.
                                                if (PermissionChecker.checkSelfPermission(MyFCMService.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                manager.notify(numberID, notification.build());
                                            }
                                        }


                                    }
                                }
                            }

                            break;
                        // Store comments reuse the commend preference key and channel id but open
                        // Store_Full_Notifi and set type 5. The preference value is read into the
                        // local named members.
                        case "store_comment":
                            SharedPreferences prefs3 =
                                    getSharedPreferences("user_setting", Context.MODE_PRIVATE);
                            int members = prefs3.getInt("notifaction_commed", 0);
                            if (members == 0) {
                                if (((DataMap) remoteMessage.getData()).getOrDefault("map", null) != null) {
                                    Gson jsonEncoder = new Gson();
                                    UserInfo user;
                                    try {
                                        user = jsonEncoder.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), UserInfo.class);
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                        user = null;
                                    }
                                    if (user != null) {
                                        Account_Status account = DB_Manager_User.DB_Manager(MyFCMService.this).accounts_do().get_accounts_by_id(id_u);

                                        if (account != null) {
                                            Intent notificationIntent;
                                            // The type is set before the intent is chosen, so both
                                            // the store screen and Change_Account receive type 5
                                            // in the "data" extra.
                                            user.setType(String.valueOf(5));
                                            if (account.getAccount_active_status().equals("1")) {
                                                notificationIntent = new Intent(this, Store_Full_Notifi.class);
                                            } else {
                                                notificationIntent = new Intent(this, Change_Account.class);
                                                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                notificationIntent.putExtra("account", account);
                                            }
                                            notificationIntent.putExtra("data", user);
                                            if (user.getNumberId() != null) {
                                                int numberID = 0;
                                                try {
                                                    numberID = Integer.parseInt(user.getNumberId());
                                                } catch (Exception ignored) {
                                                }
                                                PendingIntent pendingIntent;
                                                pendingIntent = PendingIntent.getActivity(getApplicationContext(), numberID, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                                                NotificationBuilder notification;
                                                // Active accounts get a channel from
                                                // storeCommentChannel, but the builder below posts
                                                // to the "noti_commend" id, as the commend case
                                                // does.
                                                if (account.getAccount_active_status().equals("1")) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        String channelName = getString(R.string.user_commend);
                                                        String description = getString(R.string.user_commend);
                                                        NotificationChannelHelper.prepare();
                                                        NotificationChannel notificationChannel = ChannelFactory.storeCommentChannel(channelName);
                                                        notificationChannel.setDescription(description);
                                                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                                        if (notificationManager != null) {
                                                            notificationManager.
                                                                    createNotificationChannel(notificationChannel);
                                                        }
                                                    }
                                                    notification = new NotificationBuilder(MyFCMService.this, "noti_commend");
                                                    notification.baseNotification.icon = R.drawable.ic_notify_comment_icon;
                                                    CharSequence name = NotificationBuilder.limitLength(user.getName());
                                                    notification.contentTitle = name;
                                                    CharSequence comment = NotificationBuilder.limitLength(user.getComment());
                                                    notification.contentText = comment;
                                                    notification.contentIntent = pendingIntent;
                                                    notification.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                                    // Priorities here are the reverse of store_like:
                                                    // high for active accounts and default for inactive
                                                    // ones.
                                                    notification.priority = Notification.PRIORITY_HIGH;
                                                } else {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                        String channelName = getString(R.string.notifications_of_inactive_accounts);
                                                        String description = getString(R.string.notifications_of_inactive_accounts);
                                                        NotificationChannel notificationChannel = ChannelFactory.inactiveAccountsChannel(channelName);
                                                        notificationChannel.setDescription(description);
                                                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                                        if (notificationManager != null) {
                                                            notificationManager.createNotificationChannel(notificationChannel);
                                                        }
                                                    }
                                                    notification = new NotificationBuilder(MyFCMService.this, "notifications_of_inactive_accounts");
                                                    notification.baseNotification.icon = R.drawable.msgati_logo;
                                                    String TitleNotify = "[" + account.getUser_title() + "]";

                                                    CharSequence name = NotificationBuilder.limitLength(TitleNotify);
                                                    notification.contentTitle = name;
                                                    notification.contentText = NotificationBuilder.limitLength(getString(R.string.there_is_new_notification_please_log_in_to_your_account_to_view_them));
                                                    notification.contentIntent = pendingIntent;
                                                    notification.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                                    // Inactive store comments post at default priority,
                                                    // unlike inactive commend alerts, which post at high
                                                    // priority.
                                                    notification.priority = Notification.PRIORITY_DEFAULT;
                                                    notification.addAction(R.drawable.msgati_logo, getString(R.string.change_account), pendingIntent);
                                                }
                                                AppNotificationManager manager = new AppNotificationManager(MyFCMService.this);
                                                if (PermissionChecker.checkSelfPermission(MyFCMService.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                manager.notify(numberID, notification.build());
                                            }
                                        }


                                    }
                                }
                            }
                            break;
                        // Report notices skip both the preference check and the account-status
                        // split. Any map that parses gives an alert on "noti_report", with the
                        // title as title and the report type as text.
                        case "store_report":

                            if (((DataMap) remoteMessage.getData()).getOrDefault("map", null) != null) {
                                Gson jsonEncoder = new Gson();
                                ReportNotice user_report;
                                try {
                                    // A parse failure leaves user_report null, and the case ends
                                    // with no alert.
                                    user_report = jsonEncoder.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), ReportNotice.class);
                                } catch (Exception e) {
                                    e.fillInStackTrace();
                                    user_report = null;
                                }
                                if (user_report != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        String channelName = getString(R.string.report);
                                        String description = getString(R.string.report);
                                        NotificationChannel notificationChannel = ChannelFactory.reportChannel(channelName);
                                        notificationChannel.setDescription(description);
                                        NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                        if (notificationManager != null) {
                                            notificationManager.createNotificationChannel(notificationChannel);
                                        }
                                    }

                                    // No contentIntent is assigned in this case, unlike the three
                                    // inline cases above.
                                    NotificationBuilder notification = new NotificationBuilder(MyFCMService.this, "noti_report");
                                    notification.baseNotification.icon = R.drawable.ic_notify_comment_icon;
                                    notification.contentTitle = NotificationBuilder.limitLength(user_report.getTitle());
                                    notification.contentText = NotificationBuilder.limitLength(user_report.getReportType());
                                    notification.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                    notification.priority = Notification.PRIORITY_HIGH;

                                    AppNotificationManager manager = new AppNotificationManager(MyFCMService.this);
                                    if (PermissionChecker.checkSelfPermission(MyFCMService.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    // Report notices use the fixed notification id 0 instead of an
                                    // id taken from the payload.
                                    manager.notify(0, notification.build());
                                }
                            }
                            break;
                        // Mentions, support, mentioned posts and reports are handed to notifier
                        // objects that are set up through public fields; no preference key is read
                        // here for any of them.
                        case "mentioned": {
                            MentionedNotifier mentionedNotifier = new MentionedNotifier();
                            mentionedNotifier.notificationId = 0;
                            mentionedNotifier.channel = null;
                            mentionedNotifier.channelId = "noti_post_you_commed";
                            // This notifier is driven through
                            // createFullMessageNotificationMentioned instead of notify, with the
                            // push, the account id and this service as arguments.
                            mentionedNotifier.createFullMessageNotificationMentioned(remoteMessage, id_u, MyFCMService.this);
                            break;
                        }
                        // The support notifier gets only a channel id; its notification id and
                        // channel fields keep whatever values it was constructed with.
                        case "support": {
                            AccountStatusNotifier supportNotifier = new AccountStatusNotifier();
                            supportNotifier.channelId = "notification_support";
                            supportNotifier.notify(remoteMessage, id_u, MyFCMService.this);
                            break;
                        }
                        // Mentioned posts set all three fields before the call: id 0, a null
                        // channel and the "noti_mentioned_post" channel id.
                        case "mentioned_post": {
                            FullMessageAlertNotifier mentionedPostNotifier = new FullMessageAlertNotifier();
                            mentionedPostNotifier.notificationId = 0;
                            mentionedPostNotifier.channel = null;
                            mentionedPostNotifier.channelId = "noti_mentioned_post";
                            mentionedPostNotifier.notify(remoteMessage, id_u, MyFCMService.this);
                            break;
                        }
                        // The "report" type uses the same "noti_report" channel id as
                        // store_report, but through MainAccountNotifier.
                        case "report": {
                            MainAccountNotifier reportNotifier = new MainAccountNotifier();
                            reportNotifier.channel = null;
                            reportNotifier.channelId = "noti_report";
                            reportNotifier.notify(remoteMessage, id_u, MyFCMService.this);
                            break;
                        }
                        // Account status pushes create no notification here; the whole payload and
                        // this context are passed to AccountStatusHandler.
                        case "account_status":
                            AccountStatusHandler.applyAccountStatus(remoteMessage, MyFCMService.this);
                            break;
                        // Handles a new chat message. The map is parsed into a Chat, and the reply
                        // text is filled from the local copy of the replied-to message. One of two
                        // paths then runs: when the conversation matches chatState, the message is
                        // stored and broadcast to the open screen; otherwise it is stored, an
                        // alert may be shown and a delivered status is sent to the server.
                        case "chat_new": {
                            NotificationHolder notificationHolder = new NotificationHolder();
                            notificationHolder.channelId = chatChannelId;
                            // z1_2.b is read once into a local, so every check in this case works
                            // on the same reference.
                            CurrentChatState chatState = z1_2.b;
                            Chat chat1 = null;
                            try {
                                Gson jsonEncoder = new Gson();
                                // A parse failure leaves chat1 null, and the case ends without
                                // touching the database.
                                chat1 = jsonEncoder.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), Chat.class);

                            } catch (Exception ignored) {
                            }
                            if (chat1 != null) {
                                // Reply content is filled only when the reply id holds at least
                                // one character that is not whitespace and is not "0"; the loop
                                // below is the whitespace check.
                                if (chat1.getReply_id_chat() != null) {
                                    boolean isHasText = false;
                                    String s = chat1.getReply_id_chat();
                                    int i = 0;
                                    // The loop steps through the string by code point, so a
                                    // surrogate pair moves the index by two chars. For example, "
                                    // \t" ends with isHasText false, while " 7" stops at index 1
                                    // with true.
                                    while (i < s.length()) {
                                        final int codePoint = s.codePointAt(i);
                                        if (!Character.isWhitespace(codePoint)) {
                                            isHasText = true;
                                            break;
                                        }
                                        i += Character.charCount(codePoint);
                                    }
                                    if (isHasText) {
                                        if (!chat1.getReply_id_chat().equals(String.valueOf(0))) {
                                            // The replied-to message is looked up in local storage
                                            // by its reply id; when it is missing, no reply
                                            // content is set.
                                            Chat chat_reply = DB_Manager_User.DB_Manager(MyFCMService.this).chat_do().get_chat_one_chat_by_id_u_reply(chat1.getReply_id_chat());
                                            if (chat_reply != null) {
                                                // A text reply (type 0) longer than 20 characters is
                                                // cut to its first 18, so a 25-character message
                                                // gives 18 characters and a 20-character one is kept
                                                // whole. Type 6 shows the audio string and any other
                                                // non-zero type shows the file string. A type 0 row
                                                // with null text is left unset.
                                                if (chat_reply.getMessages_type() == 0 && chat_reply.getMessages() != null) {
                                                    if (chat_reply.getMessages().length() > 20) {
                                                        chat1.setReply_content(chat_reply.getMessages().substring(0, 18));
                                                    } else {
                                                        chat1.setReply_content(chat_reply.getMessages());
                                                    }
                                                } else if (chat_reply.getMessages_type() == 6) {
                                                    chat1.setReply_content(getString(R.string.audio));
                                                } else if (chat_reply.getMessages_type() != 0) {
                                                    chat1.setReply_content(getString(R.string.file));
                                                }
                                            }
                                        }
                                    }
                                }
                                // The message belongs to the conversation that is currently open.
                                if (chatState != null && chat1.getConversation_id() == (chatState.conversationId) && (chatState.userId).equals(id_u)) {
                                    // For non-text messages the stored relative file path gets the
                                    // API base URL as a prefix. This happens before the message is
                                    // saved, so the stored row holds the full address.
                                    if (chat1.getMessages_type() != 0) {
                                        String baseUlr = ApiClient.baseUrl();
                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                                            baseUlr = ApiClient.baseUrl();
                                        }
                                        chat1.setFile_path(baseUlr + chat1.getFile_path());
                                    }
                                    // The datetime is worked out from the message's id_ch through
                                    // DateFormatHelper.parse, not read from a separate time field.
                                    chat1.setDatetime(DateFormatHelper.parse(chat1.getId_ch()));
                                    Chat_Models chat_mssg_one = null;
                                    boolean is_break = false;
                                    // When chatState's user is also the sender, the message is
                                    // stored with status 1, but only if no row already matches by
                                    // id_ch or internal id. A repeat push for a known message is
                                    // therefore neither stored nor broadcast again.
                                    if ((chatState.userId).equals(String.valueOf(chat1.getId_user()))) {
                                        Chat_Models chat = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                .chat_do()
                                                .get_chat_one_by_idch_or_internal_id_ch_and_convert_id(chat1.getId_ch(), chat1.getConversation_id(), Account_Status.getProfile_settings(MyFCMService.this).getId_user(), chat1.getName_user());
                                        if (chat == null) {
                                            chat1.setStatus(1);
                                            DB_Manager_User.DB_Manager
                                                    (MyFCMService.this)
                                                    .chat_do()
                                                    .insert_update_conversation(chat1, MyFCMService.this);
                                            // The row is read back after the insert, so the
                                            // broadcast carries the stored Chat_Models form and
                                            // not the raw Chat.
                                            chat_mssg_one = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                    .chat_do()
                                                    .get_chat_one_by_conversation_id_and_id_ch(chat1.getId_ch(), chat1.getConversation_id(), Account_Status.getProfile_settings(MyFCMService.this).getId_user(), chat1.getName_user());
                                            is_break = true;
                                        }
                                    } else {
                                        // Messages from the other party are stored with status 3,
                                        // and the row is fetched for the broadcast whether or not
                                        // the insert succeeded.
                                        chat1.setStatus(3);
                                        long add = DB_Manager_User.DB_Manager(MyFCMService.this).chat_do().insert_update_conversation(chat1, MyFCMService.this);
                                        chat_mssg_one = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                .chat_do()
                                                .get_chat_one(chat1.getId_ch(), Account_Status.getProfile_settings(MyFCMService.this).getId_user(), chat1.getName_user());
                                        // The broadcast is enabled only when
                                        // insert_update_conversation did not return -1.
                                        if (add != -1) {
                                            is_break = true;
                                        }
                                    }
                                    // The "Chatmessage" broadcast with type "messages" carries the
                                    // stored row. It is sent only when is_break was set by one of
                                    // the branches above.
                                    if (is_break) {
                                        Intent intentmessages = new Intent("Chatmessage");
                                        intentmessages.putExtra("data", chat_mssg_one);
                                        intentmessages.putExtra("type", "messages");
                                        sendBroadcast(intentmessages);

                                    }
                                } else {
                                    // For any other conversation the target account must exist;
                                    // without it nothing is stored, shown or reported.
                                    Account_Status account_status = DB_Manager_User.DB_Manager(MyFCMService.this)
                                            .accounts_do()
                                            .get_accounts_by_id(id_u);

                                    if (account_status != null) {
                                        // The datetime and URL are prepared as on the
                                        // open-conversation path, but only after the account
                                        // check.
                                        chat1.setDatetime(DateFormatHelper.parse(chat1.getId_ch()));
                                        if (chat1.getMessages_type() != 0) {
                                            String baseUlr = ApiClient.baseUrl();
                                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                                                baseUlr = ApiClient.baseUrl();
                                            }
                                            chat1.setFile_path(baseUlr + chat1.getFile_path());
                                        }
                                        // String.valueOf on both sides lets ids of different types
                                        // match when their text is equal, for example int 5 and
                                        // "5". On a match the message is stored with status 1 only
                                        // if it is unknown, and no alert or status report follows.
                                        if (String.valueOf(account_status.getId_user()).equals(String.valueOf(chat1.getId_user()))) {
                                            Chat_Models chat = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                    .chat_do()
                                                    .get_chat_one_by_idch_or_internal_id_ch_and_convert_id(chat1.getId_ch(), chat1.getConversation_id(), account_status.getId_user(), account_status.getUser_name());
                                            if (chat == null) {
                                                chat1.setStatus(1);
                                                DB_Manager_User.DB_Manager(MyFCMService.this).chat_do().insert_update_conversation(chat1, MyFCMService.this);
                                                DB_Manager_User.DB_Manager(MyFCMService.this).chat_do().get_chat_one_by_conversation_id_and_id_ch(chat1.getId_ch(), chat1.getConversation_id(), Account_Status.getProfile_settings(MyFCMService.this).getId_user(), chat1.getName_user());
                                                stopForeground(true);
                                            }
                                        } else {
                                            // The receiving account is looked up by
                                            // getId_account_received. When no local account has
                                            // that id the message is stored with status 2;
                                            // otherwise
                                            // insert_or_rplace_with_update_conversation_same_account
                                            // stores it.
                                            Account_Status account = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                    .accounts_do()
                                                    .get_accounts_by_id(String.valueOf(chat1.getId_account_received()));
                                            if (account == null) {
                                                chat1.setStatus(2);
                                                DB_Manager_User.DB_Manager(MyFCMService.this).
                                                        chat_do().
                                                        insert_update_conversation(chat1, MyFCMService.this);
                                            } else {
                                                DB_Manager_User.DB_Manager(MyFCMService.this).
                                                        chat_do()
                                                        .insert_or_rplace_with_update_conversation_same_account(chat1, MyFCMService.this);
                                            }
                                            SharedPreferences chat_prefs =
                                                    getSharedPreferences("user_setting", Context.MODE_PRIVATE);
                                            // Chat alerts follow the same rule of 0 meaning on,
                                            // through the notifaction_chat key. When they are off,
                                            // the message is still stored and still reported as
                                            // delivered below.
                                            int notifaction_chat = chat_prefs.getInt("notifaction_chat", 0);

                                            if (notifaction_chat == 0) {
                                                Chat_Models chat_mssg_one;
                                                // The stored row for this account is read back, so
                                                // the alert is built from database values such as
                                                // the user path and not from the raw push.
                                                chat_mssg_one = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                        .chat_do()
                                                        .get_chat_one(chat1.getId_ch(), account_status.getId_user(), chat1.getName_user());


                                                // A missing row reaches the break below, which
                                                // leaves the whole switch and so also skips the
                                                // delivered-status call.
                                                if (chat_mssg_one != null) {
                                                    // The conversation passed to Chatmessage or
                                                    // Change_Account is put together from the stored
                                                    // message and the receiving account, and its token
                                                    // is set to "0".
                                                    Chat_Conversation chat_conversation = new Chat_Conversation();
                                                    chat_conversation.setId_conversation(chat_mssg_one
                                                            .getConversation_id());
                                                    chat_conversation.setUser_last_date
                                                            (chat_mssg_one.getDatetime());
                                                    chat_conversation.setUser_title
                                                            (chat_mssg_one.getName_user());
                                                    chat_conversation.setId_u_her
                                                            (chat_mssg_one.getId_user());
                                                    chat_conversation.setUser_photo_path(chat_mssg_one.getUser_path());
                                                    chat_conversation.setConversation_idu_received(account_status.getId_user());
                                                    chat_conversation.setToken
                                                            ("0");

                                                    // The alert body is the message text for text
                                                    // messages and the audio string for type 6. For
                                                    // other types it is the text when that has a
                                                    // character that is not whitespace, and the file
                                                    // string otherwise; for example, a type 3 message
                                                    // with text "   " shows the file string.
                                                    String subText = chat_mssg_one.getMessages();
                                                    if (chat_mssg_one.getMessages_type() == 6) {
                                                        subText = getResources().getString(R.string.audio);
                                                    } else if (chat_mssg_one.getMessages_type() != 0) {

                                                        boolean isHasText = false;
                                                        if (chat_mssg_one.getMessages() != null && !chat_mssg_one.getMessages().isEmpty()) {
                                                            String s = chat_mssg_one.getMessages();
                                                            int i = 0;
                                                            while (i < s.length()) {
                                                                final int codePoint = s.codePointAt(i);
                                                                if (!Character.isWhitespace(codePoint)) {
                                                                    isHasText = true;
                                                                    break;
                                                                }
                                                                i += Character.charCount(codePoint);
                                                            }
                                                        }
                                                        if (!isHasText) {
                                                            subText = getResources().getString(R.string.file);
                                                        }

                                                    }
                                                    PendingIntent pendingIntent;
                                                    // Active accounts get a conversation alert built
                                                    // through an image request. Inactive accounts get
                                                    // the generic inactive-account alert, built directly
                                                    // without any image request.
                                                    if (account_status.getAccount_active_status().equals("1")) {


                                                        // Chatmessage receives the assembled conversation as
                                                        // its "data" extra, and CLEAR_TOP is added after the
                                                        // channel has been set up.
                                                        Intent intent = new Intent(MyFCMService.this, Chatmessage.class);
                                                        intent.putExtra("data", chat_conversation);


                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                                                            String name = getString(R.string.messages);
                                                            String description = getString(R.string.messages);
                                                            NotificationChannelHelper.prepare();
                                                            // The holder's channel is built from the
                                                            // chatChannelId it was given at the start of this
                                                            // case and is registered before the pending intent
                                                            // is created.
                                                            notificationHolder.channel = ChannelFactory.create(notificationHolder.channelId, name);
                                                            notificationHolder.channel.setDescription(description);
                                                            NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                                            if (notificationManager != null) {
                                                                notificationManager.createNotificationChannel(notificationHolder.channel);
                                                            }
                                                        }
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                                        // The conversation id is the request code, so each
                                                        // conversation keeps its own pending intent, and a
                                                        // newer message replaces its extras through
                                                        // FLAG_UPDATE_CURRENT.
                                                        pendingIntent = PendingIntent.getActivity(getApplicationContext(), chat_conversation.getId_conversation(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                                                        // When a stored conversation matches this
                                                        // conversation id and sender, its user photo path
                                                        // starts the image request; otherwise the default
                                                        // profile drawable is used.
                                                        Chat_Conversation chat_conversation_to_update = DB_Manager_User.DB_Manager(MyFCMService.this).chat_conversation_do().get_chat_conversation_by_id_conversation_and_idu_he(String.valueOf(chat_mssg_one.getConversation_id()), chat_mssg_one.getId_user());
                                                        if (chat_conversation_to_update != null) {

                                                            RequestBuilder requestBuilder = ((GlideRequestBuilder) ((GlideRequestManager) Glide.c(MyFCMService.this)
                                                                    .c(MyFCMService.this))
                                                                    .A()
                                                                    .b0(chat_conversation_to_update.getUser_photo_path()))
                                                                    .v(150, 150)
                                                                    .h0();
                                                            // The target gets the holder, this service, the
                                                            // conversation, the body text, the pending intent
                                                            // and the stored message; subText is passed twice.
                                                            requestBuilder.U(new ConversationNotificationTarget(notificationHolder, MyFCMService.this, chat_conversation, subText, pendingIntent, chat_mssg_one, subText), requestBuilder);
                                                        } else {
                                                            RequestBuilder requestBuilder = ((GlideRequestManager) Glide.c(MyFCMService.this)
                                                                    .c(MyFCMService.this))
                                                                    .A()
                                                                    .l0(R.drawable.ic_default_profile)
                                                                    .v(150, 150);
                                                            // With no stored conversation,
                                                            // ConversationRecommendationTarget gets the same
                                                            // inputs except the second copy of subText.
                                                            requestBuilder.U(new ConversationRecommendationTarget(notificationHolder, MyFCMService.this, chat_conversation, subText, pendingIntent, chat_mssg_one), requestBuilder);

                                                        }


                                                    } else {
                                                        // Inactive accounts open Change_Account with both
                                                        // the conversation and the account, so the user can
                                                        // switch accounts before the chat opens.
                                                        Intent intent = new Intent(MyFCMService.this, Change_Account.class);
                                                        intent.putExtra("data", chat_conversation);
                                                        intent.putExtra("account", account_status);

                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                            pendingIntent = PendingIntent.getActivity(getApplicationContext(), chat_conversation.getId_conversation(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                                        } else {
                                                            pendingIntent = PendingIntent.getActivity(getApplicationContext(), chat_conversation.getId_conversation(), intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                                        }
                                                        NotificationBuilder notification;
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                            String channelName = getString(R.string.notifications_of_inactive_accounts);
                                                            String description = getString(R.string.notifications_of_inactive_accounts);
                                                            NotificationChannel notificationChannel = ChannelFactory.inactiveAccountsChannel(channelName);
                                                            notificationChannel.setDescription(description);
                                                            NotificationManager notificationManager = getSystemService(NotificationManager.class);
                                                            if (notificationManager != null) {
                                                                notificationManager.
                                                                        createNotificationChannel(notificationChannel);
                                                            }
                                                        }
                                                        // The holder is switched to the inactive-accounts
                                                        // channel id and stores this builder, and the alert
                                                        // is posted from holder.builder.
                                                        notificationHolder.channelId = "notifications_of_inactive_accounts";
                                                        notification = new NotificationBuilder(MyFCMService.this, "notifications_of_inactive_accounts");
                                                        notification.baseNotification.icon = R.drawable.msgati_logo;
                                                        String TitleNotify = "[" + account_status.getUser_title() + "]";
                                                        notification.contentTitle = NotificationBuilder.limitLength(TitleNotify);
                                                        notification.contentText = NotificationBuilder.limitLength(getString(R.string.you_have_a_new_chat_message_please_log_in_to_your_account_to_view_it));
                                                        notification.contentIntent = pendingIntent;
                                                        notification.setFlag(Notification.FLAG_AUTO_CANCEL, true);
                                                        // The alert is grouped under "chat_group", marked as
                                                        // the group summary and given the category "email",
                                                        // along with the same Change_Account action that the
                                                        // inline cases use.
                                                        notification.group = "chat_group";
                                                        notification.priority = Notification.PRIORITY_HIGH;
                                                        notification.category = "email";
                                                        notification.addAction(R.drawable.msgati_logo, getString(R.string.change_account), pendingIntent);
                                                        notification.groupSummary = true;
                                                        notificationHolder.builder = notification;
                                                        AppNotificationManager manager = new AppNotificationManager(MyFCMService.this);
                                                        // Here a missing permission only skips the post and
                                                        // does not return, so the delivered-status call
                                                        // below still runs.
                                                        if (PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                                                            // The notification id is the conversation id, so
                                                            // inactive-account chat alerts are posted under one
                                                            // id for each conversation.
                                                            manager.notify(chat_mssg_one.getConversation_id(), notificationHolder.builder.build());
                                                        }
                                                    }

                                                } else {
                                                    break;
                                                }

                                            }
                                            // Report the message as delivered.
                                            ChatService service__ = (ChatService) ApiClient.getInstance().service;
                                            // Status 2 is sent for this message, with the account,
                                            // the conversation id, the message id and the sender
                                            // id; the response goes to a CallbackDispatcher built
                                            // with 11 and this service.
                                            service__.changeChatStatus
                                                    (account_status, chat1.getConversation_id(), 2, chat1.getId_ch(), chat1.getId_user(), "0")
                                                    .enqueue(new CallbackDispatcher(11, MyFCMService.this));
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // Status updates arrive as a Chat_Models JSON map. A change_status_type of
                        // "*" acts on the whole conversation, and any other value, null included,
                        // acts on one message. In both cases is_delete 1 removes files and rows,
                        // and otherwise statuses are updated. Each path then broadcasts
                        // "chat_status" only when the account is active and chatState matches this
                        // account and conversation.
                        case "chat_status":
                            Chat_Models chat_mssg = null;
                            try {
                                Gson jsonEncoder = new Gson();
                                // A parse failure leaves chat_mssg null, and the case does
                                // nothing.
                                chat_mssg = jsonEncoder.fromJson((String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null), Chat_Models.class);

                            } catch (Exception ignored) {
                            }
                            if (chat_mssg != null) {
                                if (chat_mssg.getChange_status_type() == null || !chat_mssg.getChange_status_type().equals("*")) {
                                    // A single deleted message: its row is read first so that its
                                    // file can be removed, and then the row is deleted and the
                                    // conversation updated.
                                    if (chat_mssg.getIs_delete() == 1) {
                                        CurrentChatState chatState = z1_2.b;
                                        Chat chat = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                .chat_do()
                                                .get_chat_id_where_file_exist(chat_mssg.getId_ch());
                                        List<Chat> chat_list = new ArrayList<>();
                                        chat_list.add(chat);
                                        // Files go before the row, because the row read above is
                                        // what says which file belongs to the message.
                                        MediaUtils.deleteChatFiles(chat_list, MyFCMService.this);
                                        DB_Manager_User.DB_Manager(MyFCMService.this).chat_do().delete_one_chat_update_convert(
                                                chat_mssg.getId_ch(), chat_mssg.getConversation_id(), MyFCMService.this);
                                        Account_Status accountStatus = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                .accounts_do()
                                                .get_accounts_by_id(id_u);
                                        if (accountStatus != null) {
                                            if (chatState != null) {
                                                // The broadcast is sent only for an active account
                                                // whose chatState matches both id_u and the
                                                // conversation id; the same three-part check is
                                                // repeated in each branch below.
                                                if (accountStatus.getAccount_active_status().equals("1") &&
                                                        (chatState.userId).equals(id_u) && chat_mssg.getConversation_id() == (chatState.conversationId)) {

                                                    Intent intentmessages = new Intent("Chatmessage");
                                                    intentmessages.putExtra("data", chat_mssg);
                                                    intentmessages.putExtra("type", "chat_status");
                                                    sendBroadcast(intentmessages);
                                                }
                                            }

                                        }
                                    } else {

                                        CurrentChatState chatState = z1_2.b;
                                        // Single-message updates write only statuses 2 and 3; any
                                        // other status changes nothing in storage but can still be
                                        // broadcast. Integer.parseInt(id_u) needs a numeric id_u
                                        // here.
                                        if (chat_mssg.getStatus() == 2) {
                                            DB_Manager_User.DB_Manager(MyFCMService.this)
                                                    .chat_do()
                                                    .update_status_chat_by_convert_id(chat_mssg.getConversation_id(), chat_mssg.getStatus(), Integer.parseInt(id_u));
                                        } else if (chat_mssg.getStatus() == 3) {
                                            DB_Manager_User.DB_Manager(MyFCMService.this)
                                                    .chat_do()
                                                    .update_status_chat_by_convert_id(chat_mssg.getConversation_id(), chat_mssg.getStatus(), Integer.parseInt
                                                            (id_u));
                                        }

                                        Account_Status accountStatus = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                .accounts_do()
                                                .get_accounts_by_id(id_u);
                                        if (accountStatus != null) {
                                            if (chatState != null) {
                                                if (accountStatus.getAccount_active_status().equals("1") &&
                                                        (chatState.userId).equals(id_u) && chat_mssg.getConversation_id() == (chatState.conversationId)) {

                                                    Intent intentmessages = new Intent("Chatmessage");
                                                    intentmessages.putExtra("data", chat_mssg);
                                                    intentmessages.putExtra("type", "chat_status");
                                                    sendBroadcast(intentmessages);
                                                }
                                            }
                                        }

                                    }
                                } else {
                                    // For "*" with is_delete 1, every file found for the
                                    // conversation is removed first and then every row, before the
                                    // same broadcast check.
                                    if (chat_mssg.getIs_delete() == 1) {
                                        CurrentChatState chatState = z1_2.b;
                                        List<Chat> chat_list = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                .chat_do()
                                                .get_all_by_conversation_id_where_file_exist(chat_mssg.getConversation_id());
                                        MediaUtils.deleteChatFiles(chat_list, MyFCMService.this);

                                        // The bulk delete comes after the file removal, because
                                        // the file list above is read from these rows.
                                        DB_Manager_User.DB_Manager(MyFCMService.this).chat_do().delete_all_by_conversation_id_update_conversation(
                                                chat_mssg.getConversation_id());
                                        Account_Status accountStatus = DB_Manager_User.DB_Manager(MyFCMService.this)
                                                .accounts_do()
                                                .get_accounts_by_id(id_u);
                                        if (accountStatus != null) {
                                            if (chatState != null) {
                                                if (accountStatus.getAccount_active_status().equals("1") &&
                                                        (chatState.userId).equals(id_u) && chat_mssg.getConversation_id() == (chatState.conversationId)) {

                                                    Intent intentmessages = new Intent("Chatmessage");
                                                    intentmessages.putExtra("data", chat_mssg);
                                                    intentmessages.putExtra("type", "chat_status");
                                                    sendBroadcast(intentmessages);
                                                }
                                            }

                                        }
                                    } else {
                                        // Conversation-wide status updates store whatever status
                                        // arrives, while the single-message branch limits itself
                                        // to 2 and 3.
                                        CurrentChatState chatState = z1_2.b;
                                        DB_Manager_User.DB_Manager(MyFCMService.this)
                                                .chat_do()
                                                .update_status_chat_by_convert_id(chat_mssg.getConversation_id(), chat_mssg.getStatus(), Integer.parseInt(id_u));

                                        Account_Status accountStatus = DB_Manager_User.DB_Manager(MyFCMService.this).accounts_do().get_accounts_by_id(id_u);
                                        if (accountStatus != null) {
                                            if (chatState != null) {
                                                if (accountStatus.getAccount_active_status().equals("1") &&
                                                        (chatState.userId).equals(id_u) && chat_mssg.getConversation_id() == (chatState.conversationId)) {

                                                    Intent intentmessages = new Intent("Chatmessage");
                                                    intentmessages.putExtra("data", chat_mssg);
                                                    intentmessages.putExtra("type", "chat_status");
                                                    sendBroadcast(intentmessages);
                                                }
                                            }

                                        }

                                    }
                                }
                            }
                            break;


                    }
                }
            } else {
                // Topic pushes carry no type. Only five topics are matched below, and a push from
                // any other sender does nothing.
                if (remoteMessage.getFrom().equals("/topics/msgatiplus")) {
                    String title = (String) ((DataMap) remoteMessage.getData()).getOrDefault("title", null);
                    String info = (String) ((DataMap) remoteMessage.getData()).getOrDefault("info", null);
                    String Title;
                    // A missing title falls back to the app title string, and a missing info falls
                    // back to the action message string.
                    if (title == null) {
                        Title = getResources().getString(R.string.app_title);
                    } else {
                        Title = title;
                    }
                    String Info;
                    if (info == null) {
                        Info = getResources().getString(R.string.action_message);
                    } else {
                        Info = info;
                    }


                    // A random notification id from 0 to 4,999,999 makes it unlikely that two
                    // successive broadcasts share an id; the hot topic uses the range 0 to 4,999.
                    Random rand = new Random();
                    int m = rand.nextInt(5000000);
                    TypedWrapper target = new TypedWrapper(11);
                    RequestBuilder requestBuilder = ((GlideRequestManager) Glide.f(getApplicationContext()))
                            .A()
                            .l0(R.mipmap.ic_launcher);
                    // The request built with R.mipmap.ic_launcher is handed a NotificationTarget
                    // with the TypedWrapper, this service, the random id, the title, the info and
                    // a final argument of 0.
                    requestBuilder.U(new NotificationTarget(target, MyFCMService.this, m, Title, Info, 0), requestBuilder);
                } else if (remoteMessage.getFrom().equals("/topics/msgatiplus_hot")) {
                    String title = (String) ((DataMap) remoteMessage.getData()).getOrDefault("title", null);
                    String info = (String) ((DataMap) remoteMessage.getData()).getOrDefault("info", null);
                    String Title;
                    if (title == null) {
                        Title = getResources().getString(R.string.app_title);
                    } else {
                        Title = title;
                    }
                    String Info;
                    if (info == null) {
                        Info = getResources().getString(R.string.action_message);
                    } else {
                        Info = info;
                    }

                    Random rand = new Random();
                    int m = rand.nextInt(5000);
                    ActionDispatcher customTarget = new ActionDispatcher();
                    RequestBuilder requestBuilder = ((GlideRequestManager) Glide.f(getApplicationContext()))
                            .A()
                            .l0(R.mipmap.ic_launcher);
                    requestBuilder.U(new NotificationTarget(customTarget, MyFCMService.this, m, Title, Info, 1), requestBuilder);


                } else if (remoteMessage.getFrom().equals("/topics/msgatiplus_url")) {
                    // No action for this topic.
                } else if (remoteMessage.getFrom().equals("/topics/caty")) {
                    // The caty topic shows nothing itself; it asks the API for new category chat
                    // history and passes the response to MessageSyncCallback with argument 1.
                    ChatService service = (ChatService) ApiClient.getInstance().service;
                    service.getCategoryNewChatHistory(1, "sar", getPackageName(), Build.VERSION.SDK_INT)
                            .enqueue(new MessageSyncCallback(MyFCMService.this, 1));
                } else if (remoteMessage.getFrom().equals("/topics/alabrag")) {


                    MultiCallback target = new MultiCallback(9);
                    SharedPreferences alabrag_pref =
                            getSharedPreferences("all", Context.MODE_PRIVATE);
                    // Here a value of 0 in the "all" preferences means off: the service stops
                    // itself and returns. This is the reverse of the user_setting keys, where 0
                    // means on.
                    int notifaction_alabrag = alabrag_pref.getInt("alabrag_noti", 0);

                    if (notifaction_alabrag == 0) {
                        stopSelf();
                        return;
                    }

                    // MainActivity is the intent given to SectionNoticeTarget together with the
                    // fixed title and greeting strings.
                    Intent notificationIntent = new Intent(MyFCMService.this, MainActivity.class);


                    String title = getString(R.string.app_title);
                    String message = getString(R.string.hi_i_am_here_dear_user);
                    int drawableRes = R.drawable.ic_notify_love;
                    RequestBuilder requestBuilder = ((GlideRequestManager) Glide.f(getApplicationContext()))
                            .A()
                            .l0(drawableRes);
                    // The request built with the love drawable is handed a SectionNoticeTarget
                    // with the MultiCallback, this service, the intent, the title and the message.
                    requestBuilder.U(new SectionNoticeTarget(target, MyFCMService.this, notificationIntent, title, message), requestBuilder);


                    // A message fetch follows and its response goes to MessageSyncCallback with
                    // argument 0. The call is enqueued, so it does not wait for the image request.
                    ChatService service = (ChatService) ApiClient.getInstance().service;
                    service.getMessagesByVideo(5, "sar", "tockan", 26, getPackageName(), Build.VERSION.SDK_INT)
                            .enqueue(new MessageSyncCallback(MyFCMService.this, 0));


                }
            }
        }
    }

    /**
     * Receives a new token and saves it through TokenStore with the application context, so what
     * is stored does not depend on this service instance.
     */
    @Override
    public final void d(String token) {
        TokenStore.save(getApplicationContext().getApplicationContext(), token);
    }

    /**
     * Builds a chat alert from the "map" string, split on its delimiter. Fields are used by
     * position: 0 conversation id, 1 title, 2 message, 4 image path, 7 notification id, 8
     * recipient user id and 9 a time in seconds. The payload must hold at least ten fields, and
     * fields 0, 7, 8 and 9 must parse as integers.
     */
    public final void showChatNotification(final PushMessage remoteMessage) {

        String s = (String) ((DataMap) remoteMessage.getData()).getOrDefault("map", null);
        String[] valuse = new String[0];
        if (s != null) {
            // Payload fields are separated by "#:&".
            valuse = s.split("#:&");
        }
        // Chatmessage receives the conversation assembled below as its "data" extra.
        Intent notificationIntent = new Intent(MyFCMService.this, Chatmessage.class);

        // Each Integer.parseInt here throws on a field that is not numeric, so the server must
        // send plain decimal values in these positions.
        int id_conversation = Integer.parseInt(valuse[0]);
        String user_title = valuse[1];
        String user_msssg = valuse[2];
        String user_image = valuse[4];
        int notification_id = Integer.parseInt(valuse[7]);
        int id_user_to_send = Integer.parseInt(valuse[8]);

        // Seconds become milliseconds in long arithmetic: "1700000000" gives 1700000000000, and
        // the 1000L factor widens the product, so there is no int overflow.
        long user_last_date = Integer.parseInt(valuse[9]) * 1000L;

        // Only the conversation id, photo path, last date, title and recipient id are set; the
        // other fields of the conversation keep their defaults.
        Chat_Conversation chat_conversation = new Chat_Conversation();
        chat_conversation.setId_conversation(id_conversation);
        // The photo path is the literal text "null", not a null reference.
        chat_conversation.setUser_photo_path("null");
        chat_conversation.setUser_last_date(user_last_date);
        chat_conversation.setUser_title(user_title);
        chat_conversation.setId_u_her(id_user_to_send);

        notificationIntent.putExtra("data", chat_conversation);

        PendingIntent contentIntent;


        // From Android S a mutability flag is required, so FLAG_MUTABLE is passed; older versions
        // pass no flags. Neither branch sets FLAG_UPDATE_CURRENT, so an existing pending intent
        // with the same request code keeps its first extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(getApplicationContext(), notification_id, notificationIntent, PendingIntent.FLAG_MUTABLE);
        } else {
            contentIntent = PendingIntent.getActivity(getApplicationContext(), notification_id, notificationIntent, 0);
        }
        // On Android O and later the chat channel is registered before the alert can be posted;
        // older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String name = getString(R.string.messages);
            String description = getString(R.string.messages);
            NotificationChannelHelper.prepare();
            // The result of A9.e, built from chatChannelId and the messages string, overwrites the
            // channel field and is registered below.
            channel = A9.e(chatChannelId, name);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        RequestBuilder requestBuilder = ((GlideRequestManager) Glide.f(getApplication()))
                .A()
                .l0(R.drawable.ic_chat)
                .v(300, 300)
                .h0();
        // The request built with R.drawable.ic_chat is handed a NotificationTarget with this
        // service, the title, the message, the pending intent and the conversation id.
        requestBuilder.U(new NotificationTarget(MyFCMService.this, user_title, user_msssg, contentIntent, id_conversation), requestBuilder);


    }

}
