// Stand-in for the UMP OnConsentFormDismissedListener as ConsentManager names it.
package prisavan.msgatiplus.Ads_New;

public interface ConsentCallback extends form.DismissCallback {
    void onDismissed(form.ConsentError error);
}
