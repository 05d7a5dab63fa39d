// Stand-in for the Mobile Ads native-ad loaded listener (marker; loads never fill).
package nativeads;

public interface NativeAdLoadedListener {
}
