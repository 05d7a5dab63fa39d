/*
 * Bundles unrelated callback roles in one object: Retrofit callbacks, a Glide request-manager
 * factory, a subtitle parser factory keyed on MIME type, a SHA-256 digest pool factory and a
 * tag-click handler. It also holds static helpers for the ad SDK's cookie manager and overlay
 * launch. Most instance methods are empty or return fixed values. supportsFormat,
 * getCueReplacementBehavior and create cover the same eight MIME types, so a new type must be
 * added to all three, or create throws for a format that supportsFormat accepted.
 */
package app.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.view.View;
import android.media.AudioManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;

import adclient.AdClickListener;
import adclient.AdFlags;
import adutil.AdLog;
import ads.AdServices;
import adutil.AdUtil;
import callbacks.UserActionCallback;

import com.bumptech.glide.manager.n_2;
import com.bumptech.glide.o_2;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.A7_2;
import com.google.android.gms.internal.ads.Rk;
import com.google.android.gms.internal.ads.n2_2;
import com.google.android.gms.internal.ads.v7_2;
import com.google.android.gms.internal.ads.xi;

import digest.DigestWrapper;
import dvb.DvbParser;
import events.EventCallback;
import app.chat.api.GlideRequestManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

import keys.CacheKeyCallback;
import notifications.UserInfo;
import prisavan.msgatiplus.TagUser.MentionTextWatcher;
import prisavan.msgatiplus.TagUser.TagClickListener;
import prisavan.msgatiplus.User_Section.Hash_Tag;
import prisavan.msgatiplus.User_Section.UserByUser;
import media.TrackFormat;
import mp4.Mp4VttParser;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import overlay.LaunchListener;
import overlay.LauncherIntentInfo;
import pgs.PgsParser;
import pools.PoolFactory;
import ssa.SsaParser;
import subrip.SubripParser;
import subtitle.SubtitleParser;
import subtitle.SubtitleParserFactory;
import tasks.FailureCallback;
import ttml.TtmlParser;
import util.StringUtil;
import webvtt.WebvttParser;

/**
 * One object implementing several callback interfaces. guard picks behaviour only in a(),
 * onFailure() and onClick() (0: a tapped hashtag opens Hash_Tag, 1: a tapped mention opens the
 * profile); every other method ignores it.
 */
public class CallbackHub implements UserActionCallback, Callback, n_2, SubtitleParserFactory, CacheKeyCallback, FailureCallback, PoolFactory, EventCallback, TagClickListener {
    /**
     * Nothing in this class assigns primary or secondary, so they hold whatever other code stores
     * there.
     */
    public static CallbackHub primary;
    public static CallbackHub secondary;
    public final int guard;

    public CallbackHub(final int guard) {
        this.guard = guard;
    }

    private void onStarted() {
    }

    private void onStopped() {
    }

    private void onSuccess(final Call call, final Response response) {
    }

    private void onProgressEvent(final Call call, final Response response) {
    }

    @Override
    public void onException(final Exception ex) {
    }

    private void onRequestFailed(final Call call, final Throwable t) {
    }

    private void onError(final Call call, final Throwable t) {
    }

    private void onComplete(final Call call, final Response response) {
    }

    private void onCancelled(final Call call, final Throwable t) {
    }

    private void onPartial(final Call call, final Response response) {
    }

    /**
     * Returns false for every context; the argument is not read.
     */
    public boolean canShowAd(final Context context) {
        return false;
    }

    public boolean onConfigChanged(final Activity activity, final Configuration configuration) {
        return false;
    }

    public int getAudioMode(final AudioManager audioManager) {
        return 0;
    }

