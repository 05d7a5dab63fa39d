/*
 * Routes many unrelated callbacks through one class: each instance carries a kind code fixed at
 * construction and a target object that each callback casts to the type that kind expects. The ad,
 * text-change, Retrofit response and failure, and topic-task callbacks switch on kind to update
 * activities, adapters, snackbars, toasts and dialogs. The other callbacks assume a single kind
 * and use target directly. They query a fonts content provider, log measurement events, decode a
 * JSON response body, handle JavaScript session messages from a WebView, apply window insets to a
 * CoordinatorLayout, and reload a category's messages from the network. A target of the wrong type
 * for its kind fails with ClassCastException only when the callback runs, so whoever builds an
 * instance must pair each kind with the matching target.
 */
package app.adapter;

import retrofit2.Response;
import api.SessionManager;

import consent.ConsentCallback;
import consent.ConsentSource;

import viewcompat.OnApplyWindowInsetsListener;
import viewcompat.InsetsImpl;
import viewcompat.ViewCompatHelper;
import viewcompat.WindowInsetsCompat;

import measurement.LogWriter;
import measurement.MeasurementLogger;
import measurement.MeasurementService;
import measurement.EventTask;
import measurement.SessionListener;

import app.chat.handlers.LogoutListener;

import android.accounts.Account;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.Ts;
import com.google.android.gms.internal.ads.cs;
import com.google.android.gms.internal.ads.gq;
import com.google.android.gms.internal.ads.rB;
import com.google.android.gms.internal.measurement.c2_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prisavan.msgatiplus.Ads_New.Ad_Listener_Plus;
import prisavan.msgatiplus.Ads_New.Ads_InterstitialAd;
import prisavan.msgatiplus.Main_App.MainActivity;
import prisavan.msgatiplus.User_Section.Blocker;
import prisavan.msgatiplus.User_Section.Chat.Chatmessage;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Database.Models.Token_Status;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Setting_User;
import prisavan.msgatiplus.User_Section.UserByUser;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import http.BodyReader;
import http.ResponseBody;
import http.MediaTypeFactory;

import text.Strings;

import snackbar.SnackbarHelper;

import common.Preconditions;
import prisavan.msgatiplus.R;

/**
 * One object implements every interface, but only the methods matching the kind it was built with
 * are meaningful; calling any other method casts target to an unrelated type and throws
 * ClassCastException.
 */
public final class DispatchListener implements WebMessageListenerBoundaryInterface, OnApplyWindowInsetsListener, api.ApiCallback, retrofit2.Callback, api.ReferenceSetter, Ad_Listener_Plus, typing.MentionTextListener, typefaces.Provider, app.mention.MentionTextListener, ConsentCallback, tasks.CompleteListener, SessionListener, mention.MentionListener, prisavan.msgatiplus.TagUser.TagClickListener, Ts {
        /**
         * Selects the branch taken by the switching callbacks. Kinds given values in this class
         * include 4, 8, 12, 15 and 27; callers pass others such as 3, 5, 11, 13, 16, 19, 21, 22,
         * 24 and 25. Any kind not named in a switch falls to that switch's default branch.
         */
        public final int kind;
        /**
         * The object each callback acts on. It is not final: onPostMessage assigns it after
         * construction. A null target makes queryProvider return null, makes close do nothing, and
         * makes resolve throw.
         */
        public Object target;

        /**
         * Leaves target null, so the caller must assign it before any callback fires, as
         * onPostMessage does for its port wrappers.
         */
        public DispatchListener(int kind) {
            this.kind = kind;
        }

    /**
     * Kind 5 reloads the interstitial ad on the MainActivity target for codes 2, 3, 4, 6 and 7.
     * Every other kind treats target as a Chatmessage and finishes it for codes 2, 3 and 6. Any
     * other code is ignored in both branches.
     */
    @Override
    public void Ad_Listener_Plus_Callback_Plus(int i) {
        switch (this.kind) {
            case 5:
                if (i == 4 || i == 6 || i == 2 || i == 3 || i == 7) {
                    Ads_InterstitialAd.Load_Ads_InterstitialAd((MainActivity) this.target);
                    return;
                }
                return;
            default:
                if (i == 6 || i == 2 || i == 3) {
                    ((Chatmessage) this.target).finish();
                    return;
                }
                return;
        }
    }


        /**
         * Returns the ConsentSource target's value on each call. A missing target throws
         * IllegalStateException instead of returning null.
         */
        @Override
        public Object resolve() {
            ConsentSource consentSource = (ConsentSource) this.target;
            if (consentSource == null) {
                throw new IllegalStateException();
            }
            return consentSource.get();
        }


