/*
 * Holds several unrelated roles in one class, each chosen by the constructor used, because every
 * field is an untyped Object cast at its point of use. In the consent role, getInstance builds one
 * process-wide instance wired from the Application. requestConsentInfo serializes a ConsentRequest
 * into a JSON POST and parses the reply. onConsentAction turns a form URL into an ActionTask, and
 * handleAction then closes the ConsentForm, stores the consent status and calls its dismiss
 * callback. Other constructors set the fields up for a mention-suggestion popup, media duration
 * limits, a work item, or the signal map and the web view used by collectSignals and a_4. A method
 * run on an instance built for another role fails its casts with ClassCastException.
 */
package consent.ump;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.Bm;
import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.Ee;
import com.google.android.gms.internal.ads.Is;
import com.google.android.gms.internal.ads.Ns;
import com.google.android.gms.internal.ads.O4_2;
import com.google.android.gms.internal.ads.P9;
import com.google.android.gms.internal.ads.Rk;
import com.google.android.gms.internal.ads.S4_2;
import com.google.android.gms.internal.ads.X4_2;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.h5;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.s6_2;
import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.ads.ze;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executor;

import prisavan.msgatiplus.Ads_New.ConsentCallback;
import prisavan.msgatiplus.User_Section.Database.Models.Account_Status;

import actions.ActionTask;
import app.list.RecyclerAdapter;
import adconfig.AdInfo;
import adruntime.AdRuntime;
import app.chat.api.ChatService;
import retrofit2.Call;
import callbacks.ResultCallback;
import app.network.ApiClient;
import components.FormComponent;
import constants.ConstantProvider;
import device.DeviceInfo;
import factories.SelectorProvider;
import foreground.ForegroundHandler;
import form.ConsentError;
import form.DismissCallback;
import futures.ResultFuture;
import holders.ValueTriple;
import layout.SizeSpec;
import app.swipe.DismissListener;
import app.media.model.MediaKind;
import mediapicker.LazyValue;
import mediapicker.MediaConfig;
import mediapicker.MediaSelection;
import metrics.TimingStats;
import modules.CompositeProvider;
import optional.Maybe;
import picker.PickerHost;
import response.ConsentResponse;
import sdk.SdkInfo;
import shared.AdSettings;
import shared.TaskRunner;
import shared.Tuple4;
import shared.ValueProvider;
import shared.WorkItem;
import signals.SignalSource;
import mention.MentionModel;
import mention.MentionListener;
import workconfig.WorkSettings;

import org.json.JSONObject;
import prisavan.msgatiplus.R;

/**
 * The nine fields keep their names in every role but hold different types per constructor, so read
 * the constructor that built an instance before changing any cast below.
 */
public final class ConsentManager implements ActionHandler, fw {
    /**
     * Set only inside getInstance under the class lock; the other constructors never assign it, so
     * instances they create are independent of it.
     */
    public static ConsentManager instance;

    /**
     * Meaning varies by role: an application ValueProvider in the Application constructor, the
     * inflated list View in the popup constructor, a MediaConfig in the picker constructor, a
     * ForegroundHandler in the work constructor.
     */
    public Object view;
    public Object context;
    public Object handler;
    public Object executor;
    public Object database;

    /**
     * Not final, so it can be swapped at run time: in the popup role it holds the in-flight
     * Retrofit Call that is cancelled before a new query, in a_4 the URL string to load, in the
     * picker role an empty LinkedHashMap.
     */
    public Object pendingTask;
    /**
     * Both final fields must be assigned exactly once in every constructor, so release and
     * showSuggestions can never clear or replace the EditText or Activity they hold in the popup
     * role.
     */
    public final Object listener;
    public final Object dialogHost;

    /**
     * Locking on the class makes concurrent first calls create a single instance. Only the
     * application context is kept, so passing an Activity does not hold that Activity for the life
     * of the process.
     */
    public static ConsentManager getInstance(Context context) {
        synchronized (ConsentManager.class) {
            if (instance == null) {
                Application application = (Application) context.getApplicationContext();
                instance = new ConsentManager(application);
            }
            return instance;
        }
    }

