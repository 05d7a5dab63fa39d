// Stand-in for a Mobile Ads load listener wrapper.
package adclient;

public class AdListenerWrapper {
    public AdListenerWrapper(EmptyAdListener listener) {}
}