        /**
         * Kind 12 holds a GestureDetector built from the given listener. Passing a null Handler
         * makes the detector use the calling thread's Looper, so this must be constructed on a
         * thread that has one.
         */
        public DispatchListener(Context context, androidx.recyclerview.widget.s_2 gestureListener) {
            this.kind = 12;
            this.target = new GestureDetector(context, gestureListener, null);
        }


    /**
     * Expects the client acquired by the kind 8 constructor. The selection binds strArr2 to "query
     * = ?". A null client and a RemoteException both yield null, so callers cannot tell a missing
     * provider from a failed query.
     */
    @Override
    public Cursor queryProvider(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * A null or empty app id cannot be logged. The event is then reported as an error through the
     * service's logger, or silently dropped when no logger exists. Otherwise the work is wrapped
     * in an EventTask and handed to the service's scheduler rather than run here.
     */
    @Override
    public void logEvent(String str, String str2, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            MeasurementLogger measurementLogger = ((MeasurementService) this.target).logger;
            if (measurementLogger != null) {

                LogWriter logWriter = measurementLogger.writer;
                // The writer must be initialized before its error log is used.
                MeasurementLogger.ensureInitialized(logWriter);
                logWriter.error.log(str2, "AppId not known when logging event");
                return;
            }
            return;
        }
        ((MeasurementService) this.target).scheduler().post(new EventTask(this, str, str2, bundle));
    }

    /**
     * j is a start time in epoch milliseconds, and the elapsed time is logged. For example, a
     * start of 1000 ms ago logs about 1000.
     */
    @Override
    public void recordTiming(int i, long j) {
        ((metrics.Metrics) this.target).tracker.logTiming(i, System.currentTimeMillis() - j);
    }

    /**
     * Kind 8. An unstable client is used so that a provider process dying does not take this
     * process with it. The acquire call returns null when no provider matches the uri. The client
     * must later be released through close.
     */
    public DispatchListener(Context context, Uri uri) {
        this.kind = 8;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }


    /**
     * Releases the client from the kind 8 constructor. A null client, from a failed acquire, is
     * skipped.
     */
    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    /**
     * Same elapsed-time rule as recordTiming, with str passed as the last argument and the two
     * middle arguments left null.
     */
    @Override
    public void recordEvent(int i, String str, long j) {
        ((metrics.Metrics) this.target).tracker.logEvent(i, System.currentTimeMillis() - j, null, null, str);
    }


        /**
         * Kind 27 picks the clip holder by platform level: API 25 and above use ClipboardContent,
         * older releases use ClipPayload with the extra argument 11.
         */
        public DispatchListener(Uri uri, ClipDescription description, Uri uri1) {
            this.kind = 27;
            if (Build.VERSION.SDK_INT >= 25) {
                this.target = new clip.ClipboardContent(uri, description, uri1);
            } else {
                this.target = new data.ClipPayload(uri, description, uri1, 11);
            }
        }

    /**
     * Text of length 0 or 1 (for example a lone "@") shows no suggestions. Kind 19 serves a
     * Hash_Tag screen and every other kind serves a UserByUser screen. Both branches follow the
     * same steps.
     */
    @Override
    public void onTextChanged(CharSequence charSequence) {
        switch (this.kind) {
            case 19:
                if (charSequence.length() <= 1) {
                    return;
                }
                Hash_Tag tag = (Hash_Tag) this.target;
                // The suggestion manager is created lazily once per screen and then reused. Its
                // ActionDispatcher carries this listener back with kind 16 here and kind 22 in the
                // other branch.
                if (tag.pendingTask == null) {
                    tag.pendingTask = new consent.ump.ConsentManager(tag, tag.mentionTextView, new app.measurement.ActionDispatcher(16, this));
                }
                // The query is stored on the screen before suggestions are shown, so the stored
                // value always matches the list on display.
                tag.currentQuery = String.valueOf(charSequence);
                Account_Status profile_settings = Account_Status.getProfile_settings(tag);
                tag.pendingTask.showSuggestions(profile_settings, tag.currentQuery);
                return;
            default:
                if (charSequence.length() <= 1) {
                    return;
                }
                UserByUser user = (UserByUser) this.target;
                if (user.consentManager == null) {
                    user.consentManager = new consent.ump.ConsentManager(user, user.mentionInput, new app.measurement.ActionDispatcher(22, this));
                }
                user.pendingQuery = String.valueOf(charSequence);
                Account_Status settings = Account_Status.getProfile_settings(user);
                user.consentManager.showSuggestions(settings, user.pendingQuery);
                return;
        }
    }