    /**
     * Needs context to hold the PopupWindow made by the popup constructor or by showSuggestions;
     * the isShowing check leaves an already closed popup untouched.
     */
    public void dismissPopup() {
        if (((PopupWindow) this.context).isShowing()) {
            ((PopupWindow) this.context).dismiss();
        }
    }

    @Override
    public ResultFuture a_4() throws Ee {
        P9 webViewFactory = AdRuntime.instance.webViewFactory;
        SizeSpec sizeSpec = new SizeSpec(0, 0, 0);
        s6_2 options = new s6_2();
        Context appContext = (Context) this.context;
        AdInfo adInfo = (AdInfo) this.handler;
        AdSettings adSettings = (AdSettings) this.executor;
        wq wqConfig = (wq) this.listener;
        Rk rk = (Rk) this.dialogHost;
        // The fields must hold these exact types here: context a Context, handler an AdInfo,
        // executor an AdSettings, view an O4_2, database a Bm, listener a wq, dialogHost an Rk and
        // pendingTask a String, as the eight-argument constructor can supply.
        ze webView = P9.g(sizeSpec, adSettings, appContext, adInfo, (O4_2) this.view, options, null, rk, (Bm) this.database, null, null, wqConfig, null, "", false, false);
        o6_2 future = new o6_2(webView);
        webView.N().O = new Ce(future, 0);
        webView.loadUrl((String) this.pendingTask);
        return future;
    }

