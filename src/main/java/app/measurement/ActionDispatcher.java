/*
 * Bundles many unrelated callback roles into one class: the integer kind picks the behaviour, and
 * the single target field holds the object that role works on. Constructors and the forCode
 * factory fix the kind. Each interface method then casts target to the type its kind expects, so a
 * method reached on an instance built for another role casts to the wrong type. Network callbacks
 * either resume a waiting continuation or update a chat screen, and mention callbacks splice a
 * chosen mention into a text field. Session methods on a tracker target record activity and start
 * sessions, and a synchronized lazy singleton built from a Context is kept too.
 */
package app.measurement;

import C7.u_2;

import M3.S_2;

import R3.D0_2;
import R3.G0_2;
import R3.V0_2;
import R3.X_2;
import R3.g0_2;
import R3.t0_2;
import R3.z1_2;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.work.impl.WorkDatabase;

import app.adapter.DispatchListener;
import app.chat.api.ChatService;
import app.chat.api.GlideRequestManager;
import app.chat.dialogs.DialogButtonListener;
import app.chat.handlers.AccountLogoutCallback;
import app.chat.handlers.DismissListener;
import app.chat.handlers.LogoutListener;
import app.chat.handlers.SubmitClickListener;
import app.chat.list.UserListClickListener;
import app.chat.list.PostMenuItemListener;
import app.chat.ui.AccountListFragment;
import app.chat.ui.PhotoListFragment;
import app.chat.ui.ProfileFeedFragment;
import app.data.MediaCompletionListener;
import mention.MentionListener;
import mention.MentionModel;
import prisavan.msgatiplus.TagUser.TagClickListener;
import prisavan.msgatiplus.TagUser.MentionTextWatcher;
import snackbar.SnackbarHelper;
import app.alert.AlertBuilder;
import app.network.ApiClient;
import app.story.StoryDialog;
import app.ui.SettingCheckListener;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.internal.measurement.c2_2;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.SendMessages;
import prisavan.msgatiplus.User_Section.UserByUser;

import org.json.JSONException;

import app.measurement.b_2;

import text.Strings;
import prisavan.msgatiplus.R;

public final class ActionDispatcher implements retrofit2.Callback, V3.f_2, I2.b_2, M.b_2, x4.b_2, P.e_2, TagClickListener, MentionListener, f.b_2, H1.j {

   /**
    * Filled lazily by getOrCreate; both static accessors lock the class, so concurrent first calls
    * build only one instance.
    */
   public static ActionDispatcher instance;
   // Selects which of the merged callback behaviours this instance carries.
   public final int kind;
   /**
    * Role-specific object whose real type depends on kind, for example a ContentInfo for kind 10,
    * a ContentProviderClient that may be null for kind 6, or a WorkDatabase for kind 29.
    */
   public Object target;

   public ActionDispatcher() {
      this.kind = 9;
   }

   public ActionDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 10 wraps a ContentInfo that a, d, f, i and toString read directly; requireNonNull makes
    * a null info fail here rather than at first use.
    */
   public ActionDispatcher(ContentInfo info) {
      this.kind = 10;
      Objects.requireNonNull(info);
      this.target = info;
   }

   /**
    * Kind 0 keeps the b_2 object obtained for this context as target. It then reads the default
    * account key and, when that key is non-empty, looks up the sign-in options stored under a key
    * derived from it and parses them.
    */
   public ActionDispatcher(Context context) {
      this.kind = 0;
      b_2 storage = b_2.a(context);
      this.target = storage;
      storage.b();
      String accountKey = storage.d("defaultGoogleSignInAccount");
      if(!TextUtils.isEmpty(accountKey)) {
         String options = storage.d(b_2.f("googleSignInOptions", accountKey));
         if(options != null) {
            // A JSONException from parsing is swallowed, so malformed stored options never make
            // construction fail.
            try {
               GoogleSignInOptions.h(options);
            } catch (JSONException ignored) {
            }
         }
      }

   }

