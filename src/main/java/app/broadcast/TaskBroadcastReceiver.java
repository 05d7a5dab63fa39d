/*
 * Routes system and app broadcasts to one of many handlers, chosen by the kind fixed at
 * construction; target holds the object that handler works on. onReceive switches on kind and
 * casts target to the type that branch expects. It then updates that object directly, posts work
 * to a scheduler or executor, or forwards the intent. The chat branch keeps an activity's message
 * list, its adapter and the local database in step with pushed status changes and new messages.
 * Kind 5 is one-shot: after the first connected change it unregisters itself and clears target.
 */
package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bumptech.glide.manager.q_2;
import com.bumptech.glide.manager.r_2;
import com.google.android.gms.internal.ads.B4_2;
import com.google.android.gms.internal.ads.Gl;
import com.google.android.gms.internal.ads.H5_2;
import com.google.android.gms.internal.ads.HE;
import com.google.android.gms.internal.ads.OE;
import com.google.android.gms.internal.ads.Wo;
import com.google.android.gms.internal.ads.eo;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.gn;
import com.google.android.gms.internal.ads.hn;
import com.google.android.gms.internal.ads.lm;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;

import app.chat.adapter.ChatAdapter;
import app.chat.api.ChatService;
import audio.AudioCapabilityInfo;
import audio.AudioDeviceRef;
import chat.callbacks.ChatRefreshCallback;
import callbacks.SameMessagePredicate;
import callbacks.StreamCompat;
import app.network.ApiClient;
import dispatch.DispatchRunnable;
import listeners.BroadcastListener;
import media.AudioAttributesInfo;
import netinfo.DeviceInfo;
import netinfo.LoaderBuilder;
import registry.LocalReceiverRegistry;
import screen.DeviceStateMonitor;
import sync.MessagingSyncTask;
import trackers.BroadcastTracker;
import prisavan.msgatiplus.R;

public final class TaskBroadcastReceiver extends BroadcastReceiver {

    /**
     * Selects the onReceive branch; any value outside 0 to 13 falls to the default audio branch.
     */
    public final int kind;
    /**
     * Left non-final because the kind 5 branch sets it to null after unregistering, which makes
     * later kind 5 deliveries return without work.
     */
    public Object target;

    /**
     * Builds a kind 5 receiver with a null target, so onReceive does nothing until target is set.
     * registerConnectivityReceiver casts target, so it needs a MessagingSyncTask there before it
     * is called.
     */
    public TaskBroadcastReceiver() {
        this.kind = 5;
    }

