// Stand-in for the Mobile Ads runtime.
package adruntime;

public class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final com.google.android.gms.internal.ads.P9 webViewFactory = new com.google.android.gms.internal.ads.P9();
}