    /**
     * The "phone" name is Context.TELEPHONY_SERVICE; the result is cast and used without a null
     * check, so a context that returns no telephony service makes this throw NullPointerException.
     */
    public int getNetworkType2(final Context context) {
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    /**
     * Guard 14 yields the app's GlideRequestManager, which the return type requires to be an o_2;
     * every other guard yields a plain o_2. The four arguments pass through unchanged in both
     * cases.
     */
    public o_2 a(final com.bumptech.glide.c_2 glide, final com.bumptech.glide.manager.h_2 lifecycle, final n_2 treeNode, final Context context) {
        switch (guard) {
            default: {
                return new o_2(glide, lifecycle, treeNode, context);
            }
            case 14: {
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        }
    }

    @Override
    public void onClick(final MentionTextWatcher view, final CharSequence text) {
        // The watcher is cast to View to reach a Context, so the MentionTextWatcher passed in must
        // also be a View or this throws ClassCastException.
        final Context context = ((View) view).getContext();
        if (guard == 0) {
            // String.valueOf resolves to the Object overload here, so a null text arrives in the
            // "hash_tag" extra as the string "null".
            context.startActivity(new Intent(context, Hash_Tag.class).putExtra("hash_tag", String.valueOf(text)));
        } else if (guard == 1) {
            // Only the name is set on the UserInfo, prefixed with "@"; for example, the text
            // "news" becomes "@news".
            final UserInfo user = new UserInfo();
            user.setName("@" + text);
            context.startActivity(new Intent(context, UserByUser.class).putExtra("data", user));
        }
    }

    public void onActivityPrepared(final Activity activity) {
    }

    @Override
    public boolean supportsFormat(final TrackFormat format) {
        final String m = format.sampleMimeType;
        // Objects.equals lets a null sampleMimeType yield false instead of throwing.
        return Objects.equals(m, "text/x-ssa") || Objects.equals(m, "text/vtt") || Objects.equals(m, "application/x-mp4-vtt") || Objects.equals(m, "application/x-subrip") || Objects.equals(m, "application/x-quicktime-tx3g") || Objects.equals(m, "application/pgs") || Objects.equals(m, "application/dvbsubs") || Objects.equals(m, "application/ttml+xml");
    }

    public Signature[] getSignatures(final PackageManager packageManager, final String s) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, so the returned PackageInfo carries the named
        // package's signatures; an unknown package name throws NameNotFoundException to the
        // caller.
        return packageManager.getPackageInfo(s, 64).signatures;
    }

    @Override
    public void onResponse(final Call call, final Response response) {
    }

    @Override
    public void update(final byte[] array, final Object o, final MessageDigest messageDigest) {
    }

    @Override
    public void onFailure(final Call call, final Throwable t) {
        // Guard 2 only refills the throwable's stack trace with the current stack and then drops
        // it; no guard logs, reports or rethrows the failure.
        switch (this.guard) {
            case 2: {
                t.fillInStackTrace();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public int getCueReplacementBehavior(final TrackFormat format) {
        // SSA, SubRip, TTML and WebVTT map to 1; tx3g, MP4 VTT, PGS and DVB map to 2. A null or
        // unlisted type reaches the exception at the end.
        final String m = format.sampleMimeType;
        // This check is needed because a switch on a null String throws NullPointerException
        // before any case is tested.
        if (m != null) {
            switch (m) {
                case "text/x-ssa":
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
                case "application/x-quicktime-tx3g":
                case "application/x-mp4-vtt":
                case "application/pgs":
                case "application/dvbsubs":
                    return 2;
                case "text/vtt":
                    return 1;
            }
        }
        throw new IllegalArgumentException(StringUtil.concat("Unsupported MIME type: ", m));
    }

    @Override
    public Object newInstance() {
        try {
            // Each call builds a fresh digest, so pooled objects never share MessageDigest state.
            // Every Java platform must provide SHA-256, so the catch only turns the checked
            // exception into an unchecked one.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (final NoSuchAlgorithmException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public SubtitleParser create(final TrackFormat format) {
        // Uses the same null guard and exception as getCueReplacementBehavior. Only the SSA, tx3g
        // and DVB parsers receive the format's initializationData; the others are built from fixed
        // arguments.
        final String m = format.sampleMimeType;
        if (m != null) {
            final List initializationData = format.initializationData;
            switch (m) {
                case "text/x-ssa": {
                    return new SsaParser(initializationData);
                }
                case "application/x-subrip": {
                    return new SubripParser();
                }
                case "application/ttml+xml": {
                    return new TtmlParser();
                }
                case "application/x-quicktime-tx3g": {
                    return new n2_2(1, initializationData);
                }
                case "application/x-mp4-vtt": {
                    return new Mp4VttParser(1);
                }
                case "text/vtt": {
                    return new WebvttParser(19);
                }
                case "application/pgs": {
                    return new PgsParser(14);
                }
                case "application/dvbsubs": {
                    return new DvbParser(initializationData);
                }
            }
        }
        throw new IllegalArgumentException(StringUtil.concat("Unsupported MIME type: ", m));
    }

    @Override
    public void onFinished() {
    }

    public Intent createNotificationSettingsIntent(final Activity activity) {
        // Targets the system per-app notification settings screen and identifies the app by
        // package name and uid under the "app_package" and "app_uid" keys. The caller must start
        // the intent.
        final Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        return intent;
    }

    public void onAttachContext(final Context context) {
    }

    public int getPhoneType(final Context context, final TelephonyManager telephonyManager) {
        return 3;
    }

    /**
     * Returns null for uid 0 or 1000, or when getInstance throws. Catching Throwable means Errors
     * as well as exceptions end here; they are logged and sent to the error reporter rather than
     * propagated.
     */
    public static CookieManager getCookieManager() {
        final AdServices services = AdServices.instance;
        final AdUtil adUtil = services.adUtil;
        final int myUid = android.os.Process.myUid();
        // root and system processes get no cookie manager
        if (myUid == 0 || myUid == 1000) {
            return null;
        }
        try {
            final CookieManager instance = CookieManager.getInstance();
            return instance;
        }
        catch (final Throwable t) {
            AdLog.error("Failed to obtain CookieManager.", t);
            services.errorReporter.report("ApiLevelUtil.getCookieManager", t);
            return null;
        }
    }

    public static final void launchAdOverlay(final Context context, final AdOverlayInfoParcel adOverlayInfoParcel, final boolean b, final Rk rk) {
        final LauncherIntentInfo launcherInfo = adOverlayInfoParcel.I;
        // The direct launch path runs only when S is 4 and K is null. Any other overlay goes to
        // AdActivity below.
        if (adOverlayInfoParcel.S == 4 && adOverlayInfoParcel.K == null) {
            final AdClickListener clickListener = adOverlayInfoParcel.J;
            // J and c0 are each notified only when present, and both are notified before the
            // launch.
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            final xi overlayListener = adOverlayInfoParcel.c0;
            if (overlayListener != null) {
                overlayListener.B0();
            }
            final Activity activity = adOverlayInfoParcel.L.d();
            Context context2 = context;
            // The activity from L replaces the caller's context only when launcherInfo exists, its
            // useActivityContext is set and the activity is non-null.
            if (launcherInfo != null && launcherInfo.useActivityContext && activity != null) {
                context2 = activity;
            }
            final AdLauncher launcher = AdServices.instance.adLauncher;
            LaunchListener launchListener = null;
            if (launcherInfo != null) {
                launchListener = launcherInfo.launchListener;
            }
            // A null launcherInfo is passed through as is, and the launch listener stays null in
            // that case.
            AdLauncher.launch(context2, launcherInfo, adOverlayInfoParcel.Q, launchListener, rk, adOverlayInfoParcel.Y);
            return;
        }
        // The parcel is wrapped in a one-entry Bundle under the AdOverlayInfo key and sent to
        // AdActivity by class name; b travels as "shouldCallOnOverlayOpened".
        final Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.U.L);
        intent.putExtra("shouldCallOnOverlayOpened", b);
        final Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
        // started from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        final v7_2 ad = A7_2.ad;
        // The boolean flag stored under A7_2.ad chooses between startAdActivity, which also
        // receives rk and Y, and the plain startActivity. The cast unboxes the value, so a missing
        // flag value throws NullPointerException.
        if ((Boolean) AdFlags.instance.flags.get(ad)) {
            final AdUtil adUtil = AdServices.instance.adUtil;
            AdUtil.startAdActivity(context, intent, rk, adOverlayInfoParcel.Y);
        }
        else {
            final AdUtil adUtil2 = AdServices.instance.adUtil;
            AdUtil.startActivity(context, intent);
        }
    }
}
