package prisavan.msgatiplus.Ads_New;

import H0.J_2;

import M3.M_2;
import M3.Q_2;
import M3.S_2;
import M3.W_2;
import M3.c_2;
import M3.g_2;
import M3.l_2;
import M3.m_2;
import M3.n_2;
import M3.y_2;
import M3.z_2;

import N1.k_2;

import X1.j;
import X1.q_2;

import Y2.o_2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import o.Z_2;

import app.measurement.i_2;

import x4.d_2;
import x4.e_2;

/** Helper around the User Messaging Platform consent flow. */
public class GoogleMobileAdsConsentManager {

  public interface OnConsentGatheringCompleteListener {

    void consentGatheringComplete(e_2 error);
  }

  /**
   * Created by the first getInstance call; later calls ignore their context argument and return
   * this one.
   */
  private static GoogleMobileAdsConsentManager instance;
  private final d_2 consentInformation;

  /** Private constructor. */
  private GoogleMobileAdsConsentManager(Context context) {
    consentInformation = (S_2) ((M_2) c_2.g(context).O).a();
  }

  /** Returns the shared instance, creating it on first use. */
  public static GoogleMobileAdsConsentManager getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleMobileAdsConsentManager(context);
    }
    return instance;
  }

  /** Check if a privacy options entry point is required. */
  public boolean isPrivacyOptionsRequired() {
    // True only for status code 3; any other code, including 2, gives false.
    return ((S_2) consentInformation).b() == 3;
  }

  /** Check if ads can be requested. */
  public boolean canRequestAds() {
    return ((S_2) consentInformation).a();
  }

  public void gatherConsent(
      Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
    // Build the request parameters
    J_2 settings = new q_2(activity, 28).o();
    o.o_2 parametersBuilder = new o.o_2(6);
    parametersBuilder.J = settings;
    Z_2 parameters = new Z_2(parametersBuilder);

    // Request a consent information update; on success the form is loaded if required
    S_2 info = (S_2) consentInformation;
    synchronized (info.d) {
      info.f = true;
    }
    // Stored so a later retry from showPrivacyOptionsForm can resend the same parameters.
    info.h = parameters;
    c_2 component = info.b;
    // Success moves on to the form step; failure passes the error straight to the listener and
    // loads no form.
    W_2 requestTask = new W_2(component, activity, parameters,
        () -> loadAndShowConsentFormIfRequired(activity, onConsentGatheringCompleteListener),
        error -> onConsentGatheringCompleteListener.consentGatheringComplete(error), 0);
    ((y_2) component.K).execute(requestTask);
  }

  private void loadAndShowConsentFormIfRequired(
          Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
    // Adapt the listener to the form dismissal callback
    ConsentGatheringAdapter adaptedListener = new ConsentGatheringAdapter(onConsentGatheringCompleteListener);

    // Check if ads can be requested
    if (((S_2) ((M_2) c_2.g(activity).O).a()).a()) {
      // If ads can be requested, notify that the consent is complete
      adaptedListener.a(null);
      // Ads are already allowed, so the listener gets a null error and no form is loaded.
      return;
    }

    m_2 formManager = (m_2) ((M_2) c_2.g(activity).M).a();
    z_2.a();

    // Callbacks for a loaded form and for a failure
    q_2 onLoaded = new q_2(activity, 4, adaptedListener);
    j onFailure = new j(8, adaptedListener);

    z_2.a();
    n_2 form = (n_2) formManager.c.get();
    if (form == null) {
      // With no form available, the failure callback still fires, so the listener gets an error
      // instead of silence.
      onFailure.p(new Q_2("No available form can be built.", 3).a());
      return;
    }

    // Assemble the loader for the available form
    M3.d_2 factory = (M3.d_2) formManager.a.a();
    c_2 component = factory.a;
    j baseProvider = (j) component.J;
    M_2 lazyBase = M_2.b(new g_2(baseProvider, 1));
    j formHolder = new j(9, form);
    k_2 delegate = new k_2(10);
    j base;
    M_2 shared;
    o_2 innerFactory = new o_2(base = (j) component.J, lazyBase, (M_2) component.N, (H3.e_2) component.P,
        delegate, shared = (M_2) component.K, 3);
    X1.d_2 wrappedFactory = new X1.d_2(lazyBase, 8, innerFactory);
    M_2 lazyLoader = M_2.b(new o_2(base, (M_2) component.L, lazyBase, shared, formHolder, wrappedFactory, 2));
    // delegate was just created, so J is still null here; assigning it a second time would throw.
    if ((M_2) delegate.J != null) {
      throw new IllegalStateException();
    }
    // The delegate must hold the loader before delegate.a() is called below.
    delegate.J = lazyLoader;

    // Load and show the consent form
    ((M3.k_2) delegate.a()).b(onLoaded, onFailure);
  }

  /** Shows the privacy options form, or retries the consent request when it is not available. */
  public void showPrivacyOptionsForm(Activity activity, x4.a_2 callback) {
    m_2 loader = (m_2) ((M_2) c_2.g(activity).M).a();
    z_2.a();

    S_2 consentInfo = (S_2) ((M_2) c_2.g(activity).O).a();

    // Check if consent information is null
    if (consentInfo == null) {
      // Notify the callback that the operation is unsuccessful
      z_2.a.post(new l_2(callback, 0));
      return;
    }

    // Check if the consent form is available or the requirement status is 2
    if (consentInfo.c.c.get() != null || consentInfo.b() == 2) {
      // Status 2 takes priority: the callback gets code 2 and no form is shown, even when one is
      // loaded.
      if (consentInfo.b() == 2) {
        z_2.a.post(new l_2(callback, 2));
        return;
      }

      // Check if the consent form is available
      M3.k_2 formLoader = (M3.k_2) loader.d.get();
      if (formLoader == null) {
        // If the consent form is unavailable, notify the callback
        z_2.a.post(new l_2(callback, 3));
        return;
      }

      // Show the consent form
      formLoader.a(activity, callback);

      E0.j formTask = new E0.j(3, loader);
      loader.b.execute(formTask);
    } else {
      // Notify the callback
      z_2.a.post(new l_2(callback, 1));

      // Check if consent info update has been called and if a retry request is not in progress
      if (consentInfo.d()) {
        boolean shouldRetry;
        synchronized (consentInfo.e) {
          shouldRetry = consentInfo.g;
        }

        // Only one retry runs at a time: c(true) is set before queueing, and the task reuses the
        // parameters stored by gatherConsent, which must have run first.
        if (!shouldRetry) {
          consentInfo.c(true);

          // Create a retry request and execute it
          Z_2 requestParameters = consentInfo.h;
          // The callback already received code 1 above; the retry's outcome goes to consentInfo's
          // own handlers, not to the callback.
          e5.c_2 onSuccess = new e5.c_2(9, consentInfo);
          i_2 onRetryFailure = new i_2(7, consentInfo);
          c_2 component = consentInfo.b;
          W_2 retryTask = new W_2(component, activity, requestParameters, onSuccess, onRetryFailure, 0);
          ((y_2) component.K).execute(retryTask);

          // Return as the retry request is in progress
          return;
        }
      }

      // Log a warning message if the retry request is not executed
      Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" +
              consentInfo.d() + ", retryRequestIsInProgress=" + consentInfo.e());
    }
  }
}
