/*
 * A single class that implements many callback and factory interfaces, where the int type chosen
 * at construction decides which role an instance plays. The value field holds the object that role
 * works on, and each method casts value to the class it needs. A method called on an instance
 * whose value has another class throws ClassCastException, so callers must pair each method with a
 * matching type. Some constructors create value themselves: a CallbackHub, a main-looper Handler,
 * an accessibility handler, a consent EnumMap or a HashSet. The Retrofit callbacks onResponse and
 * onFailure switch on type to update a different screen for each request.
 */
package app.version;

import display.HttpDataSourceFactory;

import request.RequestBase;

import retrofit2.Call;
import retrofit2.Response;
import http.QueryHandler;

import holder.ValueHolder;

import input.MentionTextListener;

import consent.ump.ConsentCallback;
import consent.ump.ConsentController;
import consent.ump.ConsentHolder;
import consent.ump.ConsentInitializer;
import consent.ump.ConsentProvider;
import consent.ump.ConsentSession;
import consent.ump.ConsentSource;

import adapter.AdapterCallback;

import accessibility.LegacyHandler;
import accessibility.ModernHandler;
import accessibility.PendingRequest;

import analytics.Channels;
import analytics.ConsentKey;
import analytics.ConsentStatus;
import analytics.Host;
import analytics.Hub;
import analytics.MessageSink;

import app.chat.handlers.AccountLogoutCallback;
import app.chat.handlers.DialogClickListener;

import app.useradapter.NotificationClickListener;
import app.useradapter.UserListAdapter;

import tasks.Callback;
import tasks.Listener;
import tasks.Result;
import tasks.Sink;

import app.chat.api.ChatService;

import app.measurement.ActionDispatcher;

import app.data.AppHolder;
import app.data.MultiCallback;

import app.ui.SettingCheckListener;

import app.list.ListFragment;
import app.list.ListHolder;

import app.chat.list.PostMenuItemListener;

import app.chat.adapter.CallbackHub;

import paging.EndlessScrollListener;

import mention.MentionListener;
import mention.MentionModel;

import query.QueryRequest;

import text.Strings;

import util.SignInClient;

import webview.WebViewFactory;

import content.ContentWrapper;
import content.Supplier;

import snackbar.SnackbarHelper;

import app.network.ApiClient;

import compat.HandlerApi28;

import clip.ContentInfoHelper;

import android.app.Application;
import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.ContentInfo;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import prisavan.msgatiplus.Ads_New.Ad_Listener_Plus;
import prisavan.msgatiplus.User_Section.Database.DB_Manager_User;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;
import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.Howlike;
import prisavan.msgatiplus.User_Section.Mainusercaty;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Models.Placeholder;
import prisavan.msgatiplus.User_Section.Models.Post;
import prisavan.msgatiplus.User_Section.SendMessages;
import prisavan.msgatiplus.User_Section.Setting_User;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import prisavan.msgatiplus.R;

/**
 * Multi-purpose wrapper; {@code type} selects which role the instance plays
 * and what kind of object {@code value} holds.
 */
