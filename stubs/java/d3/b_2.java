// Stand-in for the Mobile Ads InterstitialAdLoadCallback (obfuscated d3.b_2).
package d3;

import R2.l_2;

public abstract class b_2 {
    public void onAdLoaded(a_2 ad) {}

    public void onAdFailedToLoad(l_2 error) {}
}
