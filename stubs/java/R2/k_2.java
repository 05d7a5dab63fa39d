// Stand-in for the Mobile Ads FullScreenContentCallback (obfuscated R2.k_2).
package R2;

public abstract class k_2 {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(a_2 error) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