    /**
     * Tears down the popup role: the pending tag query is cancelled, and the adapter, layout
     * manager, list and content view are dropped. The PopupWindow in context and the EditText in
     * listener stay, so dismissPopup still works after release.
     */
    public void release() {
        Call call = (Call) this.pendingTask;
        if (call != null) {
            // Nulling pendingTask after cancel means a later release or showSuggestions will not
            // cancel the same Call twice.
            call.cancel();
            this.pendingTask = null;
        }
        RecyclerAdapter suggestionAdapter = (RecyclerAdapter) this.database;
        if (suggestionAdapter != null) {
            this.database = null;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.handler;
        if (linearLayoutManager != null) {
            this.handler = null;
        }
        ArrayList arrayList = (ArrayList) this.executor;
        if (arrayList != null) {
            // The list is cleared before being dropped because the adapter built in the popup
            // constructor was given this same ArrayList.
            arrayList.clear();
            this.executor = null;
        }
        View contentView = (View) this.view;
        if (contentView != null) {
            this.view = null;
        }
    }

    @Override
    public boolean handleAction(String action, JSONObject args) {
        int status = -1;
        int consentStatus = 3;
        int actionType;
        switch (action) {
            case "load_complete":
                actionType = 0;
                break;
            case "configure_app_assets":
                actionType = 3;
                break;
            case "browser":
                actionType = 2;
                break;
            case "dismiss":
                actionType = 1;
                break;
            default:
                actionType = -1;
                break;
        }
        // In this role dialogHost must hold the ConsentForm whose dialog, listeners and store are
        // torn down or called below.
        ConsentForm form = (ConsentForm) this.dialogHost;
        if (actionType != 0) {
            if (actionType != 1) {
                if (actionType != 2) {
                    if (actionType != 3) {
                        return false;
                    }
                    // configure_app_assets is handed to the BackgroundExecutor held in executor
                    // and returns true at once, without waiting for the ConsentTask to finish.
                    ConsentTask task = new ConsentTask(this, 1);
                    ((BackgroundExecutor) this.executor).execute(task);
                    return true;
                }
                // An empty url or a url with no scheme is only logged; the code still parses it
                // and tries the VIEW intent through the HostActivity held in view.
                String url = args.optString("url");
                if (TextUtils.isEmpty(url)) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
                }
                Uri uri = Uri.parse(url);
                if (uri.getScheme() == null) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: ".concat(String.valueOf(url)));
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ((HostActivity) this.view).startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Log.d("UserMessagingPlatform", "Action[browser]: can not open url: ".concat(String.valueOf(url)), e);
                    return true;
                }
            }
            // The dismiss status text maps to a code; for example "personalized" gives 0 and
            // "CONSENT_SIGNAL_NOT_REQUIRED" gives 5, while any other text, a missing key included,
            // leaves status at -1.
            switch (args.optString("status")) {
                case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                    status = 3;
                    break;
                case "personalized":
                    status = 0;
                    break;
                case "CONSENT_SIGNAL_SUFFICIENT":
                    status = 4;
                    break;
                case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                    status = 1;
                    break;
                case "non_personalized":
                    status = 2;
                    break;
                case "CONSENT_SIGNAL_NOT_REQUIRED":
                    status = 5;
                    break;
                default:
                    break;
            }
            // Codes 0 to 4 keep consentStatus at 3, code 5 switches it to 1, and -1 takes the
            // error branch. Example: "non_personalized" gives 2, passes the check, and 3 is
            // stored.
            if (status != 0 && status != 1 && status != 2 && status != 3 && status != 4) {
                if (status != 5) {
                    // Unknown status: close the form and report an error to the listener.
                    ConsentException error = new ConsentException("We are getting something wrong with the webview.", 1);
                    // The error branch closes the dialog, detaches the form from its presenter and
                    // unregisters the tracker just as the success branch does, but it stores no
                    // status and reports a ConsentError instead of null.
                    Dialog dialog = form.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        form.dialog = null;
                    }
                    form.presenter.form = null;
                    // getAndSet(null) takes the tracker atomically, so its lifecycle callbacks are
                    // unregistered only once even if the form is torn down twice.
                    ActivityTracker tracker = (ActivityTracker) form.activityTracker.getAndSet(null);
                    if (tracker != null) {
                        tracker.host.application.unregisterActivityLifecycleCallbacks(tracker);
                    }
                    DismissCallback callback = (DismissCallback) form.dismissCallback.getAndSet(null);
                    // When the callback has already been taken, nothing is reported and the action
                    // still counts as handled.
                    if (callback == null) {
                        return true;
                    }
                    ConsentError consentError = error.toError();
                    ((ConsentCallback) callback).onDismissed(consentError);
                    return true;
                }
                consentStatus = 1;
            }
            Dialog dialog = form.dialog;
            if (dialog != null) {
                dialog.dismiss();
                form.dialog = null;
            }
            form.presenter.form = null;
            ActivityTracker tracker = (ActivityTracker) form.activityTracker.getAndSet(null);
            if (tracker != null) {
                tracker.host.application.unregisterActivityLifecycleCallbacks(tracker);
            }
            // Taking the callback with getAndSet(null) ensures onDismissed fires at most once for
            // each callback set on the form.
            DismissCallback callback = (DismissCallback) form.dismissCallback.getAndSet(null);
            if (callback != null) {
                // The status is written with commit(), which blocks until it is stored, before
                // onDismissed runs, so the callback can read the new value. With no callback left,
                // nothing is stored and control falls through to return true.
                form.store.preferences.edit().putInt("consent_status", consentStatus).commit();
                ((ConsentCallback) callback).onDismissed(null);
                return true;
            }
        } else {
            // load_complete hands the form to its load listener once; getAndSet(null) clears the
            // listener so a repeated event does nothing.
            FormLoadListener loadListener = (FormLoadListener) form.loadListener.getAndSet(null);
            if (loadListener != null) {
                loadListener.onLoaded(form);
                return true;
            }
        }
        return true;
    }

    /**
     * Needs the picker constructor's fields: handler a Tuple4 whose fourth item is the
     * MediaSelection, listener the LazyValue built with index 0. Each media kind not included
     * counts as Long.MAX_VALUE, and the smaller limit wins. Example: video included with 60000 and
     * audio excluded gives min(60000, MAX) = 60000; if neither kind is included the result is
     * Long.MAX_VALUE.
     */
    public long getMaxMediaDuration() {
        Tuple4 state = (Tuple4) this.handler;
        MediaKind videoKind = MediaKind.VIDEO;
        MediaSelection limits = (MediaSelection) state.fourth;
        boolean hasVideo = limits.includes(videoKind);
        LazyValue durations = (LazyValue) this.listener;
        long videoDuration = hasVideo ? ((Number) durations.value()).longValue() : Long.MAX_VALUE;
        MediaKind audioKind = MediaKind.AUDIO;
        long audioDuration = limits.includes(audioKind) ? ((Long) durations.valueFor(audioKind)).longValue() : Long.MAX_VALUE;
        return Math.min(videoDuration, audioDuration);
    }

    /**
     * The previous tag query is cancelled first so only the newest query's results reach the
     * ResultCallback bound to this instance.
     */
    public void showSuggestions(Account_Status account_Status, String str) {
        Call call = (Call) this.pendingTask;
        if (call != null) {
            call.cancel();
            this.pendingTask = null;
        }
        Call<List<MentionModel>> tagsCall = ((ChatService) ApiClient.getInstance().service).getTags(account_Status, 0, str);
        this.pendingTask = tagsCall;
        tagsCall.enqueue(new ResultCallback(22, this));
        // A popup is created only when none is held; it is sized to the EditText in listener,
        // width the same and height eight times its height, and shown as a dropdown under it. An
        // existing popup is not shown again here.
        if ((PopupWindow) this.context == null) {
            PopupWindow popupWindow = new PopupWindow();
            this.context = popupWindow;
            View editText = (EditText) this.listener;
            popupWindow.setWidth(editText.getWidth());
            ((PopupWindow) this.context).setHeight(editText.getHeight() * 8);
            ((PopupWindow) this.context).setContentView((View) this.view);
            ((PopupWindow) this.context).showAsDropDown(editText);
        }
    }

    /**
     * Picker role: the three LazyValue objects get this instance with indexes 1, 0 and 2 for
     * database, listener and dialogHost; getMaxMediaDuration reads the index 0 one through
     * listener.
     */
    public ConsentManager(PickerHost pickerHost, MediaConfig mediaConfig, Tuple4 state, MediaSelection current) {
        this.context = (Object) pickerHost;
        this.view = (Object) mediaConfig;
        this.handler = (Object) state;
        this.executor = (Object) current;
        this.database = (Object) new LazyValue(this, 1);
        this.listener = (Object) new LazyValue(this, 0);
        this.dialogHost = (Object) new LazyValue(this, 2);
        this.pendingTask = (Object) new LinkedHashMap();
    }

    // Wires the providers the consent form is built from.
    public ConsentManager(Application application) {
        // In this role context refers to the instance itself rather than an Android Context.
        this.context = (Object) this;
        ValueProvider appProvider = new ValueProvider(9, application);
        this.view = (Object) appProvider;
        // appScoped, defaultScoped and selfScoped are each passed to several of the providers
        // built below, so the same provider objects are shared rather than built again.
        CachedProvider appScoped = CachedProvider.of(new DerivedProvider(appProvider, 0));
        this.handler = (Object) appScoped;
        CachedProvider defaultScoped = CachedProvider.of(DefaultProviders.INSTANCE);
        this.executor = (Object) defaultScoped;
        ValueProvider selfProvider = new ValueProvider(7, this);
        CachedProvider selfScoped = CachedProvider.of(new SelectorProvider(8, selfProvider));
        this.database = (Object) selfScoped;
        // appPair is used only as an argument to the FormComponent below.
        PairProvider appPair = new PairProvider(appProvider, appScoped, 1);
        // Must stay above its reads in the ValueTriple and FormComponent lines: listener is a
        // final field, and Java rejects reading it through this before it is assigned.
        this.listener = (Object) CachedProvider.of(new ConstantProvider(20));
        CachedProvider appSelected = CachedProvider.of(new SelectorProvider(7, appProvider));
        CachedProvider appSelectedPair = CachedProvider.of(new PairProvider(appProvider, appSelected, 0));
        CompositeProvider appComposite = new CompositeProvider(appProvider, appScoped, appSelectedPair, 6, false);
        this.pendingTask = (Object) appComposite;
        ValueTriple valueTriple = new ValueTriple(this.listener, appComposite, appScoped, 4);
        FormComponent formComponent = new FormComponent(appProvider, defaultScoped, appScoped, selfScoped, appPair, valueTriple, this.listener);
        // dialogHost is built last because it wraps formComponent, which depends on every provider
        // made above.
        this.dialogHost = (Object) CachedProvider.of(new CompositeProvider(appScoped, formComponent, selfScoped, 7, false));
    }

    /**
     * Arguments are stored in the order context, view, handler, executor, database, listener,
     * dialogHost, pendingTask, which is not the order the fields are declared, so keep call sites
     * matched to this list.
     */
    public ConsentManager(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8) {
        this.context = obj;
        this.view = obj2;
        this.handler = obj3;
        this.executor = obj4;
        this.database = obj5;
        this.listener = obj6;
        this.dialogHost = obj7;
        this.pendingTask = obj8;
    }

    /**
     * Popup role: the adapter shares the ArrayList in executor, so release clearing that list
     * empties the adapter too. The popup size is read from the EditText when the constructor runs,
     * and the popup is created hidden; showSuggestions is the method that shows one.
     */
    public ConsentManager(Activity activity, EditText text, MentionListener tagListener) {
        this.dialogHost = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_consent_list, null);
        this.view = contentView;
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.dialog_list);
        this.executor = new ArrayList<>();
        this.handler = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        this.database = new RecyclerAdapter((ArrayList) this.executor, tagListener, 3);
        recyclerView.setLayoutManager((LinearLayoutManager) this.handler);
        recyclerView.setAdapter((RecyclerAdapter) this.database);
        this.listener = text;
        PopupWindow popupWindow = new PopupWindow();
        this.context = popupWindow;
        popupWindow.setWidth(text.getWidth());
        ((PopupWindow) this.context).setHeight(text.getHeight() * 8);
        ((PopupWindow) this.context).setContentView((View) this.view);
        ((PopupWindow) this.context).setOutsideTouchable(true);
        ((PopupWindow) this.context).setOnDismissListener(new DismissListener(1, this));
        ((PopupWindow) this.context).dismiss();
    }

    /**
     * Work role: only the application context is kept, so the caller's Activity or Service is not
     * retained; pendingTask starts as a fresh ValueTriple(7).
     */
    public ConsentManager(Context context, WorkSettings workSettings, TaskRunner taskRunner, ForegroundHandler foregroundHandler, WorkDatabase workDatabase, WorkItem workItem, ArrayList arrayList) {
        this.pendingTask = (Object) new ValueTriple(7);
        this.context = (Object) context.getApplicationContext();
        this.handler = (Object) taskRunner;
        this.view = (Object) foregroundHandler;
        this.executor = (Object) workSettings;
        this.database = (Object) workDatabase;
        this.listener = (Object) workItem;
        this.dialogHost = (Object) arrayList;
    }

    /**
     * Sends a JSON POST with a 10 second connect timeout and a 30 second read timeout, writing
     * only the request fields that are non-null. The writer is closed by try-with-resources before
     * getResponseCode, so the whole body is flushed before the reply is read.
     */
    public ConsentResponse requestConsentInfo(ConsentRequest request) throws ConsentException {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL("https://fundingchoicesmessages.google.com/a/consent").openConnection();
            // context must hold the Application here, since the default user agent is built from
            // it.
            httpURLConnection.setRequestProperty("User-Agent", WebSettings.getDefaultUserAgent((Application) this.context));
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            try (Writer writer = new OutputStreamWriter(httpURLConnection.getOutputStream(), "UTF-8");
                 JsonWriter jsonWriter = new JsonWriter(writer)) {
                jsonWriter.beginObject();
                String str = (String) request.appId;
                if (str != null) {
                    jsonWriter.name("admob_app_id");
                    jsonWriter.value(str);
                }
                DeviceInfo deviceInfo = (DeviceInfo) request.deviceInfo;
                if (deviceInfo != null) {
                    jsonWriter.name("device_info");
                    jsonWriter.beginObject();
                    int osType = deviceInfo.osType;
                    // osType 1 omits the key; otherwise osIndex is osType minus 1, so osType 2
                    // writes UNKNOWN and osType 3 gives index 2 and writes ANDROID.
                    if (osType != 1) {
                        jsonWriter.name("os_type");
                        int osIndex = osType - 1;
                        if (osIndex == 1) {
                            jsonWriter.value("UNKNOWN");
                        } else if (osIndex == 2) {
                            jsonWriter.value("ANDROID");
                        }
                    }
                    String str2 = (String) deviceInfo.model;
                    if (str2 != null) {
                        jsonWriter.name("model");
                        jsonWriter.value(str2);
                    }
                    Integer num = (Integer) deviceInfo.apiLevel;
                    if (num != null) {
                        jsonWriter.name("android_api_level");
                        jsonWriter.value(num);
                    }
                    jsonWriter.endObject();
                }
                String str3 = (String) request.languageCode;
                if (str3 != null) {
                    jsonWriter.name("language_code");
                    jsonWriter.value(str3);
                }
                Boolean bool = (Boolean) request.underAgeOfConsent;
                if (bool != null) {
                    jsonWriter.name("tag_for_under_age_of_consent");
                    jsonWriter.value(bool.booleanValue());
                }
                // storedInfos is not null-checked, so it must be a non-null map of string keys to
                // string values; an empty map leaves out stored_infos_map.
                Map<?, ?> map = (Map<?, ?>) request.storedInfos;
                if (!map.isEmpty()) {
                    jsonWriter.name("stored_infos_map");
                    jsonWriter.beginObject();
                    for (Map.Entry<?, ?> entry : map.entrySet()) {
                        jsonWriter.name((String) entry.getKey());
                        jsonWriter.value((String) entry.getValue());
                    }
                    jsonWriter.endObject();
                }
                Tuple4 screenInfo = (Tuple4) request.screenInfo;
                if (screenInfo != null) {
                    jsonWriter.name("screen_info");
                    jsonWriter.beginObject();
                    Integer num2 = (Integer) screenInfo.first;
                    if (num2 != null) {
                        jsonWriter.name("width");
                        jsonWriter.value(num2);
                    }
                    Integer num3 = (Integer) screenInfo.second;
                    if (num3 != null) {
                        jsonWriter.name("height");
                        jsonWriter.value(num3);
                    }
                    Double density = (Double) screenInfo.third;
                    if (density != null) {
                        jsonWriter.name("density");
                        jsonWriter.value(density);
                    }
                    // The insets list must be non-null; each inset becomes an object holding only
                    // its non-null sides, and an empty list leaves out screen_insets.
                    List list = (List) screenInfo.fourth;
                    if (!list.isEmpty()) {
                        jsonWriter.name("screen_insets");
                        jsonWriter.beginArray();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            ScreenInset screenInset = (ScreenInset) it.next();
                            jsonWriter.beginObject();
                            Integer num4 = screenInset.top;
                            if (num4 != null) {
                                jsonWriter.name("top");
                                jsonWriter.value(num4);
                            }
                            Integer num5 = screenInset.left;
                            if (num5 != null) {
                                jsonWriter.name("left");
                                jsonWriter.value(num5);
                            }
                            Integer num6 = screenInset.right;
                            if (num6 != null) {
                                jsonWriter.name("right");
                                jsonWriter.value(num6);
                            }
                            Integer num7 = screenInset.bottom;
                            if (num7 != null) {
                                jsonWriter.name("bottom");
                                jsonWriter.value(num7);
                            }
                            jsonWriter.endObject();
                        }
                        jsonWriter.endArray();
                    }
                    jsonWriter.endObject();
                }
                ValueTriple appInfo = (ValueTriple) request.appInfo;
                if (appInfo != null) {
                    jsonWriter.name("app_info");
                    jsonWriter.beginObject();
                    String str4 = (String) appInfo.first;
                    if (str4 != null) {
                        jsonWriter.name("package_name");
                        jsonWriter.value(str4);
                    }
                    String str5 = (String) appInfo.second;
                    if (str5 != null) {
                        jsonWriter.name("publisher_display_name");
                        jsonWriter.value(str5);
                    }
                    String str6 = (String) appInfo.third;
                    if (str6 != null) {
                        jsonWriter.name("version");
                        jsonWriter.value(str6);
                    }
                    jsonWriter.endObject();
                }
                // Only the presence of sdkInfo is checked; the version written is a fixed string
                // and no fields of the SdkInfo are read.
                if (((SdkInfo) request.sdkInfo) != null) {
                    jsonWriter.name("sdk_info");
                    jsonWriter.beginObject();
                    jsonWriter.name("version");
                    jsonWriter.value("3.2.0");
                    jsonWriter.endObject();
                }
                // debugParams must be non-null. Each DebugParam is written by its ordinal from 0
                // to 6, and an ordinal above 6 writes nothing into the array.
                List list2 = (List) request.debugParams;
                if (!list2.isEmpty()) {
                    jsonWriter.name("debug_params");
                    jsonWriter.beginArray();
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        switch (((DebugParam) it2.next()).ordinal()) {
                            case 0:
                                jsonWriter.value("DEBUG_PARAM_UNKNOWN");
                                break;
                            case 1:
                                jsonWriter.value("ALWAYS_SHOW");
                                break;
                            case 2:
                                jsonWriter.value("GEO_OVERRIDE_EEA");
                                break;
                            case 3:
                                jsonWriter.value("GEO_OVERRIDE_REGULATED_US_STATE");
                                break;
                            case 4:
                                jsonWriter.value("GEO_OVERRIDE_OTHER");
                                break;
                            case 5:
                                jsonWriter.value("GEO_OVERRIDE_NON_EEA");
                                break;
                            case 6:
                                jsonWriter.value("PREVIEWING_DEBUG_MESSAGES");
                                break;
                            default:
                                break;
                        }
                    }
                    jsonWriter.endArray();
                }
                jsonWriter.endObject();
            }
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode != 200) {
                // The \A delimiter makes the Scanner return the whole error stream as one token.
                // Example: a 503 reply gives "Http error code - 503.\n" followed by that body, and
                // the catch below turns it into a ConsentException with code 2.
                Scanner errorScanner = new Scanner(httpURLConnection.getErrorStream()).useDelimiter("\\A");
                throw new IOException("Http error code - " + responseCode + ".\n" + (errorScanner.hasNext() ? errorScanner.next() : ""));
            }
            String headerField = httpURLConnection.getHeaderField("x-ump-using-header");
            // When the reply carries this header, the response is parsed from the header's JSON
            // and the whole body is kept unparsed in rawBody.
            if (headerField != null) {
                ConsentResponse headerResponse = ConsentResponse.parse(new JsonReader(new StringReader(headerField)));
                Scanner bodyScanner = new Scanner(httpURLConnection.getInputStream()).useDelimiter("\\A");
                headerResponse.rawBody = bodyScanner.hasNext() ? bodyScanner.next() : "";
                return headerResponse;
            }
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"))) {
                // The first line of the body is read and discarded, so JSON parsing starts at the
                // second line.
                bufferedReader.readLine();
                try (JsonReader jsonReader = new JsonReader(bufferedReader)) {
                    return ConsentResponse.parse(jsonReader);
                }
            }
        } catch (SocketTimeoutException e4) {
            throw new ConsentException(4, e4, "The server timed out.");
        } catch (IOException e5) {
            throw new ConsentException(2, e5, "Error making request.");
        }
    }

    /**
     * Builds a fresh map on each call. A Throwable is stored under t to capture the stack at the
     * moment of the call. The timing, network and visibility entries are added only when
     * dialogHost holds a TimingStats.
     */
    public HashMap collectSignals() {
        HashMap map = new HashMap();
        Is is = (Is) this.context;
        Maybe maybeSignals = (Maybe) ((SignalSource) this.view).state;
        m4_2 adSignals = Ns.a;
        // Ns.a is used as the fallback whenever the SignalSource holds no value, so adSignals is
        // never taken from an empty Maybe.
        if (maybeSignals.isPresent()) {
            adSignals = (m4_2) maybeSignals.get();
        }
        map.put("v", is.a);
        map.put("gms", is.c);
        map.put("int", adSignals.n0());
        map.put("attts", adSignals.m0().w());
        map.put("att", adSignals.m0().y());
        map.put("attkid", adSignals.m0().z());
        map.put("up", ((X4_2) this.executor).a);
        map.put("t", new Throwable());
        TimingStats timingStats = (TimingStats) this.dialogHost;
        if (timingStats != null) {
            map.put("tcq", timingStats.tcq);
            map.put("tpq", timingStats.tpq);
            map.put("tcv", timingStats.tcv);
            map.put("tpv", timingStats.tpv);
            map.put("tchv", timingStats.tchv);
            map.put("tphv", timingStats.tphv);
            map.put("tcc", timingStats.tcc);
            map.put("tpc", timingStats.tpc);
            S4_2 network = (S4_2) this.database;
            if (network != null) {
                int networkType = -1;
                // Transports are checked in the order VPN (4), Wi-Fi (1), cellular (0), giving 2,
                // 1 or 0. Missing capabilities or none of these transports leave -1. The read of J
                // is guarded by the S4_2 class lock.
                synchronized (S4_2.class) {
                    NetworkCapabilities networkCapabilities = (NetworkCapabilities) network.J;
                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(4)) {
                            networkType = 2;
                        } else if (((NetworkCapabilities) network.J).hasTransport(1)) {
                            networkType = 1;
                        } else if (((NetworkCapabilities) network.J).hasTransport(0)) {
                            networkType = 0;
                        }
                    }
                }
                map.put("nt", Long.valueOf(networkType));
            }
            h5 visibility = (h5) this.listener;
            if (visibility != null) {
                // vs is b minus a when d is set and -1 otherwise. vf reports c, and c is then
                // reset to -1, so a second call reports -1 until c is set again.
                map.put("vs", Long.valueOf(visibility.d ? visibility.b - visibility.a : -1L));
                map.put("vf", Long.valueOf(visibility.c));
                visibility.c = -1L;
            }
        }
        return map;
    }

    /**
     * The action and args query parameters become null when absent from the URL. This instance is
     * put ahead of the TaskRunner held in listener in the handler array, and the ActionTask runs
     * on the dispatcher's executor instead of the calling thread.
     */
    public void onConsentAction(String str) {
        Log.d("UserMessagingPlatform", "Receive consent action: ".concat(String.valueOf(str)));
        Uri uri = Uri.parse(str);
        String queryParameter = uri.getQueryParameter("action");
        String queryParameter2 = uri.getQueryParameter("args");
        ActionHandler[] actionHandlers = {this, (TaskRunner) this.listener};
        ActionDispatcher dispatcher = (ActionDispatcher) this.database;
        dispatcher.executor.execute(new ActionTask(queryParameter, queryParameter2, actionHandlers, 1));
    }

    @Override
    public Executor getExecutor() {
        Handler handler = (Handler) this.handler;
        return handler::post;
    }
}