   /**
    * Kind 6; acquireUnstableContentProviderClient returns null when no provider matches the uri,
    * and both b and close check for that.
    */
   public ActionDispatcher(Context context, Uri uri) {
      this.kind = 6;
      this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   public ActionDispatcher(z1_2 tracker) {
      this.kind = 13;
      Objects.requireNonNull(tracker);
      this.target = tracker;
   }

   public ActionDispatcher(WorkDatabase database) {
      this.kind = 29;
      O5.h_2.e(database, "workDatabase");
      this.target = database;
   }

   // A single-character code maps to a consent state; anything else stays uninitialized.
   public static ActionDispatcher forCode(String code) {
      D0_2 state = D0_2.UNINITIALIZED;
      if(!TextUtils.isEmpty(code)) {
         if(code.length() <= 1) {
            state = G0_2.e(code.charAt(0));
         }
      }

      return new ActionDispatcher(12, state);
   }

   /**
    * Passes the application context, so the singleton never keeps a reference to the caller's own
    * context, such as an activity.
    */
   public static synchronized ActionDispatcher getInstance(Context context) {
      return getOrCreate(context.getApplicationContext());
   }

   /**
    * Once an instance exists, it is returned whatever context is passed; the context only matters
    * on the first call.
    */
   public static synchronized ActionDispatcher getOrCreate(Context context) {
      ActionDispatcher current;
      if(instance != null) {
         current = instance;
      } else {
         instance = new ActionDispatcher(context);
         current = instance;
      }

      return current;
   }

   @Override
   public void onMentionSelected(MentionModel mention) {
      // Kind 16, kind 18 and the default each reach a different screen through target, add the
      // mention to that screen's list and rewrite its input the same way.
      switch(this.kind) {
      case 16: {
         DispatchListener listener = (DispatchListener)this.target;
         EditText input = ((Hash_Tag)listener.target).mentionTextView;
         if(input != null) {
            // Example: text "hi @an", query "@an", mention "@anna" gives "hi @anna ". The trailing
            // \b only matches where a word ends, so "@an" inside "@anna" is left alone, while
            // every other complete occurrence is replaced.
            String text = input.getText().toString();
            Hash_Tag tag = (Hash_Tag)listener.target;
            tag.loadedItems.add(mention);
            // The query is quoted as a literal pattern and the mention as a literal replacement,
            // so neither is read as regular expression or group syntax.
            tag.mentionTextView.setText(text.replaceAll(Strings.concat(new StringBuilder(), Pattern.quote(tag.currentQuery), "\\b"), Matcher.quoteReplacement(mention.getText() + " ")));
            EditText field = tag.mentionTextView;
            // Puts the caret at the end of the rewritten text, so typing continues after the
            // inserted mention.
            field.setSelection(field.getText().toString().length());
         }
         break;
      }
      // The same rewrite for SendMessages, driven by its pendingText and recording the mention in
      // attachments.
      case 18: {
         app.data.MultiCallback handler = (app.data.MultiCallback)this.target;
         String text = ((SendMessages)handler.second).messageInput.getText().toString();
         SendMessages messages = (SendMessages)handler.second;
         messages.attachments.add(mention);
         messages.messageInput.setText(text.replaceAll(Strings.concat(new StringBuilder(), Pattern.quote(messages.pendingText), "\\b"), Matcher.quoteReplacement(mention.getText() + " ")));
         EditText field = messages.messageInput;
         field.setSelection(field.getText().toString().length());
         break;
      }
      default: {
         DispatchListener listener = (DispatchListener)this.target;
         EditText input = ((UserByUser)listener.target).mentionInput;
         if(input != null) {
            String text = input.getText().toString();
            UserByUser user = (UserByUser)listener.target;
            user.selectedItems.add(mention);
            user.mentionInput.setText(text.replaceAll(Strings.concat(new StringBuilder(), Pattern.quote(user.pendingQuery), "\\b"), Matcher.quoteReplacement(mention.getText() + " ")));
            EditText field = user.mentionInput;
            field.setSelection(field.getText().toString().length());
         }
         break;
      }
      }

   }

   /**
    * The kind-10 accessors a, d, f and i return the wrapped ContentInfo's clip, flags and source,
    * or the object itself.
    */
   @Override
   public ClipData a() {
      return ((ContentInfo)this.target).getClip();
   }

   /**
    * Queries the held client with the fixed selection "query = ?", binding selectionArgs to the
    * placeholder. A null client or a RemoteException both return null, and the exception is also
    * logged, so callers must handle a null cursor.
    */
   @Override
   public Cursor b(Uri uri, String[] projection, String[] selectionArgs) {
      ContentProviderClient client = (ContentProviderClient)this.target;
      if(client == null) {
         return null;
      }
      try {
         return client.query(uri, projection, "query = ?", selectionArgs, null, null);
      } catch (RemoteException e) {
         Log.w("FontsProvider", "Unable to query the content provider", e);
         return null;
      }
   }

   /**
    * Does nothing when no client was acquired; otherwise releases it, so the instance shouldn't be
    * queried afterwards.
    */
   @Override
   public void close() {
      ContentProviderClient client = (ContentProviderClient)this.target;
      if(client != null) {
         client.release();
      }
   }

   /**
    * Kind 5 returns target as it is. Any other kind expects target to be another ActionDispatcher
    * holding a Context and returns that context's package name, throwing instead of returning
    * null.
    */
   @Override
   public Object get() {
      switch(this.kind) {
      case 5:
         return this.target;
      default:
         String packageName = ((Context)((ActionDispatcher)this.target).target).getPackageName();
         if(packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
         }

         return packageName;
      }
   }

   @Override
   public int d() {
      return ((ContentInfo)this.target).getFlags();
   }

   @Override
   public ContentInfo f() {
      return (ContentInfo)this.target;
   }

   @Override
   public int i() {
      return ((ContentInfo)this.target).getSource();
   }

   @Override
   public void h(Object result) {
      f.a_2 activityResult = (f.a_2)result;
      if(activityResult.I == -1) {
         SendMessages messages = (SendMessages)this.target;
         Intent data = activityResult.J;
         if(data != null) {
            messages.imageUri = data.getData();
            if(messages.imageUri != null) {
               ((GlideRequestManager)com.bumptech.glide.c_2.c(messages).e(messages)).B(messages.imageUri).T(messages.headerImage);
               LinearLayout.LayoutParams inputParams = (LinearLayout.LayoutParams)messages.messageInput.getLayoutParams();
               LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams)messages.headerImage.getLayoutParams();
               // Width -1 is MATCH_PARENT and -2 is WRAP_CONTENT; both views get weight 1 and a
               // height of MATCH_PARENT.
               inputParams.weight = 1.0F;
               inputParams.width = -1;
               inputParams.height = -1;
               imageParams.weight = 1.0F;
               imageParams.width = -2;
               imageParams.height = -1;
               messages.messageInput.setLayoutParams(inputParams);
               messages.headerImage.setLayoutParams(imageParams);
               messages.selectedIndex = 1;
            } else {
               messages.selectedIndex = 0;
            }
         } else {
            // Without intent data, the preview image is also cleared.
            messages.selectedIndex = 0;
            messages.mediaPreview.setImageURI((Uri)null);
         }
      }

   }

