/*
 * Start screen: it shows a content fragment, starts ads, starts a countdown navigator, and fetches
 * and activates remote config. Users with a non-zero logint go through consent gathering, and ads
 * start there only if requests are already allowed; all other users start ads at once. initAds
 * guards its worker thread with an atomic flag, so repeated calls start it at most once.
 */
package prisavan.msgatiplus;

import listeners.SwitchListener;

import taskcall.TaskCalls;

import runnables.SwitchRunnable;

import settings.FetchSettings;

import executors.ImmediateExecutor;

import fetchtask.FetchContinuation;

import app.chat.adapter.CallbackHub;

import app.chat.list.ResultDispatcher;

import app.ui2.ContentFragment;

import chat.callbacks.CountdownNavigator;

import task.PendingTask;
import task.TaskThreads;

import continuations.SwitchContinuation;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.G_2;

import callables.SwitchCallable;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;

import configfetch.FetchHandler;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import prisavan.msgatiplus.Ads_New.GoogleMobileAdsConsentManager;

public class Start extends Base_Actvity {
    public static final int START_STATE = 0;
    public GoogleMobileAdsConsentManager consentManager;
    public int login;
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);

    public final void initAds() {
        // getAndSet checks and sets in one atomic step, so only the first caller from any thread
        // starts the worker.
        if (!adsStarted.getAndSet(true)) {
            new Thread(new SwitchRunnable(15, this)).start();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.start_page);
        ContentFragment con = new ContentFragment();
        G_2 fragmentManager = A();
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.k(R.id.frames, con);
        transaction.d(false);
        SharedPreferences prf = getSharedPreferences("all", 0);
        // An absent logint reads as 0, which takes the branch that starts ads directly.
        int login = prf.getInt("logint", 0);
        this.login = login;
        if (login != 0) {
            GoogleMobileAdsConsentManager googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
            this.consentManager = googleMobileAdsConsentManager;
            googleMobileAdsConsentManager.gatherConsent(this, new SwitchListener(21, this));
            // canRequestAds is read right after gatherConsent is called, without waiting for its
            // listener.
            if (this.consentManager.canRequestAds()) {
                initAds();
            }
        } else {
            initAds();
        }
        new CountdownNavigator(this).start();
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        FetchSettings settingsBuilder = new FetchSettings();
        long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // 43200 seconds is 12 hours between config fetches.
        settingsBuilder.minimumFetchInterval = 43200L;
        FetchSettings settings = new FetchSettings();
        // Only the interval is copied into the settings applied on the config executor.
        settings.minimumFetchInterval = settingsBuilder.minimumFetchInterval;
        remoteConfig.getClass();
        TaskCalls.call(remoteConfig.executor, new SwitchCallable(remoteConfig, 1, settings));
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        // The interval for this fetch is the stored value, or the default when none is stored.
        long minimumInterval = fetchHandler.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // The headers are copied, so adding the fetch-type header leaves the handler's own map
        // unchanged.
        HashMap map = new HashMap(fetchHandler.customHeaders);
        map.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // Chain: read the cache, fetch with the interval and headers, pass through
        // SwitchContinuation 10 on the calling thread, then activate on the config executor.
        PendingTask task = fetchHandler.cache.get().continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumInterval, map)).onSuccessTask(ImmediateExecutor.INSTANCE, new SwitchContinuation(10)).onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig));
        task.addOnCompleteListener(new ResultDispatcher(15, remoteConfig));
        // Completion goes to ResultDispatcher, and failures go to CallbackHub on the main thread.
        task.addOnFailureListener(TaskThreads.MAIN, new CallbackHub(24));
    }
}
