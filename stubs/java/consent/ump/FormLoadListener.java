// Stand-in for the UMP consent-form loaded listener.
package consent.ump;

public interface FormLoadListener {
    void onLoaded(ConsentForm form);
}
