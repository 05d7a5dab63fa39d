// Stand-in for the Mobile Ads AdListener (obfuscated R2.c_2): every callback does nothing unless overridden.
package R2;

public abstract class c_2 {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(l_2 error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