   @Override
   public void onFailure(retrofit2.Call call, Throwable error) {
      // Kinds 1 and 2 resume the waiting continuation with the error passed through c2_2.c. The
      // screen kinds stop refresh indicators, clear stored calls or show a failure message, mostly
      // only while the screen is still alive.
      switch(this.kind) {
      case 1:
         ((jobs.Resumable)this.target).resumeWith(c2_2.c(error));
         break;
      case 2: {
         O5.h_2.e(call, "call");
         Object failure = c2_2.c(error);
         ((jobs.Resumable)this.target).resumeWith(failure);
         break;
      }
      case 14: {
         Fivert_User user = (Fivert_User)this.target;
         if(user != null && !user.isFinishing()) {
            user.cancelPending();
            // Retry rule: each failure while currentPage is below 4 re-sends the request with a
            // fresh kind-14 dispatcher and increments the count. Starting from 0, that allows four
            // retries before the failure toast; the new call is kept in pendingCall so
            // cancelPending can reach it.
            if(user.currentPage < 4) {
               user.cancelPending();
               Account_Status profileSettings = Account_Status.getProfile_settings(user);
               (user.pendingCall = ((ChatService)ApiClient.getInstance().service).getFavoriteMessages(profileSettings, 0)).enqueue(new ActionDispatcher(14, user));
               user.currentPage++;
            } else {
               user.stopRefreshing();
               Toast.makeText(user, user.getString(R.string.comment_failed), 0).show();
            }
         }
         break;
      }
      case 21: {
         MediaCompletionListener listener = (MediaCompletionListener)this.target;
         if(!((UserByUser)listener.owner).isFinishing()) {
            UserByUser user = (UserByUser)listener.owner;
            SnackbarHelper snackbar = SnackbarHelper.make(user.contentFrame, user.getString(R.string.comment_failed) + error.toString(), 0);
            // -65536 is 0xFFFF0000, opaque red as an ARGB int.
            snackbar.i(-65536);
            snackbar.show();
         }
         break;
      }
      case 23: {
         UserByUser user = (UserByUser)this.target;
         if(!user.isFinishing()) {
            user.cancelRefresh();
            UserByUser.stopRefreshing(user);
            Toast.makeText(user, user.getResources().getString(R.string.comment_failed), 0).show();
         }
         break;
      }
      case 24: {
         PostMenuItemListener listener = (PostMenuItemListener)this.target;
         if(listener.holder.parent.getContext() != null) {
            Toast.makeText(listener.holder.parent.getContext(), listener.holder.parent.getContext().getString(R.string.comment_failed), 0).show();
         }
         break;
      }
      case 26: {
         ProfileFeedFragment fragment = (ProfileFeedFragment)this.target;
         if(fragment.v() != null && !fragment.v().isFinishing()) {
            // Cancels the stored request and nulls profileRequest, so no finished call is left
            // behind for the next load.
            retrofit2.Call request = fragment.profileRequest;
            if(request != null) {
               request.cancel();
               fragment.profileRequest = null;
            }

            fragment.stopRefreshing();
         }
         break;
      }
      case 27: {
         PhotoListFragment fragment = (PhotoListFragment)((SubmitClickListener)this.target).target;
         if(fragment.v() != null && !fragment.v().isFinishing()) {
            // Re-enables the comment input so the user can submit again after the failure.
            fragment.commentInput.setEnabled(true);
            fragment.snackbar.i(-65536);
            fragment.unusedCall = null;
            Toast.makeText(fragment.x(), fragment.A().getString(R.string.comment_failed), 0).show();
         }
         break;
      }
      default: {
         // The default kind serves PhotoListFragment loads: refreshing stops, then statusCall is
         // cancelled and cleared.
         PhotoListFragment fragment = (PhotoListFragment)this.target;
         fragment.stopRefreshing();
         retrofit2.Call request = fragment.statusCall;
         if(request != null) {
            request.cancel();
            fragment.statusCall = null;
         }

         error.fillInStackTrace();
         break;
      }
      }

   }

