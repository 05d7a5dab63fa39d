/*
 * Keeps one shared native-ad loader and hands loaded ads to list holders by adapter position.
 * initLoader builds the loader once, with the remote-config ad unit or a fixed default, and
 * registers a listener built around this manager. It then starts a background AdRefreshTask.
 * bindAd gives a position the ad already cached for it, else pops one from pool and caches it,
 * else records a PendingAdSlot. It also starts a refresh when fewer than two pooled ads remain.
 * The loading flag lets a task start only when it changes from false to true, so callers that find
 * it true start nothing.
 */
package app.nativead;

import adloader.AdLoader;
import adloader.AdStorage;

import app.data.CallbackDispatcher;

import adclient.AdListenerWrapper;
import adclient.AdLoaderBuilder;
import adclient.AdLoaderDelegate;
import adclient.AdServiceClient;
import adclient.EmptyAdListener;
import adclient.MobileAdsProvider;

import android.content.Context;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.SparseArray;

import adutil.AdLog;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.e9;
import com.google.android.gms.internal.ads.ya;

import tasks.AdRefreshTask;

import remoteconfig.RemoteConfig;

import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import prisavan.msgatiplus.Ads_New.Holders.Holder_Ads;

import common.Preconditions;

public final class NativeAdManager {

    public static final NativeAdManager instance = new NativeAdManager();

    public AdLoader adLoader = null;
    /**
     * The shown code starts an AdRefreshTask only after compareAndSet(false, true) succeeds here.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AdStorage adStorage = new AdStorage(new CallbackDispatcher(14));
    /**
     * Ads already bound, keyed by adapter position, so binding the same position again shows the
     * same ad.
     */
    public final SparseArray adCache = new SparseArray<>();
    /**
     * Loaded ads not yet given to a position; pop takes the most recently pushed one.
     */
    public final Stack pool = new Stack<>();
    /**
     * Slots bound while pool was empty; nothing checks for an entry already pushed for the same
     * position.
     */
    public final Stack pending = new Stack<>();

    public final void initLoader(Context context) {
        if (this.adLoader == null) {
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            remoteConfig.getString("ad_native");
            // An empty remote value falls back to the fixed default unit id.
            String string = !remoteConfig.getString("ad_native").isEmpty() ? remoteConfig.getString("ad_native") : "ca-app-pub-0000000000000000/0000000000";
            Preconditions.checkNotNull(context, "context cannot be null");
            AdServiceClient adServiceClient = MobileAdsProvider.instance.serviceClient;
            ya yaVar = new ya();
            // getClass() throws NullPointerException here if the provider has no client, before
            // the builder is created.
            adServiceClient.getClass();
            AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(adServiceClient, context, string, yaVar);
            AdLoaderDelegate adLoaderDelegate = (AdLoaderDelegate) adLoaderBuilder.build(context, false);
            app.chat.ui.CallbackDispatcher callbackDispatcher = new app.chat.ui.CallbackDispatcher(18, this);
            try {
                // A RemoteException here is only logged, so the loader is still built, just
                // without this listener.
                adLoaderDelegate.addNativeAdListener(new e9(1, callbackDispatcher));
            } catch (RemoteException e) {
                AdLog.error("Failed to add google native ad listener", e);
            }
            try {
                this.adLoader = new AdLoader(context, adLoaderDelegate.getInnerLoader());
            } catch (RemoteException e2) {
                AdLog.warning("Failed to build AdLoader.", e2);
                // If the inner loader can't be fetched, a loader wrapping an empty listener still
                // makes adLoader non-null, so later calls don't try the build again.
                EmptyAdListener emptyAdListener = new EmptyAdListener();
                this.adLoader = new AdLoader(context, new AdListenerWrapper(emptyAdListener));
            }
        }
        // This runs even when the loader already existed, but it starts a task only if the flag
        // was false.
        if (this.loading.compareAndSet(false, true)) {
            AsyncTask.execute(new AdRefreshTask(6, this));
        }
    }

    /**
     * Builds the loader on first use from the holder's view context, then fills position i from
     * cache, pool or the pending stack, in that order.
     */
    public final void bindAd(Holder_Ads holder_Ads, int i) {
        if (this.adLoader == null) {
            initLoader(holder_Ads.itemView.getContext());
        }
        // Refill the pool in the background when it runs low.
        if (this.pool.size() < 2 && this.loading.compareAndSet(false, true)) {
            AsyncTask.execute(new AdRefreshTask(6, this));
        }
        // Example: the first bind of position 3 with two pooled ads pops one into adCache at 3; a
        // later bind of 3 returns here with that same ad and leaves the pool untouched.
        NativeAd nativeAd = (NativeAd) this.adCache.get(i);
        if (nativeAd != null) {
            holder_Ads.setNativeAd(nativeAd);
            return;
        }
        if (this.pool.isEmpty()) {
            // No loaded ad available yet: remember the slot until one arrives.
            PendingAdSlot pendingAdSlot = new PendingAdSlot();
            pendingAdSlot.position = i;
            pendingAdSlot.holder = holder_Ads;
            this.pending.push(pendingAdSlot);
            return;
        }
        // The popped ad is cached under i so this position keeps it on every later bind.
        NativeAd nativeAd2 = (NativeAd) this.pool.pop();
        holder_Ads.setNativeAd(nativeAd2);
        this.adCache.put(i, nativeAd2);
    }
}
