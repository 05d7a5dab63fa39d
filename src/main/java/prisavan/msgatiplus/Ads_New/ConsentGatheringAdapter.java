package prisavan.msgatiplus.Ads_New;

import x4.a_2;
import x4.e_2;

/**
 * Forwards the result of the consent form to the consentGatheringComplete method.
 */
public final class ConsentGatheringAdapter implements a_2 {

    /**
     * The listener to notify when the consent gathering process is complete.
     */
    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;

    /**
     * Constructs a new ConsentGatheringAdapter.
     *
     * @param listener The listener to notify when the consent gathering process is complete.
     */
    public ConsentGatheringAdapter(GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener) {
        // A null listener is not rejected here; a() calls it unchecked and would throw. A null
        // error passed to a() means success, which is what loadAndShowConsentFormIfRequired sends
        // when ads may already be requested.
        this.listener = listener;
    }

    /**
     * Called when the consent gathering process is complete.
     *
     * @param error The error that occurred during the consent gathering process, if any.
     */
    public final void a(e_2 error) {
        // Notify the listener that the consent gathering process is complete.
        listener.consentGatheringComplete(error);
    }

}