    public TaskBroadcastReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public TaskBroadcastReceiver(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Registers this receiver for connectivity changes through field b of the FirebaseMessaging
     * held inside target. Pair it with kind 5 so that the branch which later unregisters runs on
     * this same receiver.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((FirebaseMessaging) ((MessagingSyncTask) this.target).messaging).b.registerReceiver(this, intentFilter);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(final Context context, final Intent intent) {
        // Each case returns on its own, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                final MeasurementCore measurement = (MeasurementCore) this.target;
                // A null intent or a null action is logged as an error and ignored, so the
                // hashCode lookup below never sees null.
                if (intent == null) {
                    MeasurementLogger logger = measurement.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.error.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementLogger logger = measurement.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.error.log("App receiver called with null action");
                    return;
                }
                // 65535 is the char form of minus one and marks an action that matched neither
                // known string.
                char actionIndex = 65535;
                // Switching on hashCode narrows the choice quickly, while the equals check inside
                // each case still rejects a different string that shares the hash and leaves
                // actionIndex at 65535.
                switch (action.hashCode()) {
                    case -1928239649:
                        if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                            actionIndex = 0;
                            break;
                        }
                        break;
                    case 1279883384:
                        if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                            actionIndex = 1;
                            break;
                        }
                        break;
                }
                // TRIGGERS_AVAILABLE is acted on only when the config enables
                // TRIGGERS_AVAILABLE_FLAG; when the flag is off, the broadcast is dropped without
                // a log line.
                if (actionIndex == 0) {
                    M3_2.a();
                    if (!measurement.config.isEnabled(null, MeasurementFlags.TRIGGERS_AVAILABLE_FLAG)) {
                        return;
                    }
                    MeasurementLogger logger = measurement.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.verbose.log("App receiver notified triggers are available");
                    MeasurementScheduler scheduler = measurement.scheduler;
                    MeasurementCore.ensureInitialized(scheduler);
                    // The work is posted to the scheduler rather than done here, with the
                    // measurement core as the runnable's argument.
                    scheduler.post(new DispatchRunnable(12, measurement));
                    return;
                } else if (actionIndex != 1) {
                    MeasurementLogger logger = measurement.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.error.log("App receiver called with unknown action");
                    return;
                } else {
                    MeasurementLogger logger = measurement.logger;
                    MeasurementCore.ensureInitialized(logger);
                    logger.verbose.log("[sgtm] App Receiver notified batches are available");
                    MeasurementScheduler scheduler = measurement.scheduler;
                    MeasurementCore.ensureInitialized(scheduler);
                    // The batches case passes this receiver, not the measurement core, to
                    // DispatchRunnable kind 11.
                    scheduler.post(new DispatchRunnable(11, this));
                    return;
                }
            case 1:
                // This branch expects target to be a Chatmessage activity and reads a type extra.
                // chat_status updates or deletes existing messages, messages appends a new one,
                // and any other or missing type is ignored.
                String stringExtra = intent.getStringExtra("type");
                if (stringExtra != null) {
                    Chatmessage chatmessage = (Chatmessage) this.target;
                    if (stringExtra.equals("chat_status")) {
                        // A null or absent data extra ends the status branch with no change.
                        Chat_Models statusModel = (Chat_Models) intent.getSerializableExtra("data");
                        if (statusModel != null) {
                            // When the status comes from currentUserId with status 3 and the
                            // conversation's is_allow_show_last_seen is 0, the user's last date is
                            // set to the current UTC time and the last-seen label shows the
                            // online_now string.
                            if (statusModel.getId_user() == chatmessage.currentUserId && statusModel.getStatus() == 3 && chatmessage.conversation.getIs_allow_show_last_seen() == 0) {
                                chatmessage.conversation.setUser_last_date(new GregorianCalendar(TimeZone.getTimeZone("UTC")).getTimeInMillis());
                                chatmessage.lastSeenView.setText(chatmessage.getResources().getString(R.string.online_now));
                                chatmessage.lastSeenView.setTextColor(-16711936);
                            }
                            // A change_status_type of * applies to every message rather than to
                            // one message id; a null type falls through to the single-message
                            // paths below.
                            if (statusModel.getChange_status_type() != null && statusModel.getChange_status_type().equals("*")) {
                                // Deleting the whole chat clears the adapter and finishes the
                                // activity, so nothing after this runs on that instance.
                                if (statusModel.getIs_delete() == 1) {
                                    chatmessage.messageAdapper.clearMessages();
                                    chatmessage.finish();
                                    return;
                                } else {
                                    // Each message whose sender matches the user from
                                    // Account_Status.getProfile_settings takes the new status, and
                                    // then the adapter's d is called. No database write happens on
                                    // this path.
                                    Account_Status profile_settings = Account_Status.getProfile_settings(chatmessage);
                                    for (int i = 0; i < chatmessage.messages.size(); i++) {
                                        if (chatmessage.messages.get(i).getId_user() == profile_settings.getId_user()) {
                                            chatmessage.messages.get(i).setStatus(statusModel.getStatus());
                                        }
                                    }
                                    chatmessage.messageAdapper.d();
                                    return;
                                }
                            } else if (Build.VERSION.SDK_INT >= 24) {
                                // On API 24 and later, this finds the first index whose message
                                // matches per SameMessagePredicate, or -1 when none does; for
                                // example, matches at positions 2 and 5 give 2.
                                final int index = StreamCompat.orElseMinusOne(StreamCompat.range(chatmessage.messages.size()).filter(new SameMessagePredicate(chatmessage, statusModel)).findFirst());
                                // A delete removes the message from the list, then deletes the row
                                // through the chat DAO, then calls the adapter's g with the
                                // removed index, so g runs after the list has already shrunk.
                                if (statusModel.getIs_delete() == 1) {
                                    if (index != -1) {
                                        chatmessage.messages.get(index).setStatus(statusModel.getStatus());
                                        chatmessage.messages.remove(index);
                                        DB_Manager_User.DB_Manager(chatmessage).chat_do().delete_one_chat_by_from_my_id_update_convert(statusModel.getId_ch(), statusModel.getConversation_id(), chatmessage);
                                        chatmessage.messageAdapper.g(index);
                                    }
                                    // markReplyDeleted runs even when no message matched and index
                                    // is -1.
                                    chatmessage.markReplyDeleted(statusModel);
                                    return;
                                } else if (index != -1) {
                                    chatmessage.messages.get(index).setStatus(statusModel.getStatus());
                                    if (statusModel.getIs_delete() == 1) {
                                        chatmessage.messages.remove(index);
                                        DB_Manager_User.DB_Manager(chatmessage).chat_do().delete_one_chat_by_from_my_id_update_convert(statusModel.getId_ch(), statusModel.getConversation_id(), chatmessage);
                                        chatmessage.messageAdapper.g(index);
                                        return;
                                    }
                                    chatmessage.messageAdapper.a_3.c(index);
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                // Below API 24 the list is scanned from the end, so with three
                                // messages indexes 2, 1 and 0 are checked in that order. The loop
                                // returns on the first message whose id_ch matches.
                                for (int size = chatmessage.messages.size() - 1; size >= 0; size--) {
                                    if (statusModel.getIs_delete() == 1) {
                                        // Messages with a null id_ch are skipped, so a status
                                        // never matches them.
                                        if (chatmessage.messages.get(size).getId_ch() != null && chatmessage.messages.get(size).getId_ch().equals(statusModel.getId_ch())) {
                                            chatmessage.messages.remove(size);
                                            DB_Manager_User.DB_Manager(chatmessage).chat_do().delete_one_chat_by_from_my_id_update_convert(statusModel.getId_ch(), statusModel.getConversation_id(), chatmessage);
                                            chatmessage.messageAdapper.g(size);
                                            chatmessage.markReplyDeleted(statusModel);
                                            return;
                                        }
                                    } else if (chatmessage.messages.get(size).getId_ch() != null && chatmessage.messages.get(size).getId_ch().equals(statusModel.getId_ch())) {
                                        chatmessage.messages.get(size).setStatus(statusModel.getStatus());
                                        if (statusModel.getIs_delete() == 1) {
                                            chatmessage.messages.remove(size);
                                            DB_Manager_User.DB_Manager(chatmessage).chat_do().delete_one_chat_by_from_my_id_update_convert(statusModel.getId_ch(), statusModel.getConversation_id(), chatmessage);
                                            chatmessage.messageAdapper.g(size);
                                            chatmessage.markReplyDeleted(statusModel);
                                            return;
                                        }
                                        chatmessage.messageAdapper.a_3.c(size);
                                        return;
                                    }
                                }
                                // Reaching this return means no message carried the status id_ch.
                                return;
                            }
                        }
                        return;
                    } else if (stringExtra.equals("messages")) {
                        Chat_Models incoming = (Chat_Models) intent.getSerializableExtra("data");
                        if (incoming != null) {
                            // A message from anyone other than the profile user triggers a
                            // changeChatStatus call with status 3 for its id_ch. The response goes
                            // to ChatRefreshCallback asynchronously, so the list update below does
                            // not wait for it.
                            if (incoming.getId_user() != Account_Status.getProfile_settings().getId_user()) {
                                Account_Status profile_settings2 = Account_Status.getProfile_settings(chatmessage);
                                final ChatService chatService = (ChatService) ApiClient.getInstance().service;
                                chatService.changeChatStatus(profile_settings2, chatmessage.conversation.getId_conversation(), 3, incoming.getId_ch(), chatmessage.currentUserId, chatmessage.conversation.getToken()).enqueue(new ChatRefreshCallback(chatmessage));
                            }
                            // As in the status branch, a message from currentUserId with
                            // is_allow_show_last_seen 0 marks that user as online now.
                            if (incoming.getId_user() == chatmessage.currentUserId && chatmessage.conversation.getIs_allow_show_last_seen() == 0) {
                                chatmessage.conversation.setUser_last_date(new GregorianCalendar(TimeZone.getTimeZone("UTC")).getTimeInMillis());
                                chatmessage.lastSeenView.setText(chatmessage.getResources().getString(R.string.online_now));
                                chatmessage.lastSeenView.setTextColor(-16711936);
                            }
                            // Non-empty and empty lists take separate paths that differ in the
                            // scroll step; a null list or adapter drops the message entirely.
                            if (chatmessage.messages != null && chatmessage.messageAdapper != null && !chatmessage.messages.isEmpty()) {
                                // A message is appended only when it comes from currentUserId or
                                // the profile user and belongs to the open conversation id; any
                                // other message is ignored here.
                                if ((incoming.getId_user() == chatmessage.currentUserId || incoming.getId_user() == Account_Status.getProfile_settings(chatmessage).getId_user()) && incoming.getConversation_id() == chatmessage.conversation.getId_conversation()) {
                                    chatmessage.messages.add(incoming);
                                    ChatAdapter messageAdapter = chatmessage.messageAdapper;
                                    int size = messageAdapter.chatList.size();
                                    messageAdapter.a_3.d(size, 1);
                                    int lastVisible = chatmessage.layoutManager.P0();
                                    // The list jumps to the last item only when lastVisible is
                                    // fewer than 3 behind layoutManager.B(). For example, B() of
                                    // 20 with lastVisible 18 gives 2 and scrolls, while
                                    // lastVisible 10 gives 10 and leaves the view where it is.
                                    if (chatmessage.layoutManager.B() - lastVisible < 3) {
                                        // Any exception from the scroll is caught and dropped, so
                                        // the message stays appended even if positioning fails.
                                        try {
                                            chatmessage.messageList.f0(chatmessage.messageAdapper.chatList.size() - 1);
                                            return;
                                        } catch (Exception e) {
                                            e.fillInStackTrace();
                                            return;
                                        }
                                    }
                                    return;
                                }
                                return;
                            } else if (chatmessage.messages != null && chatmessage.messageAdapper != null && chatmessage.messages.isEmpty() && (incoming.getId_user() == chatmessage.currentUserId || incoming.getId_user() == Account_Status.getProfile_settings(chatmessage).getId_user())) {
                                if (incoming.getConversation_id() == chatmessage.conversation.getId_conversation()) {
                                    chatmessage.messages.add(incoming);
                                    ChatAdapter messageAdapter = chatmessage.messageAdapper;
                                    int size = messageAdapter.chatList.size();
                                    messageAdapter.a_3.d(size, 1);
                                    try {
                                        chatmessage.messageList.f0(chatmessage.messageAdapper.chatList.size());
                                        return;
                                    } catch (Exception e) {
                                        e.fillInStackTrace();
                                        return;
                                    }
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                ((BroadcastTracker) this.target).onBroadcast(intent);
                return;
            case 3:
                // Under the registry lock, the receivers whose IntentFilter has this action are
                // first copied into a list. A receiver that changes the registry inside its
                // onReceive then cannot disturb the WeakHashMap iteration, and receivers already
                // reclaimed by the garbage collector are simply absent.
                LocalReceiverRegistry registry = (LocalReceiverRegistry) this.target;
                synchronized (registry) {
                    String action2 = intent.getAction();
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) registry.receivers).entrySet()) {
                        if (((IntentFilter) entry.getValue()).hasAction(action2)) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    // Dispatch still happens inside the synchronized block, so each receiver runs
                    // on this thread while the registry stays locked.
                    int count = arrayList.size();
                    for (int i = 0; i < count; i++) {
                        ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
                    }
                }
                return;
            case 4:
                // USER_PRESENT sets userPresent to true and SCREEN_OFF sets it to false; any other
                // action leaves it unchanged.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    ((DeviceStateMonitor) this.target).userPresent = true;
                    return;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    ((DeviceStateMonitor) this.target).userPresent = false;
                    return;
                } else {
                    return;
                }
            case 5:
                final MessagingSyncTask syncTask = (MessagingSyncTask) this.target;
                // The sync starts only on the first delivery that finds the task connected; a
                // disconnected change keeps the receiver registered for the next one.
                if (syncTask != null && syncTask.isConnected()) {
                    if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    MessagingSyncTask task = (MessagingSyncTask) this.target;
                    FirebaseMessaging.b(task, 0L);
                    ((FirebaseMessaging) ((MessagingSyncTask) this.target).messaging).b.unregisterReceiver(this);
                    // Clearing target after unregistering turns any delivery already queued into a
                    // no-op, because the null check above then fails.
                    this.target = null;
                    return;
                }
                return;
            case 6:
                final r_2 monitor = (r_2) this.target;
                // Runs a q_2 built with the monitor and 2 on the static executor r_2.O instead of
                // on the receiver's thread.
                r_2.O.execute(new q_2(monitor, 2));
                return;
            case 7:
                ((f5_2) this.target).c();
                return;
            case 8:
                ((H5_2) this.target).c(3);
                return;
            // Hands a Gl holding this receiver, 5 and the context to the Executor stored in the
            // eo's c field.
            case 9:
                ((Executor) ((eo) this.target).c).execute(new Gl(this, 5, context));
                return;
            case 10:
                // Only ACTION_AUDIO_BECOMING_NOISY reaches Wo.b; other actions delivered to this
                // kind are ignored.
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                    ((Wo) this.target).b(new B4_2(9));
                    return;
                }
                return;
            case 11:
                // Sticky broadcasts replayed at registration time are skipped, so only changes
                // delivered after registering update the hn.
                if (!isInitialStickyBroadcast()) {
                    hn audioReceiver = (hn) this.target;
                    audioReceiver.e(OE.c(context, intent, (lm) audioReceiver.Q, (HE) audioReceiver.P));
                    return;
                }
                return;
            case 12:
                ((BroadcastListener) this.target).handleBroadcast();
                return;
            case 13:
                // Classifies the active network into a type code for the observer.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // 0 is the fallback value. It stays when no ConnectivityManager is available, and
                // it is set again on a SecurityException or for subtype 20 below API 29.
                int networkType = 0;
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, yields 1 without
                        // looking at the type.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            // Types 0, 4 and 5 go on to the subtype switch; type 1 maps to 2, 6 to
                            // 5, 9 to 7, and any other type to 8.
                            switch (activeNetworkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    // Subtypes 1 and 2 give 3, the range 3 to 17 except 13 and 16
                                    // gives 4, 13 gives 5 and 18 gives 2. An unlisted subtype such
                                    // as 16 or 19 gives 6.
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        // Subtype 20 counts as 9 only from API 29 onward and as 0
                                        // on older releases.
                                        case 20:
                                            if (DeviceInfo.SDK_INT >= 29) {
                                                networkType = 9;
                                                break;
                                            } else {
                                                networkType = 0;
                                                break;
                                            }
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        }
                    } catch (SecurityException unused) {
                        networkType = 0;
                    }
                }
                int sdkInt = DeviceInfo.SDK_INT;
                LoaderBuilder loaderBuilder = (LoaderBuilder) this.target;
                // On API 31 and later, code 5 is not reported here. Instead a gn callback is
                // registered on the main executor and then unregistered at once, and only a
                // RuntimeException from that step reports 5 directly.
                if (sdkInt >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        gn callback = new gn(1, loaderBuilder);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException unused2) {
                        LoaderBuilder.updateNetworkType(loaderBuilder, 5);
                        return;
                    }
                } else {
                    LoaderBuilder.updateNetworkType(loaderBuilder, networkType);
                    return;
                }
            // Every kind not matched above, whether negative or 14 and up, lands here and passes
            // AudioCapabilityInfo.fromIntent to hn.b, again skipping sticky replays.
            default:
                if (!isInitialStickyBroadcast()) {
                    hn audioReceiver = (hn) this.target;
                    audioReceiver.b(AudioCapabilityInfo.fromIntent(context, intent, (AudioAttributesInfo) audioReceiver.R, (AudioDeviceRef) audioReceiver.Q));
                    return;
                }
                return;
        }
    }
}
