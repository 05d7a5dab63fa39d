// Stand-in for a Mobile Ads dialog holder.
package adholder;

public class DialogHolder {
    public com.google.android.gms.internal.ads.ze adView;
}