public class TypedWrapper
        implements RequestBase, QueryHandler, ValueHolder, Sink, retrofit2.Callback,
        ConsentCallback, WebViewFactory, AdapterCallback, Supplier, MentionTextListener,
        MentionListener, Listener, Callback, Ad_Listener_Plus {
    /**
     * Fixed for the life of the instance. It is the key that the switch statements in onResponse,
     * onFailure, create and toString branch on.
     */
    public final int type;
    /**
     * Not final, and no constructor copies it except the EnumMap one, so every role shares
     * whatever object it was given.
     */
    public Object value;

    /**
     * Marked volatile so that a write from one thread is seen by readers on other threads.
     */
    public static volatile TypedWrapper instance;

    /**
     * Stores both arguments unchecked. The caller must pass a value whose class matches the
     * methods that will be called for this type.
     */
    public TypedWrapper(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Builds the value from the type alone. Type 11 leaves value null. Every type not listed gets
     * an empty HashSet, which is the form that snapshotSet and VersionInfo.describe expect.
     */
    public TypedWrapper(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.value = new CallbackHub(20);
                return;
            case 11:
                return;
            case 13:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // On API 28 and later a public factory creates an asynchronous Handler on the main
                // looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        // Older API levels have no public way to build an asynchronous Handler, so
                        // reflection calls the constructor that takes a Looper, a Callback and an
                        // async flag, passing true for the flag.
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be reached, this falls back to an ordinary
                        // Handler on the same looper. Messages then run without the async flag
                        // instead of failing.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        // Rethrows the constructor's own exception rather than the reflection
                        // wrapper. Runtime exceptions and Errors propagate unchanged, and a
                        // checked cause is wrapped in a RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw ((RuntimeException) cause);
                        }
                        if (cause instanceof Error) {
                            throw ((Error) cause);
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.value = handler;
                return;
            case 14:
                // API 26 and later get ModernHandler, and older versions get LegacyHandler. Both
                // receive this instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.value = new ModernHandler(this);
                    return;
                } else {
                    this.value = new LegacyHandler(this);
                    return;
                }
            case 15:
                // Starts with no keys set. toString later reports each missing key as UNSET.
                this.value = new EnumMap<>(ConsentKey.class);
                return;
            default:
                this.value = new HashSet();
        }
    }

    /**
     * Type 12 wraps a ContentInfo builder. setFlags, setExtras, setLinkUri and build all act on
     * this builder.
     */
    public TypedWrapper(ClipData content, int flags) {
        this.type = 12;
        this.value = ContentInfoHelper.newBuilder(content, flags);
    }

    /**
     * Copies the given map's entries into a fresh EnumMap, so later puts on either map do not
     * affect the other.
     */
    public TypedWrapper(EnumMap map) {
        this.type = 15;
        this.value = new EnumMap<>(ConsentKey.class);
        ((EnumMap) value).putAll(map);
    }

    public TypedWrapper(Host host) {
        this.type = 16;
        // A null host throws here, before the value field is assigned.
        Objects.requireNonNull(host);
        this.value = host;
    }

    /**
     * Always returns null for any id.
     */
    public PendingRequest findPendingRequest(int i) {
        return null;
    }

    /**
     * Always returns null for any id.
     */
    public PendingRequest findCachedRequest(int i) {
        return null;
    }

    @Override
    public void Ad_Listener_Plus_Callback_Plus(int i) {
        // Only codes 6, 2 and 3 close the SendMessages screen held as the DialogClickListener's
        // payload. Every other code is ignored.
        if (i == 6 || i == 2 || i == 3) {
            ((SendMessages) ((DialogClickListener) this.value).payload).finish();
        }
    }

    @Override
    public Object create() {
        // Every type other than 7 builds a ConsentProvider. It first passes the shared source to
        // ConsentInitializer.check. Type 7 instead builds a ConsentController from the Application
        // held in the AppHolder's target.
        if (type != 7) {
            ConsentSource consentSource = ConsentHolder.source;
            ConsentInitializer.check(consentSource);
            return new ConsentProvider((AppHolder) this.value, consentSource);
        }
        Application application = (Application) ((AppHolder) this.value).target;
        return new ConsentController(application);
    }

    @Override
    public void release() {
    }

    @Override
    public String toString() {
        // For type 15 the text is "1" followed by one status code per ConsentKey, in the enum's
        // declaration order. Keys with no entry add UNSET's code, so the length is always one more
        // than the number of keys.
        switch (this.type) {
            case 15:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentKey consentKey : ConsentKey.values()) {
                    ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) this.value).get(consentKey);
                    if (consentStatus == null) {
                        consentStatus = ConsentStatus.UNSET;
                    }
                    sb.append(consentStatus.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView view) {
        // Asks the factory held in value for a WebView provider and wraps the result in a proxy of
        // the boundary interface.
        return (WebViewProviderBoundaryInterface) support.Support.castProxy(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.value).createWebView(view));
    }

    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.value).getSupportedFeatures();
    }

    @Override
    public ContentWrapper build() {
        // Builds the ContentInfo from the builder in value and wraps it for callers.
        return new ContentWrapper(new ActionDispatcher(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.value, bundle);
    }

    @Override
    public void applyDisplay(HttpDataSourceFactory executor) {
        // The value must be a WindowManager, whose default display is handed to the executor.
        executor.setDisplay(((WindowManager) this.value).getDefaultDisplay());
    }

    @Override
    public void onResponse(Call apiCall, Response response) {
        // Each response type updates a different screen. Toast duration 0 is Toast.LENGTH_SHORT.
        switch (this.type) {
            // A null body is ignored. An approved comment shows the "ok" string, and a rejected
            // one shows the server's comment text.
            case 5:
                Object obj = response.body();
                if (obj != null) {
                    Comment comment = (Comment) obj;
                    if (comment.approved) {
                        ListFragment fragment = (ListFragment) ((ListHolder) this.value).fragment;
                        Toast.makeText(fragment.host.context, fragment.host.context.getResources().getString(R.string.ok), 0).show();
                        return;
                    } else {
                        Toast.makeText(((ListFragment) ((ListHolder) this.value).fragment).host.context, comment.commentText, 0).show();
                        return;
                    }
                }
                return;
            // Only an approved response undoes the like. It lowers the count by one (for example 5
            // becomes 4), sets the status to 0 and redraws the like UI.
            case 19:
                Object obj2 = response.body();
                if (obj2 == null || !((Comment) obj2).approved) {
                    return;
                }
                FullMessagUsernotify fullMessagUsernotify = (FullMessagUsernotify) this.value;
                Post post = fullMessagUsernotify.likeModel;
                post.setLikeCount(post.getLikeCount() - 1);
                fullMessagUsernotify.likeModel.setStatus(0);
                fullMessagUsernotify.updateLikeUi(fullMessagUsernotify.likeModel);
                return;
            // Only a non-approved response shows load_failed and resets the like icon to
            // reaction_none. A null body or an approval leaves the screen as it is.
            case 21:
                Object obj3 = response.body();
                if (obj3 == null || ((Comment) obj3).approved) {
                    return;
                }
                FullMessgUser fullMessgUser = (FullMessgUser) this.value;
                Toast.makeText(fullMessgUser, fullMessgUser.getResources().getString(R.string.load_failed), 0).show();
                ((FullMessgUser) this.value).like_iv.setImageResource(R.drawable.reaction_none);
                return;
            case 22:
                // A failed call, a null body or an empty list all stop the refresh spinner and
                // show no_posts without touching the current items.
                if (!response.isSuccessful() || response.body() == null || ((List) response.body()).size() <= 0) {
                    ((Hash_Tag) this.value).swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText((Hash_Tag) this.value, ((Hash_Tag) this.value).getResources().getString(R.string.no_posts), 0).show();
                    return;
                }
                ((Hash_Tag) this.value).selectedItems.clear();
                // The same Placeholder instance is reused for every inserted slot.
                Placeholder placeholder = new Placeholder();
                // With 20 posts, selectedItems becomes item 0, a placeholder, items 1 to 15, a
                // placeholder, then items 16 to 19, for 22 entries in all. pendingItems receives
                // only the 20 posts, and selectedItems is cleared first, so a reload does not
                // duplicate entries.
                for (int i = 0; i < ((List) response.body()).size(); i++) {
                    // a placeholder entry goes before every 15th item, starting with the second
                    if (i % 15 == 1) {
                        ((Hash_Tag) this.value).selectedItems.add(placeholder);
                    }
                    ((Hash_Tag) this.value).selectedItems.add(((List) response.body()).get(i));
                }
                ((Hash_Tag) this.value).pendingItems.addAll((List) response.body());
                ((Hash_Tag) this.value).adapter.setItems(((Hash_Tag) this.value).selectedItems);
                ((Hash_Tag) this.value).swipeRefreshLayout.setRefreshing(false);
                return;
            // Appends the returned list to the existing items rather than replacing them, then
            // notifies the adapter. A null body changes nothing.
            case 23:
                Object obj4 = response.body();
                if (obj4 != null) {
                    ((Howlike) this.value).items.addAll((List) obj4);
                    ((Howlike) this.value).adapter.d();
                    return;
                }
                return;
            case 26:
                // Skips a screen that is finishing or a null body. Both snackbar branches also
                // need rootLayout to be non-null.
                if (((Setting_User) this.value).isFinishing() || response.body() == null) {
                    return;
                }
                if (((Comment) response.body()).approved) {
                    if (((Setting_User) this.value).rootLayout != null) {
                        SnackbarHelper snackbar = SnackbarHelper.create(((Setting_User) this.value).rootLayout, ((Comment) response.body()).commentText, -1);
                        snackbar.setColor(((Setting_User) this.value).getResources().getColor(R.color.snackbar_action));
                        snackbar.show();
                        return;
                    }
                    return;
                }
                if (((Setting_User) this.value).rootLayout != null) {
                    SnackbarHelper snackbar2 = SnackbarHelper.create(((Setting_User) this.value).rootLayout, ((Comment) response.body()).commentText, -1);
                    // -65536 is 0xFFFF0000, opaque red in ARGB. It marks a rejected change, while
                    // an approved one uses the snackbar_action color.
                    snackbar2.setColor(-65536);
                    snackbar2.show();
                    return;
                }
                return;
            case 27:
                // A parent without a context is treated as detached, and the response is dropped.
                if (((NotificationClickListener) this.value).parent.getContext() == null) {
                    return;
                }
                Comment comment2 = (Comment) response.body();
                UserListAdapter userListAdapter = (UserListAdapter) ((NotificationClickListener) this.value).adapter;
                // A null body is handled like a rejection and shows comment_failed. An approved
                // comment shows the server's own text.
                if (comment2 != null && comment2.approved) {
                    Toast.makeText(userListAdapter.context, comment2.commentText, 0).show();
                    return;
                } else {
                    Toast.makeText(userListAdapter.context, userListAdapter.context.getResources().getString(R.string.comment_failed), 0).show();
                    return;
                }
            default:
                // Every type without its own case expects a PostMenuItemListener in value. An
                // approved comment refreshes the adapter before the toast, and a rejected one
                // shows the toast alone.
                if (response.body() == null) {
                    return;
                }
                PostMenuItemListener postMenuItemListener = (PostMenuItemListener) this.value;
                if (postMenuItemListener.holder.parent.getContext() == null) {
                    return;
                }
                Comment comment3 = (Comment) response.body();
                if (comment3.approved) {
                    postMenuItemListener.holder.adapter.d();
                    Toast.makeText(postMenuItemListener.holder.parent.getContext(), comment3.commentText, 0).show();
                    return;
                }
                Toast.makeText(postMenuItemListener.holder.parent.getContext(), comment3.commentText, 0).show();
                return;
        }
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Same proxy wrapping as createWebView, applied to the factory's statics object.
        return (StaticsBoundaryInterface) support.Support.castProxy(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.value).getStatics());
    }

    @Override
    public Object convert(Object obj) {
        // Delegates to the QueryHandler in value. A null result becomes an empty Optional instead
        // of null.
        return Optional.ofNullable(((QueryHandler) this.value).convert(((QueryRequest) obj)));
    }

    @Override
    public Object then(Result result) {
        // The Result argument is not read. A new list copies the List held in value, and that copy
        // is what V3.q_2.forResult receives.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((List) this.value);
        return V3.q_2.forResult(arrayList);
    }

    @Override
    public void onRefresh() {
        Fivert_User fivert_User = (Fivert_User) this.value;
        Account_Status profile_settings = Account_Status.getProfile_settings(fivert_User);
        Call apiCall = fivert_User.pendingCall;
        // A refresh starts only when no call is stored or the stored call has not yet been
        // executed. Otherwise this method does nothing.
        if (apiCall == null || !apiCall.isExecuted()) {
            // Snapshots the current items before the adapter is cleared, so the MultiCallback can
            // compare against or restore them.
            ArrayList arrayList = new ArrayList(fivert_User.items);
            fivert_User.adapter.clearItems();
            EndlessScrollListener endlessScrollListener = fivert_User.scrollListener;
            // Resets the endless-scroll state so paging starts again from page 0 and treats the
            // list as loading.
            endlessScrollListener.previousTotal = 0;
            endlessScrollListener.currentPage = 0;
            endlessScrollListener.loading = true;
            fivert_User.refreshLayout.setRefreshing(true);
            fivert_User.tempItems.clear();
            // Requests page 0 of favourite messages. The call is stored as pendingCall before
            // enqueue, so a second refresh sees it.
            Call favoriteMessages = ((ChatService) ApiClient.getInstance().service).getFavoriteMessages(profile_settings, 0);
            fivert_User.pendingCall = favoriteMessages;
            favoriteMessages.enqueue(new MultiCallback(fivert_User, arrayList, 15, false));
        }
    }

    @Override
    public void onMentionSelected(MentionModel mentionModel) {
        // replaceAll matches pendingText literally, ended by a word boundary, and inserts the
        // mention text literally. The caret then moves to the end of the new text.
        String obj = ((FullMessagUsernotify) ((MultiCallback) this.value).second).commentEdit.getText().toString();
        ((FullMessagUsernotify) ((MultiCallback) this.value).second).cachedItems.add(mentionModel);
        ((FullMessagUsernotify) ((MultiCallback) this.value).second).commentEdit.setText(obj.replaceAll(Strings.concat(new StringBuilder(), Pattern.quote(((FullMessagUsernotify) ((MultiCallback) this.value).second).pendingText), "\\b"), Matcher.quoteReplacement(mentionModel.getMentionText() + " ")));
        ((FullMessagUsernotify) ((MultiCallback) this.value).second).commentEdit.setSelection(((FullMessagUsernotify) ((MultiCallback) this.value).second).commentEdit.getText().toString().length());
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    @Override
    public void onSaved(Object obj) {
        // The saved object is ignored, and only a settings_saved toast is shown on the
        // settingActive screen.
        Toast.makeText(((SettingCheckListener) this.value).settingActive, ((SettingCheckListener) this.value).settingActive.getResources().getString(R.string.settings_saved), 0).show();
    }

    @Override
    public void clearPending() {
        ConsentSession consentSession = (ConsentSession) this.value;
        // Clears the flag under the session's own lock, so it changes in step with other code that
        // synchronizes on that lock.
        synchronized (consentSession.lock) {
            consentSession.pending = false;
        }
    }

    private final void handleFailure(Call apiCall, Throwable th) {
    }

    private final void discardFailure(Call apiCall, Throwable th) {
    }

    @Override
    public void onFailure(Call apiCall, Throwable th) {
        // The default label sits in the middle of the cases, but Java picks a branch by label and
        // not by position. Types 21 to 27 still reach their own cases, and only unlisted types use
        // the PostMenuItemListener branch. Types 5 and 19 ignore failures.
        switch (this.type) {
            case 5:
            case 19:
                return;
            default:
                PostMenuItemListener postMenuItemListener = (PostMenuItemListener) this.value;
                if (postMenuItemListener.holder.parent.getContext() == null) {
                    return;
                }
                Toast.makeText(((PostMenuItemListener) this.value).holder.parent.getContext(), ((PostMenuItemListener) this.value).holder.parent.getContext().getString(R.string.comment_failed), 0).show();
                return;
            case 21:
                ((FullMessgUser) this.value).like_iv.setImageResource(R.drawable.reaction_none);
                return;
            // Stops the spinner so the screen does not stay in a loading state, then shows the
            // exception's text.
            case 22:
                ((Hash_Tag) this.value).swipeRefreshLayout.setRefreshing(false);
                Toast.makeText((Hash_Tag) this.value, th.toString(), 0).show();
                return;
            case 23:
                if (((Howlike) this.value).isFinishing()) {
                    return;
                }
                Toast.makeText((Howlike) this.value, th.toString(), 0).show();
                return;
            case 26:
                // A cancelled call, a finishing screen or a missing root layout shows nothing.
                // Otherwise a red snackbar with comment_failed is shown.
                if (apiCall.isCanceled() || ((Setting_User) this.value).isFinishing() || ((Setting_User) this.value).rootLayout == null) {
                    return;
                }
                SnackbarHelper snackbar = SnackbarHelper.create(((Setting_User) this.value).rootLayout, ((Setting_User) this.value).getResources().getString(R.string.comment_failed), -1);
                th.fillInStackTrace();
                snackbar.setColor(-65536);
                snackbar.show();
                return;
            case 27:
                // Type 27 shows no message on failure. Only the detached-context check and
                // fillInStackTrace run.
                if (((NotificationClickListener) this.value).parent.getContext() == null) {
                    return;
                }
                th.fillInStackTrace();
                return;
        }
    }

    @Override
    public void setFlags(int i) {
        // Passes the flags straight to the ContentInfo builder held in value.
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.value, i);
    }

    @Override
    public void onComplete(Result result) {
        // Runs only after a successful result while the screen is still open.
        if (!result.succeeded() || ((Mainusercaty) this.value).isFinishing()) {
            return;
        }
        Account_Status profile_settings = Account_Status.getProfile_settings((Mainusercaty) this.value);
        String token = DB_Manager_User.DB_Manager((Mainusercaty) this.value).token_do().get_token_status().getToken();
        ((ChatService) ApiClient.getInstance().service).logOut(profile_settings, token, Settings.Secure.getString(((Mainusercaty) this.value).getContentResolver(), "android_id")).enqueue(new AccountLogoutCallback((Mainusercaty) this.value, profile_settings));
    }

    public void setStatusFromCode(ConsentKey consentKey, int i) {
        // Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST, and 30 to INITIALIZATION. Any other
        // code, for example 5, is stored as UNSET.
        putStatus(consentKey, i != -30 ? i != -20 ? i != -10 ? i != 0 ? i != 30 ? ConsentStatus.UNSET : ConsentStatus.INITIALIZATION : ConsentStatus.API : ConsentStatus.MANIFEST : ConsentStatus.API : ConsentStatus.TCF);
    }

    public void putStatus(ConsentKey consentKey, ConsentStatus consentStatus) {
        ((EnumMap) this.value).put(consentKey, consentStatus);
    }

    public boolean handleCommand(int i, int i2, Bundle bundle) {
        // Always reports the command as not handled.
        return false;
    }

    /**
     * Picks the sink for the given priority and flags, then passes the message
     * with up to three arguments.
     */
    public void logMessage(int priority, String message, List args, boolean sensitive, boolean shortStack) {
        Channels channels;
        MessageSink sink;
        // Priority 1 uses levelOne and 4 uses levelFour. Priorities 2 and 5 choose the sensitive
        // sink first, then the short-stack sink, then the plain one. Priority 3 and any value
        // outside 1 to 5 use levelDefault. Every path calls checkReady before reading a channel.
        switch (priority - 1) {
            case 0:
                channels = ((Hub) ((Host) this.value).hub).channels;
                Hub.checkReady(channels);
                sink = channels.levelOne;
                break;
            case 1:
                if (sensitive) {
                    channels = ((Hub) ((Host) this.value).hub).channels;
                    Hub.checkReady(channels);
                    sink = channels.levelTwoSensitive;
                    break;
                } else if (!shortStack) {
                    channels = ((Hub) ((Host) this.value).hub).channels;
                    Hub.checkReady(channels);
                    sink = channels.levelTwo;
                    break;
                } else {
                    channels = ((Hub) ((Host) this.value).hub).channels;
                    Hub.checkReady(channels);
                    sink = channels.levelTwoShort;
                    break;
                }
            case 2:
            default:
                channels = ((Hub) ((Host) this.value).hub).channels;
                Hub.checkReady(channels);
                sink = channels.levelDefault;
                break;
            case 3:
                channels = ((Hub) ((Host) this.value).hub).channels;
                Hub.checkReady(channels);
                sink = channels.levelFour;
                break;
            case 4:
                if (sensitive) {
                    channels = ((Hub) ((Host) this.value).hub).channels;
                    Hub.checkReady(channels);
                    sink = channels.levelFiveSensitive;
                    break;
                } else if (!shortStack) {
                    channels = ((Hub) ((Host) this.value).hub).channels;
                    Hub.checkReady(channels);
                    sink = channels.levelFive;
                    break;
                } else {
                    channels = ((Hub) ((Host) this.value).hub).channels;
                    Hub.checkReady(channels);
                    sink = channels.levelFiveShort;
                    break;
                }
        }
        // With one or two args the args come before the message, and with three the message comes
        // first. An empty list or more than three args logs the message alone, so a list of four
        // drops all four.
        switch (args.size()) {
            case 1:
                sink.log(args.get(0), message);
                return;
            case 2:
                sink.log(args.get(0), args.get(1), message);
                return;
            case 3:
                sink.log(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                sink.log(message);
                return;
        }
    }

    public Set snapshotSet() {
        // The lock is held only while the view is created. The returned set is a read-only view,
        // not a copy, so it reflects later changes to the underlying set.
        synchronized ((HashSet) this.value) {
            return Collections.unmodifiableSet((HashSet) this.value);
        }
    }

}
