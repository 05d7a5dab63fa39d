// Stand-in for the UMP consent-form dismissed listener (marker; see prisavan.msgatiplus.Ads_New.ConsentCallback).
package form;

public interface DismissCallback {
}
