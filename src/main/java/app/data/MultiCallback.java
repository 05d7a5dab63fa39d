/*
 * Bundles many unrelated callbacks into one class: an int kind fixed at construction, plus two
 * untyped slots, first and second, that each method reads back by casting. Constructors fill the
 * slots for a kind, such as a Room database with an insertion adapter, an EditText with its emoji
 * watcher, a view helper with a reusable bounds object, or an int array paired with a float array.
 * onTextChanged, onResponse, onFailure(Call, Throwable) and onTopicTask branch on kind to decide
 * what second holds. A method called on an instance whose slots hold other types fails with a
 * ClassCastException.
 */
package app.data;

import retrofit2.Call;
import channels.ChannelFactory;
import http.Emitter;
import http.ErrorLogger;
import http.ExecutorWrapper;
import http.PushPayload;
import retrofit2.Response;
import retrofit2.Callback;

import consent.ump.CallbackHost;
import consent.ump.ConfigProvider;
import consent.ump.ConsentConfig;
import consent.ump.ConsentManager;
import consent.ump.ConsentRequest;
import consent.ump.HandlerHolder;
import consent.ump.HandlerUtils;

import app.adapter.DispatchListener;
import app.broadcast.BroadcastSource;
import app.broadcast.BroadcastTarget;
import app.chat.adapter.ChatAdapter;
import app.chat.adapter.MentionClickHandler;
import app.chat.api.ChatService;
import app.chat.handlers.ProfileNameDialogListener;
import app.chat.list.ChatListAdapter;
import app.list.ActionClickListener;
import app.measurement.ActionDispatcher;
import app.media.MediaUtils;
import app.messages.RequestInsertionAdapter;

import chat.adapter.holder.AudioReplyViewHolder;
import chat.callbacks.LoadCallback;
import chat.callbacks.SendCallback;

import app.mention.MentionTextListener;
import callbacks.UserActionCallback;
import prisavan.msgatiplus.TagUser.TagClickListener;
import prisavan.msgatiplus.TagUser.MentionTextWatcher;

import menu.ViewHolderListener;

import net.HttpResponse;
import net.ResultSink;

import sinks.ViewSink;
import tokens.ExecutionHandler;
import push.TokenStore;
import tasks.ValueListener;
import tasks.AsyncResult;
import operation.Lifecycle;
import operation.StateEvent;
import operation.ErrorEvent;
import events.EventDispatcher;
import requests.WorkRequest;
import processing.WorkSpecId;
import processing.Processor;
import executors.TaskExecutor;
import runnables.DispatchRunnable;
import results.Result;
import results.ResultRunnable;
import providers.Provider;
import providers.ContextHolder;
import providers.Config;
import emoji.EmojiTextWatcher;
import emoji.EmojiEditableFactory;
import snackbar.SnackbarHelper;
import ads.AdServiceClient;
import app.network.ApiClient;
import holders.UserItemViewHolder;
import topics.TopicCallback;
import app.login.LoginResultHandler;

import androidx.emoji2.text.m_2;
import androidx.emoji2.text.u_2;
import androidx.emoji2.text.v_2;
import androidx.emoji2.text.x_2;
import androidx.recyclerview.widget.K;
import androidx.recyclerview.widget.n0_2;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import android.animation.Animator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import prisavan.msgatiplus.MyFCMService;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Chat_Models;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Models.Placeholder;
import prisavan.msgatiplus.User_Section.SendMessages;
import prisavan.msgatiplus.User_Section.UserByUser;

public final class MultiCallback implements PushPayload, ResultSink, ViewSink, CallbackHost, Lifecycle, Callback, MentionTextListener, ValueListener, ViewHolderListener, ExecutionHandler, UserActionCallback, TagClickListener, m_2 {
  /**
   * Fixed at construction; it picks the branch in the kind-switched callbacks and so decides which
   * types the two slots must hold.
   */
  public final int kind;
  /**
   * Untyped slots that each method reads back by casting; one constructor stores its arguments in
   * swapped order, so check how a kind was built before reading them.
   */
  public Object first;
  public Object second;

  /**
   * Stores the arguments as given, obj into first and obj2 into second, with no checks.
   */
  public MultiCallback(Object obj, int i, Object obj2) {
    this.kind = i;
    first = obj;
    second = obj2;
  }

