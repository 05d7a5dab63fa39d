// Stand-in for the UMP OnConsentFormDismissedListener as CallbackDispatcher names it.
package consentform;

public interface FormDismissListener {
    void onDismissed(FormError error);
}