   @Override
   public void onResponse(retrofit2.Call call, retrofit2.Response response) {
      switch(this.kind) {
      // A successful status resumes with the body as it is, including a null body. Any other
      // status resumes with an HttpError built from the response.
      case 1: {
         boolean successful = response.isSuccessful();
         jobs.Resumable continuation = (jobs.Resumable)this.target;
         if(successful) {
            continuation.resumeWith(response.body());
         } else {
            continuation.resumeWith(c2_2.c(new errors.HttpError(response)));
         }
         break;
      }
      case 2: {
         O5.h_2.e(call, "call");
         boolean successful = response.isSuccessful();
         jobs.Resumable continuation = (jobs.Resumable)this.target;
         if(successful) {
            Object body = response.body();
            // In kind 2, a successful response with a null body becomes a NullPointerException.
            // Its message names invocation.a and invocation.c, read from the u_2 tag attached to
            // the request.
            if(body == null) {
               Object tag = u_2.class.cast(call.request().tag(u_2.class));
               O5.h_2.b(tag);
               u_2 invocation = (u_2)tag;
               continuation.resumeWith(c2_2.c(new NullPointerException("Response from " + invocation.a.getName() + '.' + invocation.c.getName() + " was null but response body type was declared as non-null")));
            } else {
               continuation.resumeWith(body);
            }
         } else {
            continuation.resumeWith(c2_2.c(new errors.HttpError(response)));
         }
         break;
      }
      case 14: {
         Fivert_User user = (Fivert_User)this.target;
         if(user != null && !user.isFinishing()) {
            Object body = response.body();
            List list;
            // The body is appended only when it is non-null, successful and non-empty and the
            // screen is still alive. It goes into tempItems first, then appendWithHeaders builds
            // itemsWithHeaders for the adapter. Every other outcome toasts refresh_failed, and
            // both paths end by stopping refresh and cancelling the pending call.
            if(body != null && response.isSuccessful() && !(list = (List)body).isEmpty() && !user.isFinishing()) {
               user.tempItems.addAll((Collection)body);
               Fivert_User.appendWithHeaders(user, list);
               user.adapter.addItems(user.itemsWithHeaders);
               user.stopRefreshing();
            } else {
               Toast.makeText(user, user.getResources().getString(R.string.refresh_failed), 0).show();
            }

            user.stopRefreshing();
            user.cancelPending();
         }
         break;
      }
      case 21: {
         MediaCompletionListener listener = (MediaCompletionListener)this.target;
         if(!((UserByUser)listener.owner).isFinishing()) {
            Object body = response.body();
            if(body != null) {
               // Both outcomes show the same dialog with the comment text; only the button
               // listener differs, DialogButtonListener(2) when approved and (3) otherwise.
               boolean success = ((Comment)body).approved;
               UserByUser activity = (UserByUser)listener.owner;
               if(success) {
                  AlertBuilder builder = new AlertBuilder(activity);
                  builder.setTitle(activity.getResources().getString(R.string.error_title));
                  String message = ((Comment)body).commentText;
                  builder.params.message = message;
                  builder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogButtonListener(2));
                  builder.b();
               } else {
                  AlertBuilder builder = new AlertBuilder(activity);
                  builder.setTitle(activity.getResources().getString(R.string.error_title));
                  String message = ((Comment)body).commentText;
                  builder.params.message = message;
                  builder.setPositiveButton(activity.getResources().getString(R.string.ok), new DialogButtonListener(3));
                  builder.b();
               }
            }
         }
         break;
      }
      case 23: {
         UserByUser user = (UserByUser)this.target;
         if(!user.isFinishing()) {
            Object body = response.body();
            // A non-empty list opens a StoryDialog built over it. Cleanup runs before show, and
            // the return skips the cleanup below, which handles null, failed or empty responses.
            if(body != null && response.isSuccessful()) {
               List list = (List)body;
               if(!list.isEmpty()) {
                  (user.storyDialog = new StoryDialog(user, user, list, 0)).setOnDismissListener(new DismissListener(1));
                  user.storyDialog.v().I(3);
                  user.storyDialog.v().H(user.getResources().getDisplayMetrics().heightPixels);
                  UserByUser.stopRefreshing(user);
                  user.cancelRefresh();
                  user.storyDialog.show();
                  return;
               }
            }

            UserByUser.stopRefreshing(user);
            user.cancelRefresh();
         }
         break;
      }
      case 24: {
         Object body = response.body();
         // The comment text is toasted only when the holder's parent still has a context.
         if(body != null) {
            UserListClickListener holder = ((PostMenuItemListener)this.target).holder;
            if(holder.parent.getContext() != null) {
               Comment result = (Comment)body;
               if(result.approved) {
                  Toast.makeText(holder.parent.getContext(), result.commentText, 0).show();
               } else {
                  Toast.makeText(holder.parent.getContext(), result.commentText, 0).show();
               }
            }
         }
         break;
      }
      case 26: {
         ProfileFeedFragment fragment = (ProfileFeedFragment)this.target;
         if(fragment.v() != null && !fragment.v().isFinishing()) {
            Object body = response.body();
            // Non-empty pages pass through withAdSlots before reaching feedAdapter. Every response
            // then stops refreshing and cancels and clears profileRequest.
            if(body != null && response.isSuccessful()) {
               List list = (List)body;
               if(!list.isEmpty()) {
                  fragment.feedAdapter.addItems(ProfileFeedFragment.withAdSlots(fragment, list));
               }
            }

            fragment.stopRefreshing();
            retrofit2.Call request = fragment.profileRequest;
            if(request != null) {
               request.cancel();
               fragment.profileRequest = null;
            }
         }
         break;
      }
      case 27: {
         PhotoListFragment fragment = (PhotoListFragment)((SubmitClickListener)this.target).target;
         if(fragment.v() != null && !fragment.v().isFinishing() && fragment.v() != null && !fragment.v().isFinishing()) {
            Object body = response.body();
            // Any response re-enables the comment input and drops the finished call; only a
            // successful result also clears it.
            fragment.commentInput.setEnabled(true);
            fragment.unusedCall = null;
            if(body != null && response.isSuccessful() && ((Comment)body).approved) {
               fragment.commentInput.setEnabled(true);
               fragment.commentInput.setText("");
               fragment.snackbar.a(3);
               fragment.unusedCall = null;
            }
         }
         break;
      }
      default: {
         Object body = response.body();
         PhotoListFragment fragment = (PhotoListFragment)this.target;
         // Non-empty lists pass through withPlaceholders before reaching photoAdapter. Then,
         // whatever the outcome, refreshing stops and statusCall is cancelled and cleared.
         if(body != null && response.isSuccessful()) {
            List list = (List)body;
            if(!list.isEmpty()) {
               fragment.photoAdapter.addItems(PhotoListFragment.withPlaceholders(fragment, list));
            }
         }

         fragment.stopRefreshing();
         retrofit2.Call request = fragment.statusCall;
         if(request != null) {
            request.cancel();
            fragment.statusCall = null;
         }
         break;
      }
      }

   }

   @Override
   public void n(Object result) {
      // Kind 3 toasts setting_not_saved on the activity held by the SettingCheckListener.
      switch(this.kind) {
      case 3: {
         android.app.Activity activity = ((SettingCheckListener)this.target).settingActive;
         Toast.makeText(activity, activity.getResources().getString(R.string.setting_not_saved), 0).show();
         break;
      }
      case 17:
         ((AccountLogoutCallback)this.target).activity.isFinishing();
         break;
      default:
         ((LogoutListener)this.target).settings.isFinishing();
         break;
      }

   }

   @Override
   public void onClick(MentionTextWatcher view, CharSequence text) {
      // Sets cap to the user's title unless com.bumptech.glide.e_2.d(user) returns true.
      FullMessgUser user = (FullMessgUser)this.target;
      if(!com.bumptech.glide.e_2.d(user)) {
         user.cap.setText(user.userInfo.getTitle());
      }

   }

   @Override
   public void c(x4.e_2 task) {
      // Writes state.g while holding state.e, so the write is ordered with other code that locks
      // the same object.
      S_2 state = (S_2)this.target;
      synchronized(state.e) {
         state.g = false;
      }

   }

   @Override
   public void resetView() {
      // The adapter is emptied before loadAccounts(0) runs, so the reload starts from an empty
      // list.
      AccountListFragment fragment = (AccountListFragment)this.target;
      fragment.adapter.clearItems();
      fragment.loadAccounts(0);
   }

   /**
    * Target must be the kind-0 storage object. The method locks both this dispatcher and
    * storage.a, and unlocks in finally so a failure while clearing can't leave storage.a held.
    */
   public synchronized void clearStorage() {
      b_2 storage = (b_2)this.target;
      ReentrantLock lock = storage.a;
      lock.lock();
      try {
         storage.b.edit().clear().apply();
      } finally {
         lock.unlock();
      }
   }

   /**
    * When prefs.M returns true for the current time, U.b(true) is called. Then, only if the
    * process reports foreground importance, it logs that and starts a session stamped with a fresh
    * currentTimeMillis.
    */
   public void checkSessionTimeout() {
      z1_2 tracker = (z1_2)this.target;
      tracker.C();
      t0_2 service = (t0_2)tracker.J;
      g0_2 prefs = service.M;
      t0_2.j(prefs);
      if(prefs.M(System.currentTimeMillis())) {
         g0_2 current = service.M;
         t0_2.j(current);
         current.U.b(true);
         ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
         ActivityManager.getMyMemoryState(info);
         // 100 is the foreground importance level.
         if(info.importance == 100) {
            X_2 log = service.N;
            t0_2.l(log);
            log.W.f("Detected application was in foreground");
            startSession(System.currentTimeMillis());
         }
      }
   }

   /**
    * Checks time through prefs.M; when that returns true, U.b(true) and service.q().H() run first.
    * The time is then stored through Y.h, and startSession runs whenever U.a() returns true
    * afterwards.
    */
   public void recordActivity(long time) {
      z1_2 tracker = (z1_2)this.target;
      tracker.C();
      tracker.G();
      t0_2 service = (t0_2)tracker.J;
      g0_2 prefs = service.M;
      t0_2.j(prefs);
      boolean timedOut = prefs.M(time);
      g0_2 current = service.M;
      if(timedOut) {
         t0_2.j(current);
         current.U.b(true);
         service.q().H();
      }

      t0_2.j(current);
      current.Y.h(time);
      if(current.U.a()) {
         startSession(time);
      }
   }

   /**
    * Does nothing unless service.c() returns true. The session id is the time in whole seconds,
    * e.g. 5250 ms gives 5. It is written under "_sid", stored through Z.h and sent in an "_s"
    * event, then U.b(false) is called. A non-empty e0.p() value is also sent as "_ffr" in an
    * "_ssr" event, all stamped with the given time.
    */
   public void startSession(long time) {
      z1_2 tracker = (z1_2)this.target;
      tracker.C();
      t0_2 service = (t0_2)tracker.J;
      if(service.c()) {
         g0_2 prefs = service.M;
         t0_2.j(prefs);
         prefs.Y.h(time);
         // elapsedRealtime is only logged; every stored and sent value uses the time argument.
         long elapsedRealtime = SystemClock.elapsedRealtime();
         X_2 log = service.N;
         t0_2.l(log);
         Long elapsed = elapsedRealtime;
         log.W.g(elapsed, "Session started, time");
         long sessionId = time / 1000L;
         Long boxedSessionId = sessionId;
         V0_2 events = service.U;
         t0_2.k(events);
         events.N(time, boxedSessionId, "auto", "_sid");
         t0_2.j(prefs);
         prefs.Z.h(sessionId);
         prefs.U.b(false);
         Bundle params = new Bundle();
         params.putLong("_sid", sessionId);
         t0_2.k(events);
         events.K(time, params, "auto", "_s");
         String referrer = prefs.e0.p();
         if(!TextUtils.isEmpty(referrer)) {
            Bundle referrerParams = new Bundle();
            referrerParams.putString("_ffr", referrer);
            t0_2.k(events);
            events.K(time, referrerParams, "auto", "_ssr");
         }
      }
   }

   @Override
   public String toString() {
      // Kind 10 prints the wrapped ContentInfo; all other kinds fall back to Object's default
      // form.
      switch(this.kind) {
      case 10:
         return "ContentInfoCompat{" + (ContentInfo)this.target + "}";
      default:
         return super.toString();
      }
   }

}