  /**
   * Presets both slots for kinds 10, 12, 24 and 28; for any other kind both stay null until they
   * are assigned directly.
   */
  public MultiCallback(int i) {
    this.kind = i;
    switch (i) {
      case 10:
        first = new androidx.lifecycle.y_2();
        second = new EventDispatcher();
        // Feeds the initial state through observeState at once, so first and the dispatcher in
        // second start from it rather than from nothing.
        observeState(Lifecycle.INITIAL_STATE);
        break;
      case 12:
        // The DataOutputStream in second writes into the buffer in first, so bytes written through
        // second are read back from first; 512 is only the starting capacity.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
        first = byteArrayOutputStream;
        second = new DataOutputStream(byteArrayOutputStream);
        break;
      case 24:
        first = new Rect();
        second = new Rect();
        break;
      case 28:
        first = new SparseIntArray();
        second = new SparseIntArray();
        break;
      default:
        break;
    }
  }

  public static void createNotificationChannel(MultiCallback multiCallback, MyFCMService myFCMService) {
    // NotificationChannel exists only from API 26, so older devices skip this and leave second
    // untouched. Name and description both come from R.string.app_name. The channel is kept in
    // second even when no NotificationManager is found and it is never registered.
    if (Build.VERSION.SDK_INT >= 26) {
      String string = myFCMService.getString(R.string.app_name);
      String string2 = myFCMService.getString(R.string.app_name);
      multiCallback.second = ChannelFactory.create(string);
      ((NotificationChannel) multiCallback.second).setDescription(string2);
      NotificationManager notificationManager = myFCMService.getSystemService(NotificationManager.class);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel((NotificationChannel) multiCallback.second);
      }
    }
  }

  /**
   * Counts the groups needed for {@code i} items when a group holds {@code i2} items.
   */
  public static int countRows(int i, int i2) {
    // Worked numbers: countRows(9, 3) gives 3 and countRows(10, 3) gives 4. A trailing partial
    // group is counted as one more row.
    int i3 = 0;
    // With i2 of zero or less the i3 > i2 branch fires on every item, so countRows(3, 0) gives 4;
    // with i of zero or less the loop is skipped and 0 is returned.
    int rows = 0;
    for (int i4 = 0; i4 < i; i4++) {
      i3++;
      if (i3 == i2) {
        rows++;
        i3 = 0;
      } else if (i3 > i2) {
        rows++;
        i3 = 1;
      }
    }
    return i3 > 0 ? rows + 1 : rows;
  }

  @Override
  public Object create() {
    ConsentConfig config = (ConsentConfig) ((ConfigProvider) first).create();
    // The handler comes from the static HandlerHolder rather than a slot. It passes through
    // HandlerUtils.checkNotNull before joining the config built by first and the consent manager
    // from second.
    Handler handler = HandlerHolder.handler;
    HandlerUtils.checkNotNull(handler);
    ConsentManager consentManager = ((AdServiceClient) second).getConsentManager();
    return new ConsentRequest(config, handler, consentManager);
  }

  @Override
  public Object b() {
    return (x_2) first;
  }

  @Override
  public void execute(HttpResponse httpResponse) {
    // Runs the emitter on the calling thread and reports the outcome to the callback in first,
    // passing the emitter as the call.
    Callback responseCallback = (Callback) first;
    Emitter emitter = (Emitter) second;
    Response response;
    try {
      response = emitter.execute(httpResponse);
    } catch (Throwable th2) {
      ErrorLogger.log(th2);
      try {
        responseCallback.onFailure(emitter, th2);
        return;
      } catch (Throwable th3) {
        ErrorLogger.log(th3);
        th3.printStackTrace();
        return;
      }
    }
    // onResponse sits outside the first try, so an exception thrown by the callback is only logged
    // and never becomes a second onFailure call.
    try {
      responseCallback.onResponse(emitter, response);
    } catch (Throwable th) {
      ErrorLogger.log(th);
      th.printStackTrace();
    }
  }

  @Override
  public void onFailure(IOException iOException) {
    // Uses the same callback pair as execute: the IOException goes on with the emitter, and
    // anything the callback throws is logged and printed rather than rethrown.
    try {
      ((Callback) first).onFailure((Emitter) second, iOException);
    } catch (Throwable th) {
      ErrorLogger.log(th);
      th.printStackTrace();
    }
  }

  @Override
  public void onTextChanged(CharSequence charSequence) {
    // Empty or one-character text is ignored. The kind picks which screen second holds, and first
    // must hold the Account_Status handed to showSuggestions.
    if (charSequence.length() > 1 && kind == 10) {
      // SendMessages (job C12): the same popup over the post's text; a pick goes to ActionDispatcher(18).
      SendMessages sendMessages = (SendMessages) second;
      // The suggestion popup is built on first use and stored on the screen, so later edits reuse
      // it together with the dispatcher bound to this instance.
      if (sendMessages.eventBinding == null) {
        sendMessages.eventBinding = new ConsentManager(sendMessages, sendMessages.messageInput, new ActionDispatcher(18, this));
      }
      // pendingText is set before showSuggestions is called, so the screen already holds the
      // latest text when the popup is asked to update.
      sendMessages.pendingText = String.valueOf(charSequence);
      sendMessages.eventBinding.showSuggestions((Account_Status) first, String.valueOf(charSequence));
    } else if (charSequence.length() > 1 && kind == 9) {
      // FullMessagUsernotify: a pick goes to TypedWrapper.onMentionSelected.
      FullMessagUsernotify notifyScreen = (FullMessagUsernotify) second;
      if (notifyScreen.eventBinding == null) {
        notifyScreen.eventBinding = new ConsentManager(notifyScreen, notifyScreen.commentEdit, new app.version.TypedWrapper(9, this));
      }
      notifyScreen.pendingText = String.valueOf(charSequence);
      notifyScreen.eventBinding.showSuggestions((Account_Status) first, String.valueOf(charSequence));
    } else if (charSequence.length() > 1) {
      // Every kind other than 10 and 9 lands here and assumes second is a FullMessgUser, whose
      // picks go to CallbackDispatcher(22).
      FullMessgUser fullMessgUser = (FullMessgUser) second;
      if (fullMessgUser.eventBinding == null) {
        fullMessgUser.eventBinding = new ConsentManager(fullMessgUser, fullMessgUser.commentEdit, new CallbackDispatcher(22, this));
      }
      fullMessgUser.pendingText = String.valueOf(charSequence);
      fullMessgUser.eventBinding.showSuggestions((Account_Status) first, String.valueOf(charSequence));
    }
  }

  @Override
  public boolean f(CharSequence charSequence, int i, int i2, u_2 emojiInfo) {
    // When bit 4 of emojiInfo.c is set no span is added, but true is still returned; every path of
    // this method returns true.
    if ((emojiInfo.c & 4) > 0) {
      return true;
    }
    // The wrapper in first is made on the first span and then reused; text that is already
    // Spannable is wrapped as is, and other text is copied into a SpannableString.
    if (((x_2) first) == null) {
      first = new x_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
    }
    Objects.requireNonNull((MentionClickHandler) second);
    // The flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted right at either edge
    // of the emoji is not pulled into the span.
    v_2 emojiSpan = new v_2(emojiInfo);
    ((x_2) first).setSpan(emojiSpan, i, i2, 33);
    return true;
  }

  @Override
  public void onResponse(Call apiCall, Response response) {
    // Kind 15 loads a page of list items, kind 18 reports a submitted comment, and any other kind
    // updates a chat message's status.
    switch (kind) {
      case 15:
        Fivert_User fivert_User = (Fivert_User) second;
        Object body = response.body();
        List list;
        // Only a successful response with a non-empty list body takes this path. Its items are
        // added to tempItems and used to rebuild itemsWithHeaders from scratch.
        if (body != null && response.isSuccessful() && !(list = (List) body).isEmpty()) {
          fivert_User.tempItems.addAll((Collection) body);
          fivert_User.itemsWithHeaders.clear();
          // For 10 items the placeholders land before indices 1 and 8, giving 12 entries: item 0,
          // placeholder, items 1 to 7, placeholder, items 8 and 9.
          for (int i = 0; i < list.size(); i++) {
            // an ad placeholder goes in after every seventh item
            if (i % 7 == 1) {
              fivert_User.itemsWithHeaders.add(new Placeholder());
            }
            fivert_User.itemsWithHeaders.add(list.get(i));
          }
          ChatListAdapter chatListAdapter = fivert_User.adapter;
          ArrayList arrayList = fivert_User.itemsWithHeaders;
          // The adapter list is appended to, not replaced, so each successful page adds to what is
          // already there before d is called on the adapter.
          chatListAdapter.items.addAll(arrayList);
          chatListAdapter.d();
        } else {
          // A null, failed or empty response appends the list held in first instead, so first must
          // be an ArrayList for this kind.
          ChatListAdapter chatListAdapter3 = fivert_User.adapter;
          ArrayList arrayList3 = (ArrayList) first;
          chatListAdapter3.items.addAll(arrayList3);
          chatListAdapter3.d();
        }
        // Both paths end here, so stopRefreshing and cancelPending run whether or not items
        // arrived.
        fivert_User.stopRefreshing();
        fivert_User.cancelPending();
        return;
      case 18:
        UserByUser userByUser = ((ProfileNameDialogListener) second).user;
        // A finishing screen or a missing body returns before anything is touched, so no dialog or
        // snackbar is shown on a closing activity.
        if (userByUser.isFinishing() || response.body() == null) {
          return;
        }
        // An approved comment closes the dialog held in first and shows the returned text in the
        // action colour. A rejected one keeps the dialog open and shows the text in red; -65536 is
        // Color.RED.
        if (((Comment) response.body()).approved) {
          ((DialogInterface) first).cancel();
          SnackbarHelper make = SnackbarHelper.make(userByUser.contentFrame, ((Comment) response.body()).commentText, -1);
          make.setTextColor(userByUser.getResources().getColor(R.color.snackbar_action));
          make.show();
          return;
        }
        SnackbarHelper make2 = SnackbarHelper.make(userByUser.contentFrame, ((Comment) response.body()).commentText, -1);
        make2.setTextColor(-65536);
        make2.show();
        return;
      default:
        Chatmessage chatmessage = (Chatmessage) second;
        if (chatmessage.isFinishing()) {
          return;
        }
        // Status 1 means approved; a null body and an unapproved comment both give -1, the same
        // value onFailure passes.
        Chatmessage.updateMessageStatus(chatmessage, response.body() == null ? -1 : (((Comment) response.body()).approved ? 1 : -1), (Chat_Models) first);
        return;
    }
  }

  @Override
  public Object get() {
    // Pairs the context held as the ActionDispatcher target in first with the config produced by
    // the provider in second.
    Context context = (Context) ((ActionDispatcher) first).target;
    Object config = ((Provider) second).get();
    return new ContextHolder(context, (Config) config);
  }

  @Override
  public Type getType() {
    return (Type) first;
  }

  @Override
  public void onFailure(Call apiCall, Throwable th) {
    // Mirrors onResponse by kind: kind 15 adds no items and only stops refreshing, kind 18 shows
    // an error, and the rest mark the message -1.
    switch (kind) {
      case 15:
        Fivert_User fivert_User = (Fivert_User) second;
        fivert_User.stopRefreshing();
        fivert_User.cancelPending();
        return;
      case 18:
        UserByUser userByUser = ((ProfileNameDialogListener) second).user;
        if (userByUser.isFinishing()) {
          return;
        }
        // The no-connection string is joined with the throwable's toString and shown in red, with
        // duration 0 rather than the -1 used for results.
        SnackbarHelper make = SnackbarHelper.make(userByUser.contentFrame, userByUser.getString(R.string.internet_not_connected) + th.toString(), 0);
        make.setTextColor(-65536);
        make.show();
        return;
      default:
        Chatmessage chatmessage = (Chatmessage) second;
        if (chatmessage.isFinishing()) {
          return;
        }
        Chatmessage.updateMessageStatus(chatmessage, -1, (Chat_Models) first);
        return;
    }
  }

  /**
   * Walks child indexes from i toward i2, excluding i2, one step at a time in either direction; i
   * of 5 and i2 of 2 checks 5, 4 and 3, and equal indexes return null at once.
   */
  public View findChildViewUnder(int i, int i2, int i3, int i4) {
    K k = (K) first;
    int d2 = k.d();
    int c2 = k.c();
    int i5 = i2 > i ? 1 : -1;
    View view = null;
    while (i != i2) {
      View child;
      switch (k.a) {
        case 0:
          child = ((androidx.recyclerview.widget.M_2) k.b).u(i);
          break;
        default:
          child = ((androidx.recyclerview.widget.M_2) k.b).u(i);
          break;
      }
      int b3 = k.b(child);
      int a4 = k.a(child);
      // The same n0_2 in second is refilled for every child and also by checkViewBounds, so its
      // fields describe only the view being checked now.
      n0_2 bounds = (n0_2) second;
      bounds.b = d2;
      bounds.c = c2;
      bounds.d = b3;
      bounds.e = a4;
      // the first flags pick a view at once, the second ones only a fallback
      if (i3 != 0) {
        bounds.a = i3;
        if (bounds.a()) {
          return child;
        }
      }
      // A later fallback match overwrites an earlier one. Without an i3 match, the last child in
      // scan order that matches i4 is returned, or null if none did.
      if (i4 != 0) {
        bounds.a = i4;
        if (bounds.a()) {
          view = child;
        }
      }
      i += i5;
    }
    return view;
  }

  @Override
  public void updatePlayback(int i) {
    // Acts only while the adapter has a selected message. State 2 resets the model, the seek bar
    // and the icon, and state 3 only clears the playing flag and restores the play icon. Other
    // states do nothing.
    ActionClickListener actionClickListener = (ActionClickListener) second;
    ChatAdapter chatAdapter = (ChatAdapter) actionClickListener.data;
    Chatmessage activity = chatAdapter.selectedMessage;
    Chat_Models chat_Models = (Chat_Models) first;
    AudioReplyViewHolder holder = (AudioReplyViewHolder) actionClickListener.target;
    if (activity != null && i == 2) {
      // With no play button bound, state 2 changes nothing at all, not even the model.
      if (holder.playButton != null) {
        chat_Models.setIs_playing(false);
        chatAdapter.requestManager.u(R.drawable.ic_play).T(holder.playButton);
        chat_Models.setIs_playing(false);
        chat_Models.setPlaying_seek(0);
        holder.seekBar.setMax(chat_Models.getWidth());
        holder.seekBar.setProgress(0);
        ExecutorService scheduler = chatAdapter.scheduler;
        if (scheduler != null) {
          // After shutdownNow the executor takes no new tasks, yet chatAdapter.scheduler still
          // points at it.
          scheduler.shutdownNow();
        }
      }
    } else if (activity != null && i == 3) {
      chat_Models.setIs_playing(false);
      chatAdapter.requestManager.u(R.drawable.ic_play).T(holder.playButton);
    }
  }

  @Override
  public Object wrap(Emitter emitter) {
    // With no executor in second the emitter itself is returned; otherwise it is wrapped in an
    // ExecutorWrapper with that executor.
    Executor executor = (Executor) second;
    return executor == null ? emitter : new ExecutorWrapper(executor, emitter);
  }

  public java.lang.Long getLongPreference(String str) {
    androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
    acquire.bindString(1, str);
    RoomDatabase roomDatabase = (WorkDatabase_Impl) first;
    roomDatabase.assertNotSuspendingTransaction();
    Long l = null;
    Cursor query = roomDatabase.query(acquire, null);
    try {
      // Returns null both when no row has the key and when its long_value is NULL.
      if (query.moveToFirst() && !query.isNull(0)) {
        l = Long.valueOf(query.getLong(0));
      }
      return l;
    } finally {
      // Closing the cursor and releasing the pooled query run even when reading throws.
      query.close();
      acquire.release();
    }
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    Chatmessage chatmessage = (Chatmessage) second;
    Account_Status account_Status = (Account_Status) first;
    // Each action starts a request only while its own call field is null, so taps made while a
    // stored call remains do not enqueue another; block uses uploadCall, delete uses pollCall and
    // report uses deleteCall.
    if (menuItem.getItemId() == R.id.block) {
      if (chatmessage.uploadCall == null) {
        chatmessage.uploadCall = ((ChatService) ApiClient.getInstance().apiService).addBlock(account_Status, chatmessage.currentUserId);
        chatmessage.uploadCall.enqueue(new LoadCallback(this));
      }
    } else if (menuItem.getItemId() == R.id.delete) {
      if (chatmessage.pollCall == null) {
        Account_Status profile_settings = Account_Status.getProfile_settings(chatmessage);
        chatmessage.pollCall = ((ChatService) ApiClient.getInstance().apiService).deleteAllChats(profile_settings, chatmessage.conversation.getId_conversation(), 1, "*", chatmessage.currentUserId);
        chatmessage.pollCall.enqueue(new SendCallback(this));
      }
    } else if (menuItem.getItemId() == R.id.report) {
      if (chatmessage.deleteCall == null) {
        chatmessage.deleteCall = ((ChatService) ApiClient.getInstance().apiService).addReport(account_Status, chatmessage.conversation.getId_u_her(), chatmessage.conversation.getId_conversation(), "private_chat");
        chatmessage.deleteCall.enqueue(new DispatchListener(25, this));
      }
    }
    // Returns false for every item, including the ones handled above.
    return false;
  }

  public void insertPreference(Preference preference) {
    RoomDatabase roomDatabase = (WorkDatabase_Impl) first;
    roomDatabase.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    roomDatabase.beginTransaction();
    try {
      ((androidx.room.EntityInsertionAdapter) second).insert(preference);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  public void clearSparseArray() {
    ((SparseIntArray) first).clear();
  }

  public boolean checkViewBounds(View view) {
    K k = (K) first;
    int d2 = k.d();
    int c2 = k.c();
    int b3 = k.b(view);
    int a4 = k.a(view);
    n0_2 bounds = (n0_2) second;
    bounds.b = d2;
    bounds.c = c2;
    bounds.d = b3;
    bounds.e = a4;
    bounds.a = 24579;
    return bounds.a();
  }

  @Override
  public void onClick(MentionTextWatcher view, CharSequence text) {
    // -1 is RecyclerView.NO_POSITION, so clicks on a holder no longer bound to an item are dropped
    // before the Glide call.
    if (((UserItemViewHolder) first).getBindingAdapterPosition() == -1) {
      return;
    }
    com.bumptech.glide.e_2.d(((ViewGroup) second).getContext());
  }

  public void observeState(MediaUtils mediaUtils) {
    ((androidx.lifecycle.y_2) first).h(mediaUtils);
    // Every value goes to h on first; only StateEvent and ErrorEvent also reach the dispatcher,
    // the latter as its error alone.
    EventDispatcher eventDispatcher = (EventDispatcher) second;
    if (mediaUtils instanceof StateEvent) {
      eventDispatcher.dispatchState((StateEvent) mediaUtils);
    } else if (mediaUtils instanceof ErrorEvent) {
      eventDispatcher.dispatchError(((ErrorEvent) mediaUtils).error);
    }
  }

  public void dispatchResult(Result result) {
    int i = result.code;
    Handler handler = (Handler) second;
    DispatchListener listener = (DispatchListener) first;
    // Code 0 posts the payload to the listener through a DispatchRunnable, and any other code
    // posts a ResultRunnable carrying that code. Both run on the handler's thread, not the
    // caller's.
    if (i == 0) {
      handler.post(new DispatchRunnable(listener, 7, result.payload));
    } else {
      handler.post(new ResultRunnable(listener, i, 0));
    }
  }

  public void enqueueWork(WorkSpecId workSpecId, int i) {
    // The executor in second must also be a TaskQueue or the cast fails; the request carries the
    // processor from first, false and the caller's int.
    O5.h_2.e(workSpecId, "workSpecId");
    ((TaskQueue) (TaskExecutor) second).enqueue(new WorkRequest((Processor) first, workSpecId, false, i));
  }

  @Override
  public void onTopicTask(AsyncResult asyncResult) {
    switch (kind) {
      // Kind 17 acts only on success: it stores appVersion under token_up_test_version when
      // preferences exist, then saves the task's value through TokenStore.
      case 17:
        if (asyncResult.isSuccess()) {
          Mainusercaty mainusercaty = (Mainusercaty) second;
          SharedPreferences preferences = (SharedPreferences) first;
          if (preferences != null) {
            preferences.edit().putString("token_up_test_version", mainusercaty.appVersion).apply();
          }
          TokenStore.save(mainusercaty.getApplicationContext(), (String) asyncResult.getValue());
        }
        return;
      default:
        LoginResultHandler loginResultHandler = (LoginResultHandler) second;
        // Skips the work once the activity from fragment.v() is finishing.
        if (loginResultHandler.fragment.v().isFinishing()) {
          return;
        }
        // For an account whose id_user is 42 the string passed to k is user_42, and
        // TopicCallback(5, this) is attached through f.
        FirebaseMessaging.c().k("user_" + ((Account_Status) ((Response) first).body()).getId_user()).f(new TopicCallback(5, this));
        return;
    }
  }

  /**
   * Kind 0 holds the Room database in first and an insertion adapter over it in second, as
   * getLongPreference and insertPreference expect.
   */
  public MultiCallback(WorkDatabase_Impl impl) {
    this.kind = 0;
    first = impl;
    second = new RequestInsertionAdapter(impl, 3);
  }

  /**
   * Kind 1 attaches an emoji watcher to the field and installs one EmojiEditableFactory shared by
   * every field.
   */
  public MultiCallback(EditText editText) {
    this.kind = 1;
    first = editText;
    EmojiTextWatcher emojiTextWatcher = new EmojiTextWatcher(editText);
    second = emojiTextWatcher;
    editText.addTextChangedListener(emojiTextWatcher);
    // The double check under LOCK lets only one thread build the shared factory. If the
    // DynamicLayout watcher class cannot be loaded, WATCHER_CLASS is left as it was, and forName
    // with false does not initialise the class.
    if (EmojiEditableFactory.INSTANCE == null) {
      synchronized (EmojiEditableFactory.LOCK) {
        if (EmojiEditableFactory.INSTANCE == null) {
          EmojiEditableFactory emojiEditableFactory = new EmojiEditableFactory();
          try {
            EmojiEditableFactory.WATCHER_CLASS = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
          } catch (Throwable unused) {
            // the watcher class is optional
          }
          EmojiEditableFactory.INSTANCE = emojiEditableFactory;
        }
      }
    }
    editText.setEditableFactory(EmojiEditableFactory.INSTANCE);
  }

  /**
   * Unlike the three-argument constructor, obj goes into second and obj2 into first.
   */
  public MultiCallback(Object obj, Object obj2, int i2, boolean z) {
    this.kind = i2;
    second = obj;
    first = obj2;
  }

  /**
   * Kind 29 pairs the view helper with a bounds object whose flags start at 0, as
   * findChildViewUnder and checkViewBounds expect.
   */
  public MultiCallback(K k) {
    this.kind = 29;
    first = k;
    n0_2 bounds = new n0_2();
    bounds.a = 0;
    second = bounds;
  }

  /**
   * Kind 11, used by enqueueWork; both arguments pass through O5.h_2.e with their names before
   * they are stored.
   */
  public MultiCallback(Processor processor, TaskExecutor taskExecutor) {
    this.kind = 11;
    O5.h_2.e(processor, "processor");
    O5.h_2.e(taskExecutor, "workTaskExecutor");
    first = processor;
    second = taskExecutor;
  }

  /**
   * Kind 14 keeps only the source in second, so first stays null; a null source throws
   * NullPointerException.
   */
  public MultiCallback(BroadcastSource broadcastSource) {
    this.kind = 14;
    Objects.requireNonNull(broadcastSource);
    second = broadcastSource;
  }

  /**
   * Kind 13 keeps the string in first and the target in second; a null target throws
   * NullPointerException after first has been set.
   */
  public MultiCallback(BroadcastTarget broadcastTarget, String str) {
    this.kind = 13;
    first = str;
    Objects.requireNonNull(broadcastTarget);
    second = broadcastTarget;
  }

  /**
   * Kind 27 holds either an animator in second or an animation in first, leaving the other slot
   * null.
   */
  public MultiCallback(Animator animator) {
    this.kind = 27;
    first = null;
    second = animator;
  }

  public MultiCallback(Animation animation) {
    this.kind = 27;
    first = animation;
    second = null;
  }

  /**
   * Two ints placed at fractions 0 and 1.
   */
  public MultiCallback(int i, int i2) {
    this.kind = 4;
    int[] iArr = new int[2];
    this.first = iArr;
    iArr[0] = i;
    iArr[1] = i2;
    float[] fArr = new float[2];
    this.second = fArr;
    fArr[0] = 0.0f;
    fArr[1] = 1.0f;
  }

  /**
   * Three ints placed at fractions 0, 0.5 and 1.
   */
  public MultiCallback(int i, int i2, int i3) {
    this.kind = 4;
    int[] iArr = new int[3];
    this.first = iArr;
    iArr[0] = i;
    iArr[1] = i2;
    iArr[2] = i3;
    float[] fArr = new float[3];
    this.second = fArr;
    fArr[0] = 0.0f;
    fArr[1] = 0.5f;
    fArr[2] = 1.0f;
  }

  /**
   * Pairs entries by index: arrayList2 must be at least as long as arrayList or an
   * IndexOutOfBoundsException is thrown, and a null entry fails on unboxing.
   */
  public MultiCallback(ArrayList arrayList, ArrayList arrayList2) {
    this.kind = 4;
    int size = arrayList.size();
    int[] iArr = new int[size];
    this.first = iArr;
    this.second = new float[size];
    for (int i = 0; i < size; i++) {
      ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
      ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
    }
  }
}