    @Override
    public void onResponse(retrofit2.Call call, Response response) {
        switch (this.kind) {
            case 3:
                // Kind 3 resumes a Resumable: a 2xx response resumes with the body, which may
                // itself be null. Any other status resumes with the value c2_2.c returns for an
                // HttpError built from the response.
                boolean successful = response.isSuccessful();
                jobs.Resumable resultHandler = (jobs.Resumable) this.target;
                if (successful) {
                    resultHandler.resumeWith(response.body());
                    return;
                } else {
                    resultHandler.resumeWith(c2_2.c(new errors.HttpError(response)));
                    return;
                }
            case 16:
                // Kind 16 appends the returned users to the Blocker's list. Each response installs
                // a fresh adapter that shares that same list, so earlier pages stay visible. A
                // null body leaves the screen unchanged.
                List list = (List) response.body();
                if (list != null) {
                    Blocker blocker = (Blocker) this.target;
                    blocker.blockedUsers.addAll(list);
                    app.useradapter.UserListAdapter adapter = new app.useradapter.UserListAdapter();
                    adapter.items = blocker.blockedUsers;
                    adapter.context = blocker;
                    blocker.blockedList.setAdapter(adapter);
                    return;
                }
                return;
            case 21:
                // Kind 21 does nothing once the settings screen is finishing, since its views may
                // already be gone.
                Setting_User setting_User = (Setting_User) this.target;
                if (setting_User.isFinishing()) {
                    return;
                }
                Object obj = response.body();
                // A null body, such as a non-2xx response, shows load_failed in the snackbar, and
                // only when the snackbar exists. show is skipped when the snackbar is already
                // visible.
                if (obj == null) {
                    SnackbarHelper snackbar = setting_User.snackbar;
                    if (snackbar != null) {
                        snackbar.setText(setting_User.getResources().getString(R.string.load_failed));
                        setting_User.snackbar.setColor(-65536);
                        if (!setting_User.snackbar.isShown()) {
                            setting_User.snackbar.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Comment comment = (Comment) obj;
                // An approved result shows its text only when both rootLayout and the snackbar
                // exist, then rebuilds sign-in options and signs out, with LogoutListener handling
                // completion.
                if (comment.approved) {
                    if (setting_User.rootLayout != null) {
                        SnackbarHelper snackbar2 = setting_User.snackbar;
                        if (snackbar2 != null) {
                            snackbar2.setText(String.valueOf(comment.commentText));
                        }
                    }
                    GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.S;
                    new HashSet();
                    new HashMap();
                    Preconditions.checkNotNull(googleSignInOptions);
                    ArrayList arrayList = googleSignInOptions.J;
                    // A new set is built from J, so adding and removing scopes below changes only
                    // this copy and not the static options it came from.
                    HashSet hashSet = new HashSet(arrayList);
                    boolean z = googleSignInOptions.L;
                    String str = googleSignInOptions.O;
                    Account account = googleSignInOptions.K;
                    String str2 = googleSignInOptions.P;
                    HashMap extensions = GoogleSignInOptions.j(googleSignInOptions.Q);
                    String str3 = googleSignInOptions.R;
                    hashSet.add(GoogleSignInOptions.T);
                    if (hashSet.contains(GoogleSignInOptions.W)) {
                        Scope scope = GoogleSignInOptions.V;
                        if (hashSet.contains(scope)) {
                            hashSet.remove(scope);
                        }
                    }
                    // T was just added, so the set is never empty here. U is therefore added
                    // whenever L is true, whatever K holds.
                    if (z && (account == null || !hashSet.isEmpty())) {
                        hashSet.add(GoogleSignInOptions.U);
                    }
                    ArrayList arrayList2 = new ArrayList(hashSet);
                    boolean z2 = googleSignInOptions.M;
                    boolean z3 = googleSignInOptions.N;
                    // The copied fields go into a new options object whose first argument is 3. A
                    // sign-in client built from that object signs out, and completion is reported
                    // to LogoutListener with the activity as its scope.
                    support.Support.signInClient(setting_User, new GoogleSignInOptions(3, arrayList2, account, z, z2, z3, str, str2, extensions, str3)).signOut().addOnCompleteListener(setting_User, new LogoutListener(setting_User));
                    return;
                }
                // A result that is not approved shows its text in the snackbar, using the same
                // colour as the load failure.
                SnackbarHelper snackbar3 = setting_User.snackbar;
                if (snackbar3 != null) {
                    snackbar3.setColor(-65536);
                    if (obj != null) {
                        setting_User.snackbar.setText(String.valueOf(((Comment) obj).commentText));
                    }
                    if (!setting_User.snackbar.isShown()) {
                        setting_User.snackbar.show();
                        return;
                    }
                    return;
                }
                return;
            case 22:
                // Kind 22 reaches the UserByUser screen through the listener's owner and ignores a
                // null body or a finishing screen. Approved results get a report_sent dialog and
                // others an error_title dialog. Both dialogs use the server's text as the message.
                Object obj2 = response.body();
                if (obj2 != null) {
                    app.data.MediaCompletionListener listener = (app.data.MediaCompletionListener) this.target;
                    if (((UserByUser) listener.owner).isFinishing()) {
                        return;
                    }
                    if (((Comment) obj2).approved) {
                        app.alert.AlertBuilder dialog = new app.alert.AlertBuilder((UserByUser) listener.owner);
                        dialog.setTitle(((UserByUser) listener.owner).getResources().getString(R.string.report_sent));
                        dialog.params.message = ((Comment) obj2).commentText;
                        dialog.setPositiveButton(((UserByUser) listener.owner).getResources().getString(R.string.ok), new app.chat.dialogs.DialogButtonListener(4));
                        dialog.show();
                        return;
                    }
                    app.alert.AlertBuilder errorDialog = new app.alert.AlertBuilder((UserByUser) listener.owner);
                    errorDialog.setTitle(((UserByUser) listener.owner).getResources().getString(R.string.error_title));
                    errorDialog.params.message = ((Comment) obj2).commentText;
                    errorDialog.setPositiveButton(((UserByUser) listener.owner).getResources().getString(R.string.ok), new app.chat.dialogs.DialogButtonListener(5));
                    errorDialog.show();
                    return;
                }
                return;
            case 24:
                // Kind 24 walks from the popup listener to the item listener's view holder to
                // reach a Context. A null Context means the row is detached, so nothing is shown.
                app.useradapter.UserViewHolder commentHolder = ((app.useradapter.UserItemClickListener) ((app.useradapter.PopupMenuItemListener) this.target).listener).viewHolder;
                if (commentHolder.itemView.getContext() == null) {
                    return;
                }
                Object obj3 = response.body();
                if (obj3 != null) {
                    // The toast text is the server text followed by an apostrophe in either
                    // branch. For example, "Done" shows as "Done'".
                    if (((Comment) obj3).approved && commentHolder.itemView.getContext() != null) {
                        Toast.makeText(commentHolder.itemView.getContext(), ((Comment) obj3).commentText + "'", 0).show();
                        return;
                    }
                    Toast.makeText(commentHolder.itemView.getContext(), ((Comment) obj3).commentText + "'", 0).show();
                    return;
                }
                return;
            case 25:
                // Kind 25 reports a result on the Chatmessage held in the callback's second field
                // and skips a finishing activity.
                app.data.MultiCallback multiCallback = (app.data.MultiCallback) this.target;
                if (((Chatmessage) multiCallback.second).isFinishing()) {
                    return;
                }
                Comment comment2 = (Comment) response.body();
                if (comment2 != null) {
                    if (comment2.approved) {
                        Toast.makeText((Chatmessage) multiCallback.second, comment2.commentText, 0).show();
                        return;
                    }
                    // A result that is not approved cancels the in-flight delete call and clears
                    // the field, so the activity holds no stale call before the toast appears.
                    int i = Chatmessage.IDLE_STATE;
                    Chatmessage chatmessage = (Chatmessage) multiCallback.second;
                    retrofit2.Call pendingCall = chatmessage.deleteCall;
                    if (pendingCall != null) {
                        pendingCall.cancel();
                        chatmessage.deleteCall = null;
                    }
                    Toast.makeText((Chatmessage) multiCallback.second, comment2.commentText, 0).show();
                    return;
                }
                return;
            default:
                // The default kind serves a post's popup menu. An approved action removes the row
                // only when the row's Context class is named Fivert_User and the stored position
                // is still in range. For example, position 3 in a 3-item list is left alone. A
                // result that is not approved shows nothing.
                Object obj4 = response.body();
                if (obj4 != null) {
                    app.chat.list.PostMenuItemListener action = (app.chat.list.PostMenuItemListener) this.target;
                    app.chat.list.UserListClickListener itemHolder = action.holder;
                    if (itemHolder.holder.itemView.getContext() == null) {
                        return;
                    }
                    if (((Comment) obj4).approved) {
                        if (itemHolder.holder.itemView.getContext().getClass().getSimpleName().equals("Fivert_User") && action.position < itemHolder.adapter.items.size()) {
                            itemHolder.adapter.items.remove(action.position);
                            itemHolder.adapter.notifyItemRemoved(action.position);
                        }
                        Toast.makeText(itemHolder.holder.itemView.getContext(), ((Comment) obj4).commentText, 0).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }

        /**
         * Kind 4. Only the adapter is kept as target, and decodeJson reads with it.
         */
        public DispatchListener(codec.JsonEncoder encoder, json.JsonAdapter adapter) {
            this.kind = 4;
            this.target = adapter;
        }


        /**
         * General form used for the kinds that need no setup beyond storing the target.
         */
        public DispatchListener(int kind, Object target) {
            this.kind = kind;
            this.target = target;
        }

    /**
     * Tells the WebView boundary that this listener takes web messages and array-buffer payloads.
     * The second feature is why onPostMessage must handle payload type 1.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Reuses the reader cached on the body. On the first read it builds one from the body's
     * source, using the content type's charset or UTF-8 when none is given. Charset.forName
     * signals an illegal or unsupported name with IllegalArgumentException subclasses, so a bad
     * name such as "utf-99" silently keeps UTF-8.
     */
    @Override
    public Object decodeJson(Object obj) {
        Object obj2;
        ResponseBody responseBody = (ResponseBody) obj;
        BodyReader bodyReader = responseBody.reader;
        if (bodyReader == null) {
            buffer.BufferedSource source = responseBody.source();
            MediaTypeFactory mediaType = responseBody.contentType();
            Charset charset = StandardCharsets.UTF_8;
            if (mediaType != null) {
                try {
                    String str = mediaType.charset;
                    if (str != null) {
                        charset = Charset.forName(str);
                    }
                } catch (IllegalArgumentException ignored) {
                }
            }
            BodyReader bodyReader2 = new BodyReader(source, charset);
            // The new reader is cached on the body, so later reads of the same body reuse it
            // instead of wrapping the source again.
            responseBody.reader = bodyReader2;
            bodyReader = bodyReader2;
        }
        stream.JsonReader jsonReader = new stream.JsonReader(bodyReader);
        // Strict parsing, so malformed JSON fails rather than being tolerated.
        jsonReader.lenient = false;
        try {
            obj2 = ((json.JsonAdapter) this.target).read(jsonReader);
            // After the adapter reads one value, peek must report 10. Otherwise extra content
            // remains, as with "{} {}", and IncompleteJsonException is thrown. The finally block
            // closes the body on success and on every failure.
            if (jsonReader.peek() != 10) {
                throw new json.IncompleteJsonException("JSON document was not fully consumed.");
            }
            return obj2;
        } finally {
            responseBody.close();
        }
    }

        /**
         * Kind 15. A null service is rejected here instead of failing later inside logEvent.
         */
        public DispatchListener(MeasurementService measurementService) {
            this.kind = 15;
            Objects.requireNonNull(measurementService);
            this.target = measurementService;
        }


    /**
     * Returns target as the Type; a non-Type target throws ClassCastException.
     */
    @Override
    public java.lang.reflect.Type getType() {
        return (java.lang.reflect.Type) this.target;
    }


    @Override
    public void onFailure(retrofit2.Call call, Throwable th) {
        switch (this.kind) {
            case 3:
                // Kind 3 resumes with the value c2_2.c returns for the throwable, matching the
                // HTTP-error path in onResponse.
                Object failure = c2_2.c(th);
                ((jobs.Resumable) this.target).resumeWith(failure);
                return;
            case 16:
                // Blocker cancels the call in onDestroy; nothing is shown for that.
                if (call.isCanceled()) return;
                // Shows comment_failed followed by the throwable's toString, for example the
                // exception class and its message.
                Context context = (Blocker) this.target;
                android.widget.Toast.makeText(context, context.getString(R.string.comment_failed) + th.toString(), 0).show();
                return;
            case 21:
                // Kind 21 gives up if the screen is finishing or has no root layout, then shows
                // comment_failed in the existing snackbar unless it is already visible.
                Setting_User setting_User = (Setting_User) this.target;
                if (setting_User.isFinishing() || setting_User.rootLayout == null) {
                    return;
                }
                SnackbarHelper snackbar = setting_User.snackbar;
                if (snackbar != null) {
                    snackbar.setText(setting_User.getResources().getString(R.string.comment_failed));
                    setting_User.snackbar.setColor(-65536);
                    if (!setting_User.snackbar.isShown()) {
                        setting_User.snackbar.show();
                    }
                }
                th.fillInStackTrace();
                return;
            case 22:
                // Kind 22 builds a new snackbar on the content frame for each failure, with the
                // throwable text appended to comment_failed.
                app.data.MediaCompletionListener listener = (app.data.MediaCompletionListener) this.target;
                if (((UserByUser) listener.owner).isFinishing()) {
                    return;
                }
                UserByUser user = (UserByUser) listener.owner;
                SnackbarHelper noti_Snack_style = SnackbarHelper.make(user.contentFrame, user.getString(R.string.comment_failed) + th.toString(), 0);
                noti_Snack_style.setColor(-65536);
                noti_Snack_style.show();
                return;
            case 24:
                // Kind 24 uses the same holder path as onResponse and shows comment_failed with
                // the throwable text, unless the row is detached.
                app.useradapter.UserViewHolder commentHolder = ((app.useradapter.UserItemClickListener) ((app.useradapter.PopupMenuItemListener) this.target).listener).viewHolder;
                if (commentHolder.itemView.getContext() == null) {
                    return;
                }
                android.widget.Toast.makeText(commentHolder.itemView.getContext(), commentHolder.itemView.getContext().getString(R.string.comment_failed) + th.toString(), 0).show();
                return;
            case 25:
                // Kind 25 cancels and clears any pending delete call, as the rejected branch of
                // onResponse does, then reports send_failed.
                app.data.MultiCallback multiCallback = (app.data.MultiCallback) this.target;
                if (((Chatmessage) multiCallback.second).isFinishing()) {
                    return;
                }
                int i = Chatmessage.IDLE_STATE;
                Chatmessage chatmessage = (Chatmessage) multiCallback.second;
                retrofit2.Call pendingCall = chatmessage.deleteCall;
                if (pendingCall != null) {
                    pendingCall.cancel();
                    chatmessage.deleteCall = null;
                }
                th.fillInStackTrace();
                android.widget.Toast.makeText((Chatmessage) multiCallback.second, ((Chatmessage) multiCallback.second).getResources().getString(R.string.send_failed), 0).show();
                return;
            default:
                // The default kind shows comment_failed without the throwable text, and only while
                // the row has a Context.
                app.chat.list.PostMenuItemListener action = (app.chat.list.PostMenuItemListener) this.target;
                if (action.holder.holder.itemView.getContext() == null) {
                    return;
                }
                android.widget.Toast.makeText(action.holder.holder.itemView.getContext(), action.holder.holder.itemView.getContext().getString(R.string.comment_failed), 0).show();
                return;
        }
    }

    /**
     * The category's getAttempts value doubles as the section id. The value 26 is handed straight
     * to loadPosts(26). Any other section cancels the previous request and reloads only while an
     * active network is connected; without one nothing changes and no spinner is shown.
     */
    @Override
    public void refreshMessages() {
        app.callbacks.CategoryPostsFragment fragment = (app.callbacks.CategoryPostsFragment) this.target;
        if (fragment.category.getAttempts() == 26) {
            fragment.loadPosts(26);
            return;
        }
        int sectionId = fragment.category.getAttempts();
        retrofit2.Call pendingCall = fragment.pendingCall;
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) fragment.requireContext().getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                app.messages.MessageDao messageDao = app.db.migration.ListAdapterHelper.getInstance(fragment.requireContext()).getRequestDao();
                // Selects the highest server id among the section's messages with status 0. For
                // example, ids 40, 52 and 47 give 52, and a section with none gives 0. That id is
                // sent as the last known message.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select id_m_server from messages where id_section=?  and messages.status=0  order by id_m_server  desc limit  0,1", 1);
                acquire.bindLong(1, sectionId);
                RoomDatabase db = messageDao.database;
                // Room's check that no suspending transaction is running on this thread, which
                // must hold before this synchronous query.
                db.assertNotSuspendingTransaction();
                String str = null;
                Cursor query = db.query(acquire, null);
                int lastId;
                try {
                    lastId = query.moveToFirst() ? query.getInt(0) : 0;
                } finally {
                    query.close();
                    acquire.release();
                }
                // Both lists are cleared and the adapter notified before the spinner starts, so
                // the old posts disappear while the new ones load.
                fragment.postAdapter.items.clear();
                fragment.postItems.clear();
                fragment.postAdapter.notifyDataSetChanged();
                fragment.refreshLayout.setRefreshing(true);
                if (app.db.migration.ListAdapterHelper.getInstance(fragment.requireContext()).getRequestDao().getRequestByCategory(sectionId) == null) {
                    app.messages.RequestRecord requestRecord = new app.messages.RequestRecord();
                    requestRecord.setEnd(0);
                    requestRecord.setStart(0);
                }
                // Without a stored token status the request is sent with a null token.
                Token_Status token_status = DB_Manager_User.DB_Manager(fragment.requireContext()).token_do().get_token_status();
                String token = token_status != null ? token_status.getToken() : str;
                (fragment.pendingCall = ((app.chat.api.ChatService) app.network.ApiClient.getInstance().service).getMessagesByCategoryAndLastId(lastId, token, sectionId, fragment.requireContext().getPackageName(), Build.VERSION.SDK_INT))
                        .enqueue(new app.data.CallbackDispatcher(6, fragment));
                return;
            }
            return;
        }
        return;
    }

    @Override
    public void onMentionSelected(mention.MentionModel user) {
        app.data.CallbackDispatcher dispatcher = (app.data.CallbackDispatcher) this.target;
        // `mentionQuery` is matched as literal text, and every match followed by a word
        // boundary is replaced. The name is inserted literally. For example, "hi @al" with query
        // "@al" and name "@alice" becomes "hi @alice ".
        String obj = ((Fivert_User) dispatcher.target).mentionInput.getText().toString();
        ((Fivert_User) dispatcher.target).selectedMentions.add(user);

        ((Fivert_User) dispatcher.target).mentionInput.setText(obj.replaceAll(Strings.concat(new StringBuilder(), Pattern.quote(String.valueOf(((Fivert_User) dispatcher.target).filterText)), "\\b"), Matcher.quoteReplacement(user.getName() + " ")));
        // The caret moves to the end of the rewritten text, so typing continues after the inserted
        // name and space.
        EditText editText2 = ((Fivert_User) dispatcher.target).mentionInput;
        editText2.setSelection(editText2.getText().toString().length());
    }

    /**
     * Builds a Subscriber around the emitter and registers it with the emitter through an
     * ActionDispatcher of kind 1 before returning it, so the returned Subscriber is already
     * attached.
     */
    @Override
    public Object wrap(api.Emitter emitter) {
        api.Subscriber subscriber = new api.Subscriber(emitter);
        emitter.enqueue(new app.measurement.ActionDispatcher(1, subscriber));
        return subscriber;
    }


    /**
     * Publishes the consent info through the shared AtomicReference, so code holding that
     * reference sees the latest value.
     */
    @Override
    public void setReference(consent.ConsentInfo uiFlowProcess) {
        ((AtomicReference) this.target).set(uiFlowProcess);
    }

    /**
     * Each incoming port is wrapped in a kind 11 listener. The payload is read through the typed
     * accessor when the payload feature is supported, and through getData otherwise. Only string
     * payloads are processed: an array buffer throws IllegalStateException, and any other type
     * leaves the payload null, so the message is ignored.
     */
    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) support.Support.castProxy(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        DispatchListener[] portListeners = new DispatchListener[ports.length];
        for (int index = 0; index < ports.length; index++) {
            DispatchListener portListener = new DispatchListener(11);
            portListener.target = (WebMessagePortBoundaryInterface) support.Support.castProxy(WebMessagePortBoundaryInterface.class, ports[index]);
            portListeners[index] = portListener;
        }
        webmessage.MessagePayload payload = null;
        if (WebFeatures.messagePayload.isSupported()) {
            WebMessagePayloadBoundaryInterface webMessagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) support.Support.castProxy(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = webMessagePayloadBoundaryInterface.getType();
            if (type == 0) {
                String asString = webMessagePayloadBoundaryInterface.getAsString();
                payload = new webmessage.MessagePayload(asString);
            } else if (type == 1) {
                byte[] asArrayBuffer = webMessagePayloadBoundaryInterface.getAsArrayBuffer();

                // An array-buffer payload is built with type 1 and null data. The type check below
                // rejects it before data would be read.
                webmessage.MessagePayload bufferPayload = new webmessage.MessagePayload();
                Objects.requireNonNull(asArrayBuffer);
                bufferPayload.data = null;
                bufferPayload.type = 1;
                payload = bufferPayload;
            }
        } else {
            String data = webMessageBoundaryInterface.getData();
            payload = new webmessage.MessagePayload(data);
        }
        webmessage.MessagePayload message = payload;
        if (message != null) {
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) support.Support.castProxy(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            // The reply proxy's peer is fetched or created once, through PeerFactory, so repeated
            // messages share a single peer.
            JsReplyProxy peer = (JsReplyProxy) replyProxy.getOrCreatePeer(new PeerFactory(0, replyProxy));
            gq sessionService = (gq) this.target;
            int i2 = message.type;
            if (i2 != 0) {
                throw new IllegalStateException("Wrong data accessor type detected. " + (i2 != 0 ? i2 != 1 ? "Unknown" : "ArrayBuffer" : "String") + " expected, but got " + "String");
            }
            String str = message.data;
            try {
                // Expects, for example, {"method":"finishSession","data":{"adSessionId":"s1"}}. A
                // missing key or invalid JSON throws JSONException, which is logged and otherwise
                // ignored. A method other than startSession or finishSession does nothing.
                JSONObject jSONObject = new JSONObject(str);
                String string = jSONObject.getString("method");
                String string2 = jSONObject.getJSONObject("data").getString("adSessionId");
                boolean isStart = string.equals("startSession");
                SessionManager sessionManager = (SessionManager) sessionService.J;
                if (isStart) {
                    SessionManager.startSession(sessionManager, string2);
                } else if (string.equals("finishSession")) {
                    // A finish for a known id calls a() on the session and removes it from the
                    // map. An unknown id, such as a repeated finish, is ignored.
                    HashMap hashMap = (HashMap) sessionManager.sessions;
                    cs session = (cs) hashMap.get(string2);
                    if (session != null) {
                        session.a();
                        hashMap.remove(string2);
                    }
                }
            } catch (JSONException e) {
                rB.k("Error parsing JS message in JavaScriptSessionService.", e);
            }
        }
    }

    /**
     * Both arguments are ignored; only the FullMessgUser target is passed on.
     */
    @Override
    public void onClick(prisavan.msgatiplus.TagUser.MentionTextWatcher view, CharSequence text) {
        com.bumptech.glide.e_2.d((FullMessgUser) this.target);
    }

    /**
     * The body runs only when the insets differ from the ones stored in V. W then records whether
     * the top inset is positive, and drawing is skipped only when there is no such inset and no
     * background. The layout is requested again, and the insets are returned unchanged.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.V, insetsCompat)) {
            coordinatorLayout.V = insetsCompat;
            boolean z = insetsCompat.getTopInset() > 0;
            coordinatorLayout.W = z;
            coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insetsCompat.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                int index = 0;
                while (index < childCount) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    WeakHashMap weakHashMap = ViewCompatHelper.viewRegistry;
                    if (childAt.getFitsSystemWindows() && ((layout.ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                    index++;
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insetsCompat;
    }


    /**
     * Kind 13 handles a completed token task with a Context target. It clears the topic flag in
     * the "all" preferences, saves the token, and chains one topic call with a listener holding
     * those same preferences. A second call follows only when "alabrag_noti" equals 1. Every other
     * kind only saves the token for the Mainusercaty screen. An unsuccessful task does nothing in
     * either branch.
     */
    @Override
    public void onTopicTask(tasks.Task task) {
        switch (this.kind) {
            case 13:
                if (task.isSuccessful()) {
                    String s = (String) task.getResult();
                    Context context = (Context) this.target;
                    SharedPreferences sharedPreferences = context.getSharedPreferences("all", 0);
                    sharedPreferences.edit().putBoolean("topic_msgatiplus", false).apply();

                    push.TokenStore.save(context.getApplicationContext(), s);
                    FirebaseMessaging.getInstance().h("msgatiplus").addOnCompleteListener(new app.data.TopicSubscribeListener(sharedPreferences, 7, context));
                    if (sharedPreferences.getInt("alabrag_noti", 0) == 1) {
                        FirebaseMessaging.getInstance().h("alabrag").addOnCompleteListener(new prefs.PrefsManager(24));
                    }
                }
                return;
            default:
                if (task.isSuccessful()) {
                    Mainusercaty mainusercaty = (Mainusercaty) this.target;
                    push.TokenStore.save(mainusercaty.getApplicationContext(), (String) task.getResult());
                }
                return;
        }
    }
}
