// Stand-in for the Mobile Ads click listener.
package adclient;

public interface AdClickListener {
    void onAdClicked();
}
